/*
 * Hosts the main screen and is the hub its helpers reach through. Most collaborators are lazy
 * fields, built on first use directly or by MainActivityProvider kinds, and some fields alias one
 * Lazy, such as preferences and mmkvLazy. onCreate registers the result launchers, binds the
 * screen, and wires ConsumableEvent channels that are each handled once. Requests from the view
 * model arrive through onRequest. Screen actions go back to it through EventDispatcher kind 27.
 */
package com.quatanix.presentation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.dtdomau.pro.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppLabels;
import unnamed.ConfigStore;
import unnamed.ConsumableEvent;
import unnamed.MainActivityListener;
import unnamed.MessageHandler;
import unnamed.ResultCallback;
import unnamed.StatusMessage;
import unnamed.VpnPermissionResult;

/**
 * The launcher screen. It registers the three result launchers its callers use (VPN permission, voice input
 * settings, notification permission) and shows the main screen.
 */
public final class MainActivity extends AppCompatActivity implements unnamed.HostActivity, unnamed.WebBridge {
    /** The view models the main screen's fragments share (resolved from the container, AppLabels.resolveViewModel). */
    private final unnamed.ModelStore viewModels = new unnamed.ModelStore();

    /**
     * Returns the one store this instance owns. Every viewModel() call passes this same object.
     */
    @Override
    public unnamed.ModelStore viewModelStore() {
        return viewModels;
    }

    @Override
    public unnamed.ModelExtras creationExtras() {
        // Wraps the launch intent's extras as the creation extras, which are null when the intent
        // has none. A new wrapper is made on each call.
        return new unnamed.ModelExtras(getIntent().getExtras());
    }

    /** Launches VpnService.prepare's consent screen; the result goes to MainActivityListener kind 0. */
    public ActivityResultLauncher<Intent> launcher;
    /** Opens the voice input settings; the result goes to MainActivityListener kind 2. */
    public ActivityResultLauncher<Intent> voiceInputSettingsLauncher;
    /** Asks for POST_NOTIFICATIONS; the answer goes to MainActivityListener kind 1. */
    public ActivityResultLauncher<String> notificationPermissionLauncher;
    /** Shows status messages (MainActivityListener kind 1 reports a refused notification permission here). */
    public final Lazy<MessageHandler> statusMessages = LazyKt.lazy(() -> new MessageHandler(this));
    /**
     * Each granted VPN consent posts one event here; the connection start observes it. A refusal shows the
     * VPN permission error.
     */
    public final MutableLiveData<ConsumableEvent<Object>> vpnStartRequests = new MutableLiveData<>();
    /**
     * Both callbacks are built on first use. setValue delivers on the caller's thread, so the
     * granted branch must run on the main thread, as activity result callbacks do. The refusal
     * text is looked up from ConfigStore each time.
     */
    public final Lazy<VpnPermissionResult> resultHandler = LazyKt.lazy(() -> new VpnPermissionResult(
            () -> vpnStartRequests.setValue(new ConsumableEvent<>(Boolean.TRUE)),
            () -> statusMessages.getValue().show(new StatusMessage(
                    ConfigStore.get(AppLabels.VPN_PERMISSION_DENIED).text(), ResultCallback.Error))));
    /** The root of the screen now shown. */
    public View screenRoot;
    /** The app's preferences (MainActivityTask kind 18 reads "lastTime"). */
    public final Lazy<com.tencent.mmkv.MMKV> preferences = LazyKt.lazy(com.tencent.mmkv.MMKV::defaultMMKV);
    /** The prompt MainActivityTask kind 3 shows after its notice: the status messages. */
    public final Lazy<MessageHandler> promptHelper = statusMessages;
    /** What the screen does for each broadcast command (StateDispatchFunction case 4). */
    public final Lazy<unnamed.CommandPanel> panel = LazyKt.lazy(unnamed.CommandPanel::new);

    /** The typed credentials (username, password, UUID), kept in the app's MMKV preferences. */
    public final Lazy<unnamed.PreferenceStore> policyConfigLazy = LazyKt.lazy(() -> new unnamed.PreferenceStore(preferences.getValue()));
    /** What the main screen's bridges and bindings use: the hotspot service, the remote commands, traffic, clicks. */
    public final Lazy<unnamed.UiDependencies> screenStateLazy = LazyKt.lazy(() -> new unnamed.UiDependencies(
            new unnamed.NetworkService(this), unnamed.KoinHolder.container().get(unnamed.CommandHandler.class),
            new unnamed.TrafficCounter(), new unnamed.PageNotifier(this), new unnamed.BindingHelper(unnamed.MainDispatchers.main)));
    /** Builds the main screen (MainActivityProvider kind 10): it shows its root through setContentView. */
    public final Lazy<unnamed.MainScreenBinder> screenBinderLazy = provided(10);

    /** The app's preferences under the name MainActivityProvider uses (kinds 19, 20, 24). */
    public final Lazy<com.tencent.mmkv.MMKV> mmkvLazy = preferences;
    /** Starts the VPN with the selected config (the container's VpnStarter; MainActivityProvider kind 7). */
    public final Lazy<unnamed.VpnStarter> vpnStarterLazy = LazyKt.lazy(() -> unnamed.KoinHolder.container().get(unnamed.VpnStarter.class));
    /** The hotspot proxy's state (the container's ServiceController; MainActivityProvider kind 12 switches it off). */
    public final Lazy<unnamed.DeviceManager> proxyStateLazy = LazyKt.lazy(() -> unnamed.KoinHolder.container().get(unnamed.DeviceManager.class));
    /** The container's theme settings. */
    public final Lazy<unnamed.ThemeSettings> themeStateLazy = LazyKt.lazy(() -> unnamed.KoinHolder.container().get(unnamed.ThemeSettings.class));
    /** The objects MainActivityProvider builds, each once: the network model (24), the connection (21), the router (22). */
    public final Lazy<unnamed.NetworkViewModel> networkViewModelLazy = provided(24);
    /**
     * The vpnStartRequests observer and appResetterLazy share this Lazy, so starting and resetting
     * act on the same controller instance.
     */
    public final Lazy<unnamed.ConfigClickHandler> connectionControllerLazy = provided(21);
    public final Lazy<unnamed.UrlRouter> urlRouterLazy = provided(22);
    /** Starts the ads SDK (MainActivityProvider kinds 16 and 25). */
    public final Lazy<unnamed.AdsInitializer> adsInitializerLazy = LazyKt.lazy(() -> new unnamed.AdsInitializer(this));
    /** What clean app (MainActivityProvider kind 9) stops, clears and deletes. */
    public final Lazy<unnamed.AppResetter> appResetterLazy = LazyKt.lazy(() -> new unnamed.AppResetter(
            connectionControllerLazy.getValue(), preferences.getValue()));
    /** The feedback messages shown on the screen, newest last (the router reports each through dispatchFeedback). */
    public final MutableLiveData<ConsumableEvent<unnamed.FeedbackMessage>> feedbackChannel = new MutableLiveData<>();
    /**
     * Created with the activity rather than lazily. adsController() always returns this same
     * instance.
     */
    private final unnamed.AdsController ads = new unnamed.AdsController();
    /** The ads card (the connection time left) and the reward button's offer. */
    public final Lazy<unnamed.AdsCard> adsCard = LazyKt.lazy(() -> new unnamed.AdsCard(this));

    /** Runs [action] for each not yet handled one-time event on [channel] that carries [request], and marks it handled. */
    private void onRequest(androidx.lifecycle.LiveData<Object> channel, Object request, Runnable action) {
        // Observed with this activity as owner, so delivery stops when it is destroyed. LiveData
        // hands its last value to a new or restarted observer, and the consumed flag keeps such a
        // replay from running action twice.
        channel.observe(this, value -> {
            ConsumableEvent<?> event = (ConsumableEvent<?>) value;
            // The check is identity (==). Only an event holding the very object passed as request
            // runs action. Other events on the shared channel stay unconsumed for their own
            // observers.
            if (!event.consumed && event.value == request) {
                event.consumed = true;
                action.run();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> Lazy<T> provided(int kind) {
        // Each call creates a new provider and a new Lazy, so every field assigned from
        // provided(kind) builds its own object once. The raw cast lets one helper serve any result
        // type.
        return (Lazy) LazyKt.lazy(new unnamed.MainActivityProvider(this, kind));
    }

    /** The ads slots (banner, interstitial). */
    public final unnamed.AdsController adsController() {
        return ads;
    }

    /** The config list and the selected config (the container's ConfigRepository). */
    public final unnamed.ConfigRepository configCatalog() {
        // Looked up from the container on every call rather than kept in a field.
        return unnamed.KoinHolder.container().get(unnamed.ConfigRepository.class);
    }

    /** What the web screen's activity-launch bridges act through: this activity. */
    public final unnamed.WebBridge localConfigController() {
        return this;
    }

    /** The main view model, shared with the fragments through viewModelStore(). */
    public final unnamed.MainViewModel2 viewModel() {
        // Resolved on each call from the same store and this instance's extras. The class
        // reference selects MainViewModel2, and the container scope supplies its dependencies.
        return (unnamed.MainViewModel2) AppLabels.resolveViewModel(unnamed.ClassRefs.classOf(unnamed.MainViewModel2.class),
                viewModels, creationExtras(), new unnamed.InjectionScope(unnamed.KoinHolder.container()));
    }

    /** The main view model under the name MainActivityProvider uses (its status store is getStore()). */
    public final unnamed.MainViewModel2 mainViewModel() {
        return viewModel();
    }

    /** Launches settings screens and shows their failures. */
    public final unnamed.ErrorToaster errorToaster() {
        // A new ErrorToaster on every call, holding this activity.
        return new unnamed.ErrorToaster(this);
    }

    /** What has the keyboard's input now (MainActivityTask kind 22). */
    public final unnamed.InputHost inputHost() {
        return new unnamed.InputHost(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers must be registered before the activity reaches STARTED, and
        // registering later throws. That is why all three are registered here, first. The number
        // given to listener() selects the MainActivityListener branch that handles each result.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), listener(0));
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), listener(1));
        voiceInputSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), listener(2));
        bindScreen();
        // The page's DtExecuteDialogConfig asks for the config chooser.
        unnamed.ConfigChooserDialog.observe(this, configCatalog());
        // A push notification the messaging service kept shows once, at the screen's start.
        unnamed.NotificationDialog.observe(this, viewModel());
        // A start request (the connect button with consent given, or a granted consent) starts the chosen config the
        // way MainActivityProvider kind 7 does.
        vpnStartRequests.observe(this, event -> {
            // LiveData can deliver the last event again when observation restarts. The consumed
            // check makes sure each start request starts the VPN only once.
            if (!event.consumed) {
                // The connection controller (kind 21) starts it through kind 7 and notes the config being started;
                // its start-request handler (EventDispatcher kind 10) then logs that config's "config_click".
                unnamed.ConfigClickHandler controller = connectionControllerLazy.getValue();
                controller.start();
                new unnamed.EventDispatcher(1, controller, unnamed.ConfigClickHandler.class, "onStartRequest",
                        "onStartRequest(Lunnamed/ConsumableEvent;)V", 0, 0, 10).invoke(event);
                // The event is marked consumed only after the start and the handler have run, so
                // the handler still receives it unconsumed.
                event.consumed = true;
            }
        });
        // The connection log dialog waits for the log action (MainActivityTask kind 25); a recreated activity gets it back.
        if (savedInstanceState == null) {
            // commitNow adds each fragment synchronously, so it is registered under its tag before
            // onCreate returns. After recreation, the fragment manager restores these fragments
            // itself, so adding them again would duplicate them.
            getSupportFragmentManager().beginTransaction().add(new unnamed.LogDialogFragment(), "logger").commitNow();
            // The update dialog waits for a finished update check (its view model's status.updates).
            getSupportFragmentManager().beginTransaction().add(new unnamed.AlertDialogFragment(), "update").commitNow();
            // The check-user dialog (the page's DtStartCheckUser) and the menu (the menu button, MainActivityTask kind 27).
            getSupportFragmentManager().beginTransaction().add(new unnamed.ViewModelHolder(), "checkUser").commitNow();
            getSupportFragmentManager().beginTransaction().add(new unnamed.MenuDialogFragment(), "menu").commitNow();
            // The assistant dialog: an airplane toggle while the app does not hold the assistant role asks for it.
            getSupportFragmentManager().beginTransaction().add(new unnamed.AssistantFragment(), "assistant").commitNow();
        }
        // VpnTunnel's airplane toggle after failed connects: the view model forces one through the assistant
        // (EventDispatcher kind 27's RefreshAction, while the app holds the assistant role).
        panel.getValue().consumers.put(unnamed.TileCommand.AirplaneModeToggle, value -> onViewAction(unnamed.RefreshAction.INSTANCE));
        // The assistant's answer whether it is ready (EventDispatcher kind 27's SetActiveAction): a toggle kept while
        // the app didn't hold the role runs once it does.
        panel.getValue().consumers.put(unnamed.TileCommand.VoiceInteraction,
                value -> onViewAction(new unnamed.SetActiveAction("1".equals(value))));
        // The page button's request (MainActivityTask kind 26) opens the page screen (ScreenActions' page action).
        onRequest(viewModel().getUiBus().pages, unnamed.PageRequest.OpenPageWebView, this::openPageWebView);
        // The update button's request (CheckAppUpdate) runs the update search; in the app's own
        // dispatch this is EventDispatcher kind 9 over MainActivityProvider kind 1's actions, whose kind 13 is the search.
        onRequest(viewModel().scheduler.dispatcher, unnamed.NavigationTarget.CheckAppUpdate,
                () -> unnamed.AppUpdateSearch.start(viewModel(), configCatalog(),
                        unnamed.KoinHolder.container().get(unnamed.CommandHandler.class)));
        // The screen takes the app's broadcasts through its panel (StateDispatchFunction case 4); the ads card
        // redraws on each countdown tick, and the reward button's request (MainActivityTask kind 28) offers the ad.
        unnamed.ScreenCommands.listen(this);
        // Calling bind() forces the lazy AdsCard here, so the countdown redraws start with the
        // screen rather than on first use.
        adsCard.getValue().bind();
        // The method reference captures the AdsCard instance now, which is the same one bind() was
        // just called on.
        onRequest(viewModel().getUiBus().actions, unnamed.ViewAction2.ShowAdsRewarded, adsCard.getValue()::offerReward);
        // MainActivityProvider's start work: the network watcher (kind 2) and the start-up tasks (kind 23) follow
        // the lifecycle; messaging (3), the update policy (4: the monthly token sync, the update check when due)
        // and the ads SDK (25) run once per start.
        new unnamed.MainActivityProvider(this, 2).invoke();
        // Kind 2 is only invoked. Kind 23's result is cast to a LifecycleObserver and added to
        // this activity's lifecycle, so it receives its state changes from here on.
        getLifecycle().addObserver((androidx.lifecycle.LifecycleObserver) new unnamed.MainActivityProvider(this, 23).invoke());
        // savedInstanceState is null only on a fresh start, so a recreated activity skips these
        // three. Each kind returns a Runnable, which is run at once.
        if (savedInstanceState == null) {
            ((Runnable) new unnamed.MainActivityProvider(this, 3).invoke()).run();
            ((Runnable) new unnamed.MainActivityProvider(this, 4).invoke()).run();
            ((Runnable) new unnamed.MainActivityProvider(this, 25).invoke()).run();
        }
    }

    /** The view model's handler of the screen's actions (EventDispatcher kind 27). */
    private void onViewAction(unnamed.ViewAction action) {
        // A new dispatcher for every action, bound to the current viewModel() result and handler
        // kind 27.
        new unnamed.EventDispatcher(1, viewModel(), unnamed.MainViewModel2.class, "onViewAction",
                "onViewAction(Lunnamed/ViewAction;)V", 0, 0, 27).invoke(action);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ActivityResultCallback listener(int kind) {
        // A raw cast, so one MainActivityListener type serves both the Intent-result contract and
        // the Boolean permission contract, told apart by kind.
        return (ActivityResultCallback) new MainActivityListener(this, kind);
    }

    /** The stored setting (MMKV, boolean) that makes the main screen the web screen; false or unset: the classic one. */
    public static final String WEB_SCREEN_KEY = "web_screen";

    /**
     * Shows the main screen the stored setting chooses: the web screen (MainScreenBinder.bindScreen(true): layout_webview
     * with the Dt* bridges, showing the configured page) or the classic one (bindScreen(false) builds activity_main).
     */
    public final void bindScreen() {
        unnamed.MainScreenBinder binder = screenBinderLazy.getValue();
        // The default is false, so an unset key gives the classic screen.
        binder.bindScreen(preferences.getValue().getBoolean(WEB_SCREEN_KEY, false));
        // screenRoot is replaced on every bindScreen call. toggleController and stateController
        // read it only when they run, so they follow the current screen.
        screenRoot = binder.binding.root;
        // Only the web screen's root is a WebView. It loads the URL stored under
        // SettingKeys.webPageUrl, cast to String.
        if (screenRoot instanceof android.webkit.WebView) {
            ((android.webkit.WebView) screenRoot).loadUrl((String) unnamed.SettingsRegistry.settings.get(unnamed.SettingKeys.webPageUrl));
        }
    }

    /** ConnectionController hands the VPN consent intent here (MainActivityProvider kind 21). */
    public final void launchVpnPermission(Intent intent) {
        // Requires onCreate to have run, because launcher is assigned there.
        launcher.launch(intent);
    }

    /** MainActivityProvider kind 11: the assistant dialog's button opens the voice input settings. */
    public final void openVoiceInputSettings() {
        voiceInputSettingsLauncher.launch(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }

    /** Opens the configured web page, when one is set (the page action: MainActivityTask kind 4). */
    public final void openPageWebView() {
        new unnamed.MainActivityTask(0, this, MainActivity.class, "openPageWebView", "openPageWebView()V", 0, 0, 4).a();
    }

    /** The VPN switch of the main screen (the toggle button, drawn selected when on). */
    public final unnamed.ToggleController toggleController() {
        return checked -> {
            // The view is looked up on each call. With no screen bound yet, or a root without
            // vpnToggleButton, the call does nothing.
            View toggle = screenRoot == null ? null : screenRoot.findViewById(R.id.vpnToggleButton);
            if (toggle != null) {
                // setSelected changes only the drawn state and does not trigger the toggle's click
                // handling.
                toggle.setSelected(checked);
            }
        };
    }

    /** Redraws the main screen. */
    public final unnamed.StateController stateController() {
        return () -> {
            if (screenRoot != null) {
                // invalidate only requests a redraw of the root. Before any screen is bound,
                // nothing happens.
                screenRoot.invalidate();
            }
        };
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to hide the keyboard from.
        View target = focus != null ? focus : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard even if it was shown explicitly.
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Reloads the config lists from the app's stores, off the main thread (the lists are posted). */
    @Override
    public void reloadLocalConfig() {
        // configCatalog() is resolved on the executor's thread too, so the container lookup does
        // not run on the caller's thread.
        unnamed.AppExecutors.execute(() -> configCatalog().reloadLocalCatalog());
    }

    /** The setup prompt that opens the VPN settings. */
    @Override
    public void openVpnSettingsDialog() {
        errorToaster().openVpnSettings();
    }

    public final void showAdsInterstitial() {
        adsController().showInterstitial(this);
    }

    /** The assistant's settings: opens the voice input settings (MainActivityProvider kind 11). */
    public final void openVoiceInputSettingsDialog() {
        // Each call creates a new provider. Its return value is not used here.
        new unnamed.MainActivityProvider(this, 11).invoke();
    }

    /** Sets up messaging (MainActivityTask kind 20). */
    public final void initializeMessaging() {
        new unnamed.MainActivityTask(0, this, MainActivity.class, "initializeMessaging", "initializeMessaging()V", 0, 0, 20).a();
    }

    /** Whether the last update search is more than five minutes old (MainActivityTask kind 18). */
    public final boolean shouldUpdateApp() {
        // The task returns Object, and kind 18's result is unboxed to boolean here.
        return (Boolean) new unnamed.MainActivityTask(0, this, MainActivity.class, "shouldUpdateApp", "shouldUpdateApp()Z", 0, 0, 18).a();
    }

    public final void dispatchFeedback(unnamed.FeedbackMessage message) {
        // setValue replaces the channel's value, so an observer that attaches later sees only the
        // newest message. It must be called on the main thread.
        feedbackChannel.setValue(new ConsumableEvent<>(message));
    }

    /** Reports [error] (EventDispatcher kind 15: the crash reporter and the log). */
    public final void handleException(Throwable error) {
        new unnamed.EventDispatcher(1, this, MainActivity.class, "handleException", "handleException(Ljava/lang/Throwable;)V", 0, 0, 15).invoke(error);
    }

    public final void toastSuccess(String message) {
        // Successes use LENGTH_SHORT while toastError uses LENGTH_LONG, so failures stay on screen
        // longer.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void toastError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
