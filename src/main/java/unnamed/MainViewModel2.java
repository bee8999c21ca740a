package unnamed;

import android.app.Application;
import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Main screen view model that wires up logging, device toggles, update checks and notifications.
 */
public final class MainViewModel2 extends BaseViewModel {

   public ConnectionHandle connectionJob;
   public final LogSource logStore;
   public final StatusMonitor toggleManager;
   public final DeviceManager deviceManager;
   public final ServiceComponents settingsStore;
   public final DevicePrefs devicePrefs;
   public final MainViewModel updateChecker;
   public final LogController logger;
   public final UpdateScheduler scheduler;
   public final EventRouter notificationStore;
   public final Dispatcher2 stateSubject;
   public final Dispatcher2 eventSubject;
   /** The check-user dialog's pending events (the settings store's bundle) for ViewModelHolder. */
   public final Dispatcher2 exchange;
   /** Status messages posted for the screen (StateDispatchFunction case 3). */
   public final StatusMessages messages = new StatusMessages();
   public final LazyValue lazyToggles;
   public final LazyValue lazyHotspot;
   /** The update check's results, which the update dialog observes (AlertDialogFragment). */
   public final UpdateStatus status = new UpdateStatus();
   /** The subscription to the services' state messages (MainActivityTask kinds 14, 15). */
   public Subscription ipcSubscription;
   /** The last connection state the services reported (handleMessage). */
   private Object lastState;

   public MainViewModel2(Application app, LogSource logStore, StatusMonitor toggleManager, DeviceManager deviceManager, ServiceComponents settingsStore, DevicePrefs devicePrefs, MainViewModel updateChecker, LogController logger, UpdateScheduler scheduler, EventRouter notificationStore) {
      super(app);
      this.logStore = logStore;
      this.toggleManager = toggleManager;
      this.deviceManager = deviceManager;
      this.settingsStore = settingsStore;
      this.devicePrefs = devicePrefs;
      this.updateChecker = updateChecker;
      this.logger = logger;
      this.scheduler = scheduler;
      this.notificationStore = notificationStore;
      // eventSubject starts out holding a default VisibilityState.
      this.stateSubject = new Dispatcher2();
      this.eventSubject = new Dispatcher2(new VisibilityState());
      this.exchange = new Dispatcher2(settingsStore.store);
      LazyFactory togglesFactory = new LazyFactory(this, 1);
      this.lazyToggles = new LazyValue(togglesFactory);
      LazyFactory hotspotFactory = new LazyFactory(this, 2);
      this.lazyHotspot = new LazyValue(hotspotFactory);
      ConnectionState state = ConnectionState.Disconnected;
      // The update checker is first given the Disconnected state before it is launched.
      Dispatcher.dispatch(new TaskRunnable(22, updateChecker, state));
      updateChecker.launch(new SwitchDispatcher(11, state));
      LogSource store = logger.logStore;
      // The listener is added before the empty check, so entries written while populating still
      // reach it.
      store.addListener(logger);
      store.addListener(updateChecker.latest);
      // Default entries are filled in only when the log store is empty.
      if (store.getEntries().isEmpty()) {
         logger.initializer.populate(store);
      }

      logger.start();
      updateChecker.latest.onLogChanged(store.getEntries());
      SubscriptionController toggles = this.getToggles();
      StatusMonitor monitor = toggles.statusMonitor;
      // Both subscriptions are stored on toggles so that onCleared can dispose of them.
      EventDispatcher airplaneHandler = new EventDispatcher(1, toggles, SubscriptionController.class, "handleAirplaneState", "handleAirplaneState(Lcom/quatanix/device/ToggleState;)V", 0, 0, 17);
      toggles.airplaneSubscription = monitor.states.addListener(airplaneHandler);
      DeviceManager hotspotManager = toggles.deviceManager;
      EventDispatcher hotspotHandler = new EventDispatcher(1, toggles, SubscriptionController.class, "handleHotspotState", "handleHotspotState(Lcom/quatanix/device/ToggleState;)V", 0, 0, 18);
      toggles.hotspotSubscription = hotspotManager.states.addListener(hotspotHandler);
      // The monitor starts only after both handlers are subscribed, so early state changes reach
      // them.
      monitor.start();
      // Once a device has been saved, the device setup task is skipped.
      if (devicePrefs.preferences.getBoolean("HAS_SAVED_DEVICE", false)) {
         return;
      }

      Scheduler.schedule(new ControllerTask(3, devicePrefs));
   }

   @Override
   public final void onCleared() {
      ConnectionHandle job = this.connectionJob;
      if (job != null) {
         job.cancel();
      }

      this.connectionJob = null;
      SubscriptionController toggles = this.getToggles();
      CancelHandle subscription = toggles.airplaneSubscription;
      // active is cleared before dispose, so each subscription is disposed at most once.
      if (subscription != null && subscription.active) {
         subscription.active = false;
         ((SuccessCallback)subscription.disposable).dispose();
      }

      subscription = toggles.hotspotSubscription;
      if (subscription != null && subscription.active) {
         subscription.active = false;
         ((SuccessCallback)subscription.disposable).dispose();
      }

      EventChannel channel = this.updateChecker.eventChannel;
      ExecutorService executor = Scheduler.executor;
      // Cancels any pending delayed reset of the checking flag so it cannot fire after the model
      // is cleared.
      Scheduler.cancel((CancelableJob)channel.pendingJob);
      channel.pendingJob = null;
      LogController listener = this.logger;
      listener.logStore.removeListener(listener);
      listener.logStore.removeListener(this.updateChecker.latest);
   }

   public final void toggleDevice() {
      SubscriptionController toggles = this.getToggles();
      StatusMonitor monitor = toggles.statusMonitor;
      // While the monitor is enabled, toggling goes through it as a pending action; otherwise the
      // switcher is used.
      if (monitor.enabled) {
         monitor.apply(new PendingAction(Lists.of(new ToggleStep(true))));
         return;
      }

      toggles.switcher.toggle();
   }

   public final void checkForAppUpdate() {
      MainViewModel checker = this.updateChecker;
      EventChannel channel = checker.eventChannel;
      EventDispatcher callback = new EventDispatcher(1, checker, MainViewModel.class, "setCheckingAppUpdate", "setCheckingAppUpdate(Z)V", 0, 0, 16);
      // The counter tracks overlapping checks; the flag stays true while any check is still
      // running.
      Counter counter = (Counter)channel.pending;
      int count = counter.count;
      if (count > 0) {
         count--;
         counter.count = count;
         if (count > 0) {
            callback.invoke(Boolean.TRUE);
            return;
         }
      }

      // The checking flag is kept for at least 900 ms after the check started
      long delay = 900L - (SystemClock.elapsedRealtime() - channel.startedAt);
      // Once 900 ms or more have passed, the flag is cleared at once.
      if (delay <= 0L) {
         callback.invoke(Boolean.FALSE);
         return;
      }

      ExecutorService executor = Scheduler.executor;
      // Only one delayed reset is kept; a newer one replaces the older.
      Scheduler.cancel((CancelableJob)channel.pendingJob);
      channel.pendingJob = Scheduler.scheduleDelayed(delay, new TaskRunnable(24, callback, channel));
   }

   public final String exportLogs() {
      LogController listener = this.logger;
      List entries = listener.logStore.getEntries();
      String separator = System.lineSeparator();
      // Each entry becomes one line through the formatter, and entries are joined with the
      // platform line separator.
      return CollectionUtils.joinToString(entries, separator, null, null, new EventDispatcher(1, (LogFormatter)listener.formatter.getValue(), LogFormatter.class, "toLine", "toLine(Lcom/core/logger/model/LogEntry;)Ljava/lang/String;", 0, 0, 19), 30);
   }

   /**
    * The services' messages go to the screen's state through the view actions (EventDispatcher kind 27): a connection
    * state (ShowNoticeAction, shown as the constructor shows the first one; once connected the IP card takes the
    * active network's name and the tunnel's local IP, once disconnected it is emptied), and the session's ping result
    * (SearchQueryAction). A failed login also shows the authentication message (ShowMessageAction).
    */
   public final void handleMessage(com.core.ipc.Envelope envelope, android.content.Context context) {
      Object payload = envelope.getPayload();
      if (payload == TileCommand.PingResult) {
         onViewAction(new SearchQueryAction(envelope.getContent()));
      }
      if (!(payload instanceof ConnectionState)) {
         return;
      }
      onViewAction(new ShowNoticeAction(payload));
      // The SSH flow reports a failed login twice (its tunnel's state and its status); the message shows once.
      if (payload == ConnectionState.AuthFailed && lastState != payload) {
         onViewAction(ShowMessageAction.INSTANCE);
      }
      lastState = payload;
      if (payload == ConnectionState.Connected) {
         updateChecker.launch(new NetworkLineTask(NetworkInfo.networkName(context), NetworkInfo.activeIp(context)));
      } else if (payload == ConnectionState.Disconnected) {
         updateChecker.launch(new NetworkLineTask("", ""));
      }
   }

   private void onViewAction(ViewAction action) {
      new EventDispatcher(1, this, MainViewModel2.class, "onViewAction", "onViewAction(Lunnamed/ViewAction;)V", 0, 0, 27).invoke(action);
   }

   /** The update button's action (MainActivityTask kinds 19, 24, "onClickCheckUpdate"): the update check. */
   public final void refreshConnection() {
      requestAppUpdateCheck();
   }

   /** The screen-request carrier under the name MainActivityTask kinds 25-28 read. */
   public final UpdateScheduler getUiBus() {
      return this.scheduler;
   }

   /** The log's text under the name the log dialog's copy and share read. */
   public final String getLogText() {
      return exportLogs();
   }

   /** The fields under the names EventDispatcher kind 27 reads. */
   public final MainViewModel getMainViewModel() {
      return this.updateChecker;
   }

   public final EventRouter getEventRouter() {
      return this.notificationStore;
   }

   public final CommandRelay getCommandRelay() {
      return CommandRelay.INSTANCE;
   }

   public final SubscriptionController subscription() {
      return this.getToggles();
   }

   public final SubscriptionController getToggles() {
      return (SubscriptionController)this.lazyToggles.getValue();
   }

   public final void requestAppUpdateCheck() {
      LogEntry state = this.updateChecker.colorState.getValue();
      // Does nothing while a check is already running.
      if (state != null && state.isCheckingAppUpdate) {
         return;
      }

      UpdateScheduler updateScheduler = this.scheduler;
      UpdateScheduler.schedule(updateScheduler.dispatcher, NavigationTarget.CheckAppUpdate);
   }

   public final void loadNotification() {
      EventRouter router = this.notificationStore;
      MMKV storage = router.storage;
      String json = storage.decodeString("notification");
      if (json != null) {
         // The image field is optional; missing or JSON null gives an empty string, and a
         // non-string value throws.
         JsonObject object = FlowUtils.parse(json).asObject();
         String title = JsonUtils.getString(object, "title");
         String message = JsonUtils.getString(object, "message");
         JsonValue image = (JsonValue)object.content.get("image");
         String imageUrl = "";
         if (image != null && !(image instanceof JsonNull)) {
            Object result;
            try {
               result = image.asString();
            } catch (Throwable e) {
               result = new ResultFailure(e);
            }

            Throwable error = ResultUtils.exceptionOrNull(result);
            if (error != null) {
               throw new IllegalArgumentException("Invalid string field: image", error);
            }

            imageUrl = (String)result;
         }

         AppNotification notification = new AppNotification(title, message, imageUrl);
         // The stored notification is removed after it is read, so it is delivered only once.
         storage.removeValueForKey("notification");
         Dispatcher2 notifications = router.notifications;
         Dispatcher.dispatch(new DispatchTask(notifications, notification, 1));
      }
   }

   /** The connection view model under the name MainActivityProvider uses (its status state and update timer). */
   public final MainViewModel getStore() {
      return this.updateChecker;
   }

   /** The update dialog's events, read through the activity's view model (MainActivityTask kind 5). */
   public final Dispatcher2 getEvents() {
      return this.updateChecker.events;
   }

   /** The connection log as MainActivityProvider kind 16 writes to it. */
   public final ConnectionLog getAppLog() {
      return new ConnectionLog(KoinHolder.container().get(LogSink.class));
   }

   /** The update button's action (MainActivityTask kind 24). */
   public final void onClickCheckUpdate() {
      new MainActivityTask(0, this, MainViewModel2.class, "onClickCheckUpdate", "onClickCheckUpdate()V", 0, 0, 24).a();
   }

   /** One step of the update search is done (MainActivityProvider kind 13's tasks report here). */
   public final void completeAppUpdateSearchStep() {
      checkForAppUpdate();
   }

   /** Listens to the services' state messages (MainActivityTask kind 14). */
   public final void startMessageListener() {
      new MainActivityTask(0, this, MainViewModel2.class, "startMessageListener", "startMessageListener()V", 0, 0, 14).a();
   }

   /** Stops listening to the services' state messages (MainActivityTask kind 15). */
   public final void stopMessageListener() {
      new MainActivityTask(0, this, MainViewModel2.class, "stopMessageListener", "stopMessageListener()V", 0, 0, 15).a();
   }
}
