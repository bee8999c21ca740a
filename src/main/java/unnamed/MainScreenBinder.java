/*
 * Builds the main screen and wires it to a view model, a config repository, a credential store and
 * a WebView bridge. bindScreen first fills two name-to-handler maps: 34 page-facing entries built
 * over the models, and 14 device-facing entries built over services from uiDependencies. It then
 * inflates either the native activity_main layout or a full-screen layout_webview. The native path
 * checks every required view, attaches clicks, text bindings and observers to one
 * ScreenController, and passes its embedded WebView both maps; the web path passes them to the
 * root WebView. The new ScreenBinding is stored in binding, its root goes to navigator, and
 * bindVisibilityToggles runs last.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import com.dtdomau.pro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps one mutable field, binding; every other field is fixed at construction and shared by each
 * screen this binder builds.
 */
public final class MainScreenBinder {
    public final Context context;
    public final LayoutInflater inflater;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Receives the root view of each binding that bindScreen builds; whatever it returns is
     * ignored.
     */
    public final kotlin.jvm.functions.Function1<? super View, ?> navigator;
    /**
     * Supplies the hot-spot service, command handler, traffic counter, notifier and binding helper
     * that bindScreen pulls out for the device-facing handlers and the controller.
     */
    public final UiDependencies uiDependencies;
    /**
     * Wrapped by webBridgeHandlers for the seven cleanup, settings and activity-launch entries.
     */
    public final WebBridge webBridge;
    /**
     * Backs the view-model handlers, the action-button tasks, the connection-card click and both
     * bridge bindings; its getMainViewModel result supplies three more observed states.
     */
    public final MainViewModel2 viewModel;
    /**
     * Typed ConfigRepository. It supplies statusFlow and currentConfig to observers, and it backs
     * the config handlers, the VPN toggle click and both bridge bindings.
     */
    public final ConfigRepository stateHolder;
    /**
     * Typed PreferenceStore. It receives edits from the three credential fields and supplies their
     * states back to the controller.
     */
    public final PreferenceStore credentialsModel;
    /**
     * Null until the first bindScreen. After that it is the latest fully wired screen, because
     * bindScreen assigns it only once the new layout has been checked and bound.
     */
    public ScreenBinding binding;

    /**
     * The last five arguments go through Objects.requireNonNull and fail here with
     * NullPointerException. context, inflater, lifecycleOwner and navigator are stored as given,
     * so a null among them shows up only when bindScreen first uses it.
     */
    public MainScreenBinder(
        Context context,
        LayoutInflater inflater,
        LifecycleOwner lifecycleOwner,
        kotlin.jvm.functions.Function1<? super View, ?> navigator,
        UiDependencies uiDependencies,
        WebBridge webBridge,
        MainViewModel2 viewModel,
        ConfigRepository stateHolder,
        PreferenceStore credentialsModel
    ) {
        this.context = context;
        this.inflater = inflater;
        this.lifecycleOwner = lifecycleOwner;
        this.navigator = navigator;
        this.uiDependencies = Objects.requireNonNull(uiDependencies);
        this.webBridge = Objects.requireNonNull(webBridge);
        this.viewModel = Objects.requireNonNull(viewModel);
        this.stateHolder = Objects.requireNonNull(stateHolder);
        this.credentialsModel = Objects.requireNonNull(credentialsModel);
    }

    /**
     * Does nothing while binding or its mainViews is null. Each toggle gets its own
     * ToggleClickListener holding the field it controls and the toggle itself. setOnClickListener
     * replaces any earlier listener, so repeated calls leave exactly one listener per toggle;
     * bindScreen makes such a call every time.
     */
    public final void bindVisibilityToggles() {
        if (binding != null) {
            MainLayoutViews mainViews = binding.mainViews;
            if (mainViews != null) {
                // The casts assume MainLayoutViews holds an EditText and an ImageView in these
                // slots; bindScreen puts exactly those found views there.
                EditText passwordInput = (EditText) mainViews.passwordInput;
                ImageView passwordToggle = (ImageView) mainViews.passwordVisibilityToggle;
                passwordToggle.setOnClickListener(new ToggleClickListener(3, passwordInput, passwordToggle));

                // The uuid field gets the same show/hide arrangement as the password field above,
                // with its own listener instance.
                EditText uuidInput = (EditText) mainViews.uuidInput;
                ImageView uuidToggle = (ImageView) mainViews.uuidVisibilityToggle;
                uuidToggle.setOnClickListener(new ToggleClickListener(3, uuidInput, uuidToggle));
            }
        }
    }

    /**
     * isWebVersion asks for the web layout, but that layout is used only when the device also has
     * WebView support; otherwise the native layout is built. Both handler maps are built fresh on
     * every call that does not return early. An exception from a missing view leaves binding
     * unchanged.
     */
    public final void bindScreen(boolean isWebVersion) {
        ScreenBinding current = binding;
        if (current != null) {
            // Skips rebuilding when the current binding already matches the requested mode: a web
            // request is met by a binding with callbacks, a native one by a binding with
            // mainViews. For example, if binding has mainViews, bindScreen(false) only reattaches
            // the toggles and returns. bindScreen(true) rebuilds unless binding also has
            // callbacks. So a repeated request for the same mode does not wire observers and
            // bridges a second time.
            if (isWebVersion ? current.callbacks != null : current.mainViews != null) {
                bindVisibilityToggles();
                return;
            }
        }

        if (current != null) {
            // The outgoing binding gets a SwitchDispatcher registered through addCleanup before
            // anything new is built. This happens even if the build below then throws on a missing
            // view.
            current.addCleanup(new SwitchDispatcher(17, current));
        }

        // One holder per source object. Every handler in a batch below shares its group's
        // instance, so all six config entries go through the same CallbackHolder over stateHolder.
        // webBridgeHandlers reuses the ViewModelHandlers type but wraps webBridge, not viewModel.
        CallbackHolder configHandlers = new CallbackHolder(stateHolder);
        CredentialsHandlers credentialsHandlers = new CredentialsHandlers(credentialsModel);
        ViewModelHandlers viewModelHandlers = new ViewModelHandlers(viewModel);
        ViewModelHandlers webBridgeHandlers = new ViewModelHandlers(webBridge);

        // Collects the entries handed to WebBridgeBinder as webMethods. Across the four putAll
        // calls every key is distinct: 9 config and credential names, 16 view-model names, 8
        // web-bridge names and DtTranslateText, 34 in all.
        HandlerMap webBuilder = new HandlerMap();
        // The first six entries share configHandlers, and the last three (DtUsername, DtPassword,
        // DtUuid) share credentialsHandlers.
        webBuilder.putAll(
            MapCapacity.fromEntries(
                new NamedHandler(
                    "DtSetConfig",
                    new EventBridge(configHandlers)
                ),
                new NamedHandler(
                    "DtGetConfigs",
                    new GroupListBridge(configHandlers)
                ),
                new NamedHandler(
                    "DtGetDefaultConfig",
                    new GetDefaultConfigHandler(configHandlers)
                ),
                new NamedHandler(
                    "DtExecuteDialogConfig",
                    new ScriptBridge2(configHandlers)
                ),
                new NamedHandler(
                    "DtGetLocalConfigVersion",
                    new GetLocalConfigVersionHandler(configHandlers)
                ),
                new NamedHandler(
                    "DtCDNCount",
                    new CdnCountHandler(configHandlers)
                ),
                new NamedHandler(
                    "DtUsername",
                    new UsernameHandler(credentialsHandlers)
                ),
                new NamedHandler(
                    "DtPassword",
                    new PasswordHandler(credentialsHandlers)
                ),
                new NamedHandler(
                    "DtUuid",
                    new UuidHandler(credentialsHandlers)
                )
            )
        );

        // All sixteen entries in this batch are built on the same viewModelHandlers instance.
        webBuilder.putAll(
            MapCapacity.fromEntries(
                new NamedHandler(
                    "DtExecuteVpnStop",
                    new VpnStopHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtGetLogs",
                    new GetLogsHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtClearLogs",
                    new ClearLogsHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtExecuteVpnStart",
                    new VpnStartHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtGetVpnState",
                    new GetVpnStateHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtStartAppUpdate",
                    new StartAppUpdateHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtStartCheckUser",
                    new StartCheckUserHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtShowLoggerDialog",
                    new ShowLoggerDialogHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtGetLocalIP",
                    new GetLocalIpHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtAirplaneActivate",
                    new AirplaneActivateHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtAirplaneDeactivate",
                    new AirplaneDeactivateHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtAirplaneState",
                    new AirplaneStateHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtAppIsCurrentAssistant",
                    new AppIsCurrentAssistantHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtShowMenuDialog",
                    new ShowMenuDialogHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtGetNetworkName",
                    new GetNetworkNameHandler(viewModelHandlers)
                ),
                new NamedHandler(
                    "DtGetPingResult",
                    new GetPingResultHandler(viewModelHandlers)
                )
            )
        );

        // Seven of these eight entries share webBridgeHandlers; DtGetAppConfig is built with no
        // holder at all.
        webBuilder.putAll(
            MapCapacity.fromEntries(
                new NamedHandler(
                    "DtCleanApp",
                    new CleanAppHandler(webBridgeHandlers)
                ),
                new NamedHandler(
                    "DtGoToVoiceInputSettings",
                    new VoiceInputSettingsHandler(webBridgeHandlers)
                ),
                new NamedHandler(
                    "DtGetAppConfig",
                    new GetAppConfigHandler()
                ),
                new NamedHandler(
                    "DtIgnoreBatteryOptimizations",
                    new IgnoreBatteryHandler(webBridgeHandlers)
                ),
                new NamedHandler(
                    "DtStartApnActivity",
                    new StartApnHandler(webBridgeHandlers)
                ),
                new NamedHandler(
                    "DtStartNetworkActivity",
                    new StartNetworkHandler(webBridgeHandlers)
                ),
                new NamedHandler(
                    "DtStartWebViewActivity",
                    new StartWebViewHandler(webBridgeHandlers)
                ),
                new NamedHandler(
                    "DtStartRadioInfoActivity",
                    new StartRadioInfoHandler(webBridgeHandlers)
                )
            )
        );
        // The lone translation entry needs no shared holder, so it is added from a one-entry map
        // rather than through MapCapacity.fromEntries.
        Map<String, TranslateTextHandler> translations = Collections.singletonMap(
            "DtTranslateText",
            new TranslateTextHandler()
        );
        webBuilder.putAll(translations);
        // webMethods is passed unchanged to whichever WebBridgeBinder.bind call runs below, so
        // native and web screens expose the same 34 names.
        HandlerMap webMethods = webBuilder.build();

        // These four services come from uiDependencies rather than the models. networkService is
        // shared by the status, start and stop hot-spot entries, so all three work on the same
        // instance.
        NetworkService networkService = uiDependencies.hotSpotService;
        CommandHandler commandHandler = uiDependencies.commandHandler;
        TrafficCounter trafficCounter = uiDependencies.trafficCounter;
        PageNotifier notifier = uiDependencies.notifier;
        // Collects the 14 entries passed to WebBridgeBinder as androidMethods. No key repeats
        // within this map or matches any webMethods key.
        HandlerMap nativeBuilder = new HandlerMap();
        // Four of these six are built with no argument; the other two wrap networkService and
        // commandHandler.
        nativeBuilder.putAll(
            MapCapacity.fromEntries(
                new NamedHandler(
                    "DtGetDeviceID",
                    new GetDeviceIdHandler()
                ),
                new NamedHandler(
                    "DtGetStatusHotSpotService",
                    new HotSpotStatusHandler(networkService)
                ),
                new NamedHandler(
                    "DtGetNetworkDownloadBytes",
                    new DownloadBytesHandler()
                ),
                new NamedHandler(
                    "DtGetNetworkUploadBytes",
                    new UploadBytesHandler()
                ),
                new NamedHandler(
                    "DtActionHandler",
                    new ScriptBridge(commandHandler)
                ),
                new NamedHandler(
                    "DtCloseApp",
                    new CloseAppHandler()
                )
            )
        );

        // Four of these eight take only context, and DtStartHotSpotService takes context together
        // with networkService.
        nativeBuilder.putAll(
            MapCapacity.fromEntries(
                new NamedHandler(
                    "DtSendNotification",
                    new SendNotificationHandler(notifier)
                ),
                new NamedHandler(
                    "DtGetNetworkData",
                    new NetworkDataHandler(trafficCounter)
                ),
                new NamedHandler(
                    "DtGetStatusBarHeight",
                    new StatusBarHeightBridge(context)
                ),
                new NamedHandler(
                    "DtGetNavigationBarHeight",
                    new NavigationBarHeightHandler(context)
                ),
                new NamedHandler(
                    "DtOpenExternalUrl",
                    new OpenExternalUrlHandler(context)
                ),
                new NamedHandler(
                    "DtStartHotSpotService",
                    new StartHotSpotHandler(context, networkService)
                ),
                new NamedHandler(
                    "DtStopHotSpotService",
                    new StopHotSpotHandler(networkService)
                ),
                new NamedHandler(
                    "DtAppVersion",
                    new AppVersionHandler(context)
                )
            )
        );

        // androidMethods, like webMethods, is handed to whichever bridge binding runs below.
        HandlerMap androidMethods = nativeBuilder.build();

        // Example: isWebVersion true on a device whose PackageManager lacks FEATURE_WEBVIEW gives
        // false here, so the native activity_main layout is built. isWebVersion false always gives
        // false, and the && short-circuits, so the PackageManager is not queried.
        boolean webViewSupported = isWebVersion && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);

        // Assigned on each of the two successful paths. Every failure path leaves through an error
        // helper followed by return, so nextBinding is always definitely assigned when it is
        // stored in binding.
        ScreenBinding nextBinding;
        // The label lets the innermost success branch jump out with break bindLayout, skipping the
        // missing-view error that follows the nested checks. Falling out of any failed check
        // reaches that error instead.
        bindLayout:
        {
            // Native path, taken when web was not requested or the device lacks WebView support.
            if (!webViewSupported) {
                // Inflated with no parent and without attaching, so the tree is not in any window
                // until navigator receives its root.
                View rootView = inflater.inflate(R.layout.activity_main, null, false);
                // The six ad views are fetched without null checks, so a layout lacking them still
                // binds. Only adBannerContainer is kept, for MainLayoutViews.
                FrameLayout adBannerContainer = (FrameLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.adBannerContainer);
                ProgressBar adsProgress = (ProgressBar) CommonUtils.findViewByIdRecursive(rootView, R.id.adsProgress);
                TextView adsRemainingText = (TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.adsRemainingText);
                LinearLayout adsRewardButton = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.adsRewardButton);
                CardView adsTimerCard = (CardView) CommonUtils.findViewByIdRecursive(rootView, R.id.adsTimerCard);
                TextView adsTimerText = (TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.adsTimerText);
                // idCursor is set to the id of each view just before that view is checked, so when
                // a check fails the error below names that view. Example: if appLogoImage and
                // backgroundImageView are found but cardArea is not, idCursor is R.id.cardArea
                // when the third check fails, and the message carries its resource name.
                int idCursor = R.id.appLogoImage;
                // Thirty-six required views are checked in a fixed order, and only the first
                // missing one is reported. Most results are only tested, not kept. Because of the
                // casts, a view found under the right id but with another type throws
                // ClassCastException rather than the missing-view error.
                if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.appLogoImage) != null) {
                    idCursor = R.id.backgroundImageView;
                    if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.backgroundImageView) != null) {
                        idCursor = R.id.cardArea;
                        if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.cardArea) != null) {
                            // cdnCountCard, like localIpCard and pingCard further in, is fetched
                            // without a check and is optional.
                            CardView cdnCountCard = (CardView) CommonUtils.findViewByIdRecursive(rootView, R.id.cdnCountCard);
                            idCursor = R.id.cdnCountText;
                            if ((TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.cdnCountText) != null) {
                                idCursor = R.id.connectionCard;
                                if ((CardView) CommonUtils.findViewByIdRecursive(rootView, R.id.connectionCard) != null) {
                                    idCursor = R.id.container;
                                    if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.container) != null) {
                                        CardView localIpCard = (CardView) CommonUtils.findViewByIdRecursive(rootView, R.id.localIpCard);
                                        idCursor = R.id.localIpText;
                                        if ((TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.localIpText) != null) {
                                            idCursor = R.id.logActionButton;
                                            if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.logActionButton) != null) {
                                                idCursor = R.id.logActionIcon;
                                                if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.logActionIcon) != null) {
                                                    idCursor = R.id.menuActionButton;
                                                    if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.menuActionButton) != null) {
                                                        idCursor = R.id.menuActionIcon;
                                                        if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.menuActionIcon) != null) {
                                                            idCursor = R.id.pageActionButton;
                                                            if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.pageActionButton) != null) {
                                                                idCursor = R.id.pageActionIcon;
                                                                if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.pageActionIcon) != null) {
                                                                    idCursor = R.id.passwordFieldIcon;
                                                                    if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.passwordFieldIcon) != null) {
                                                                        idCursor = R.id.passwordInput;
                                                                        // Kept in a local because MainLayoutViews needs it
                                                                        // later, as do the password toggle, supportWebView,
                                                                        // uuidInput and its toggle.
                                                                        EditText passwordInput = (EditText) CommonUtils.findViewByIdRecursive(rootView, R.id.passwordInput);
                                                                        if (passwordInput != null) {
                                                                            idCursor = R.id.passwordInputContainer;
                                                                            if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.passwordInputContainer) != null) {
                                                                                idCursor = R.id.passwordVisibilityToggle;
                                                                                ImageView passwordVisibilityToggle = (ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.passwordVisibilityToggle);
                                                                                if (passwordVisibilityToggle != null) {
                                                                                    CardView pingCard = (CardView) CommonUtils.findViewByIdRecursive(rootView, R.id.pingCard);
                                                                                    idCursor = R.id.pingText;
                                                                                    if ((TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.pingText) != null) {
                                                                                        idCursor = R.id.selectedConfigChevronIcon;
                                                                                        if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.selectedConfigChevronIcon) != null) {
                                                                                            idCursor = R.id.selectedConfigContainer;
                                                                                            if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.selectedConfigContainer) != null) {
                                                                                                idCursor = R.id.selectedConfigIcon;
                                                                                                if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.selectedConfigIcon) != null) {
                                                                                                    idCursor = R.id.selectedConfigModeText;
                                                                                                    if ((TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.selectedConfigModeText) != null) {
                                                                                                        idCursor = R.id.selectedConfigNameText;
                                                                                                        if ((TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.selectedConfigNameText) != null) {
                                                                                                            idCursor = R.id.supportWebView;
                                                                                                            // On the native path this is the view that
                                                                                                            // WebBridgeBinder attaches both handler maps to.
                                                                                                            WebView supportWebView = (WebView) CommonUtils.findViewByIdRecursive(rootView, R.id.supportWebView);
                                                                                                            if (supportWebView != null) {
                                                                                                                idCursor = R.id.updateActionButton;
                                                                                                                if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.updateActionButton) != null) {
                                                                                                                    idCursor = R.id.updateActionIcon;
                                                                                                                    if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.updateActionIcon) != null) {
                                                                                                                        idCursor = R.id.usernameFieldIcon;
                                                                                                                        if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.usernameFieldIcon) != null) {
                                                                                                                            idCursor = R.id.usernameInput;
                                                                                                                            if ((EditText) CommonUtils.findViewByIdRecursive(rootView, R.id.usernameInput) != null) {
                                                                                                                                idCursor = R.id.usernameInputContainer;
                                                                                                                                if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.usernameInputContainer) != null) {
                                                                                                                                    idCursor = R.id.uuidFieldIcon;
                                                                                                                                    if ((ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.uuidFieldIcon) != null) {
                                                                                                                                        idCursor = R.id.uuidInput;
                                                                                                                                        EditText uuidInput = (EditText) CommonUtils.findViewByIdRecursive(rootView, R.id.uuidInput);
                                                                                                                                        if (uuidInput != null) {
                                                                                                                                            idCursor = R.id.uuidInputContainer;
                                                                                                                                            if ((LinearLayout) CommonUtils.findViewByIdRecursive(rootView, R.id.uuidInputContainer) != null) {
                                                                                                                                                idCursor = R.id.uuidVisibilityToggle;
                                                                                                                                                ImageView uuidVisibilityToggle = (ImageView) CommonUtils.findViewByIdRecursive(rootView, R.id.uuidVisibilityToggle);
                                                                                                                                                if (uuidVisibilityToggle != null) {
                                                                                                                                                    idCursor = R.id.vpnStatusCard;
                                                                                                                                                    if ((CardView) CommonUtils.findViewByIdRecursive(rootView, R.id.vpnStatusCard) != null) {
                                                                                                                                                        idCursor = R.id.vpnStatusText;
                                                                                                                                                        if ((TextView) CommonUtils.findViewByIdRecursive(rootView, R.id.vpnStatusText) != null) {
                                                                                                                                                            idCursor = R.id.vpnToggleButton;
                                                                                                                                                            // Last required check; reaching its body means all
                                                                                                                                                            // thirty-six required views were found.
                                                                                                                                                            if ((AppCompatButton) CommonUtils.findViewByIdRecursive(rootView, R.id.vpnToggleButton) != null) {
                                                                                                                                                                // Keeps the root, the ad container and the five
                                                                                                                                                                // views used after this method: the two inputs and
                                                                                                                                                                // toggles read by bindVisibilityToggles, and the
                                                                                                                                                                // WebView bound below.
                                                                                                                                                                MainLayoutViews mainViews = new MainLayoutViews(rootView, adBannerContainer, passwordInput, passwordVisibilityToggle, supportWebView, uuidInput, uuidVisibilityToggle);
                                                                                                                                                                // Only its scheduler is used here, passed on to
                                                                                                                                                                // ScreenController.
                                                                                                                                                                BindingHelper bindingHelper = uiDependencies.bindingHelper;
                                                                                                                                                                MainViewModel mainViewModel = viewModel.getMainViewModel();
                                                                                                                                                                // HomeViewHolder takes the same root and exposes its
                                                                                                                                                                // own view fields. The click, text and observer
                                                                                                                                                                // wiring below uses those fields, not the locals
                                                                                                                                                                // found above.
                                                                                                                                                                HomeViewHolder viewHolder = new HomeViewHolder(Objects.requireNonNull(rootView));
                                                                                                                                                                // Clicks on the VPN toggle button go to a
                                                                                                                                                                // StateClickListener over stateHolder, and clicks on
                                                                                                                                                                // the connection card go to a
                                                                                                                                                                // ConnectionClickListener over viewModel.
                                                                                                                                                                BindingHelper.bindClick(viewHolder.vpnToggleButton, new StateClickListener(27, stateHolder));
                                                                                                                                                                BindingHelper.bindClick(viewHolder.connectionCard, new ConnectionClickListener(viewModel, 0));
                                                                                                                                                                // Each of the five action buttons gets a
                                                                                                                                                                // MainActivityTask holding viewModel plus the name
                                                                                                                                                                // and signature of the MainViewModel2 method
                                                                                                                                                                // matching that button: update check, logger, page,
                                                                                                                                                                // menu and rewarded ads.
                                                                                                                                                                BindingHelper.bindClick(viewHolder.updateActionButton, new MainActivityTask(0, viewModel, MainViewModel2.class, "onClickCheckUpdate", "onClickCheckUpdate()V", 0, 0, 24));
                                                                                                                                                                BindingHelper.bindClick(viewHolder.logActionButton, new MainActivityTask(0, viewModel, MainViewModel2.class, "clickBtnLoggerClick", "clickBtnLoggerClick()V", 0, 0, 25));
                                                                                                                                                                BindingHelper.bindClick(viewHolder.pageActionButton, new MainActivityTask(0, viewModel, MainViewModel2.class, "clickBtnPageClick", "clickBtnPageClick()V", 0, 0, 26));
                                                                                                                                                                BindingHelper.bindClick(viewHolder.menuActionButton, new MainActivityTask(0, viewModel, MainViewModel2.class, "clickBtnMenuClick", "clickBtnMenuClick()V", 0, 0, 27));
                                                                                                                                                                BindingHelper.bindClick(viewHolder.adsRewardButton, new MainActivityTask(0, viewModel, MainViewModel2.class, "clickAdsRewarded", "clickAdsRewarded()V", 0, 0, 28));
                                                                                                                                                                // Each credential field is paired with an
                                                                                                                                                                // EventDispatcher holding credentialsModel and the
                                                                                                                                                                // name of its setter. The usernameState,
                                                                                                                                                                // passwordState and uuidState observers further down
                                                                                                                                                                // carry store changes back to screenController.
                                                                                                                                                                BindingHelper.bindText(new EventDispatcher(1, credentialsModel, PreferenceStore.class, "setUsername", "setUsername(Ljava/lang/String;)V", 0, 0, 22), viewHolder.usernameInput);
                                                                                                                                                                BindingHelper.bindText(new EventDispatcher(1, credentialsModel, PreferenceStore.class, "setPassword", "setPassword(Ljava/lang/String;)V", 0, 0, 23), viewHolder.passwordInput);
                                                                                                                                                                BindingHelper.bindText(new EventDispatcher(1, credentialsModel, PreferenceStore.class, "setUuid", "setUuid(Ljava/lang/String;)V", 0, 0, 24), viewHolder.uuidInput);
                                                                                                                                                                // LinkMovementMethod makes clickable spans in these
                                                                                                                                                                // TextViews respond to taps; without it, links would
                                                                                                                                                                // render but do nothing.
                                                                                                                                                                ArrayList<?> linkTextViews = viewHolder.statusTextViews;
                                                                                                                                                                int linkCount = linkTextViews.size();
                                                                                                                                                                int linkIndex = 0;
                                                                                                                                                                while (linkIndex < linkCount) {
                                                                                                                                                                    Object linkView = linkTextViews.get(linkIndex);
                                                                                                                                                                    // The cast assumes every element of statusTextViews
                                                                                                                                                                    // is a TextView; any other element throws
                                                                                                                                                                    // ClassCastException.
                                                                                                                                                                    linkIndex++;
                                                                                                                                                                    ((TextView) linkView).setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                                                                }
                                                                                                                                                                // Every view in cardViews is passed to
                                                                                                                                                                // ViewHelpers.setupVisibilityToggle, in list order.
                                                                                                                                                                ListIterator<?> toggleIterator = viewHolder.cardViews.listIterator(0);
                                                                                                                                                                while (toggleIterator.hasNext()) {
                                                                                                                                                                    ViewHelpers.setupVisibilityToggle((View) toggleIterator.next());
                                                                                                                                                                }
                                                                                                                                                                // One controller serves the whole native screen. The
                                                                                                                                                                // ten ScreenCallbacks below all wrap it and are told
                                                                                                                                                                // apart by an index from 0 to 9.
                                                                                                                                                                ScreenController screenController = new ScreenController(viewHolder, lifecycleOwner, viewModel, stateHolder, credentialsModel, bindingHelper.scheduler);
                                                                                                                                                                // Indices 0 and 1 go through StateObserver tied to
                                                                                                                                                                // lifecycleOwner, the first on MainDispatchers.main.
                                                                                                                                                                StateObserver.observeState(MainDispatchers.main, lifecycleOwner, new ScreenCallback(screenController, 0));
                                                                                                                                                                ConfigStore configStore = ConfigStore.INSTANCE;
                                                                                                                                                                StateObserver.observeEvents(lifecycleOwner, new ScreenCallback(screenController, 1));
                                                                                                                                                                // Indices 2 to 9 each follow one source: statusFlow,
                                                                                                                                                                // currentConfig, enabledState, colorState,
                                                                                                                                                                // infoState, then the username, password and uuid
                                                                                                                                                                // states. Each registration is tied to
                                                                                                                                                                // lifecycleOwner through an ObserverAdapter.
                                                                                                                                                                stateHolder.statusFlow.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 2), 5));
                                                                                                                                                                stateHolder.currentConfig.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 3), 5));
                                                                                                                                                                mainViewModel.enabledState.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 4), 5));
                                                                                                                                                                mainViewModel.colorState.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 5), 5));
                                                                                                                                                                mainViewModel.infoState.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 6), 5));
                                                                                                                                                                credentialsModel.usernameState.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 7), 5));
                                                                                                                                                                credentialsModel.passwordState.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 8), 5));
                                                                                                                                                                credentialsModel.uuidState.observe(lifecycleOwner, new ObserverAdapter(
                                                                                                                                                                    new ScreenCallback(screenController, 9), 5));
                                                                                                                                                                // Called last in the native setup, after every
                                                                                                                                                                // click, text binding and observer has been
                                                                                                                                                                // attached.
                                                                                                                                                                screenController.initialize();

                                                                                                                                                                // Hands the embedded WebView both handler maps, the
                                                                                                                                                                // lifecycle owner and the two models. The web path
                                                                                                                                                                // makes the same call on its root WebView with a
                                                                                                                                                                // different ReturnCallback argument.
                                                                                                                                                                WebBridgeBinder.bind((WebView) mainViews.supportWebView, lifecycleOwner, new ReturnCallback(15), viewModel, stateHolder, webMethods, androidMethods);
                                                                                                                                                                // Native bindings are built with mainViews and a
                                                                                                                                                                // null CallbackHolder, the reverse of the web
                                                                                                                                                                // binding below.
                                                                                                                                                                nextBinding = new ScreenBinding(Objects.requireNonNull((View) mainViews.rootView), mainViews, null, 12);
                                                                                                                                                                // Leaves the labelled block so control skips the
                                                                                                                                                                // missing-view error and goes on to store
                                                                                                                                                                // nextBinding.
                                                                                                                                                                break bindLayout;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // idCursor holds the id of the first required view that was not found
                Errors.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idCursor)));
                // Java's definite-assignment rules need this return. Without it, control could
                // reach the store of nextBinding with that variable unset if the helper returned
                // normally.
                return;
            }
            // The web layout's root is itself the WebView, so the cast below throws
            // ClassCastException if that layout's root is any other view type.
            View rootView = inflater.inflate(R.layout.layout_webview, null, false);
            // The return follows the error call for the same definite-assignment reason, so
            // nextBinding is never read unset.
            if (rootView == null) {
                Errors.throwNullPointer("rootView");
                return;
            }
            WebView webView = (WebView) rootView;
            // callbacks is passed as the binding's CallbackHolder, the argument the native path
            // leaves null.
            CallbackHolder callbacks = new CallbackHolder(webView, webView);
            // The same 34 web and 14 native names are bound here as on the native path.
            WebBridgeBinder.bind(webView, lifecycleOwner, new ReturnCallback(26), viewModel, stateHolder, webMethods, androidMethods);
            // No MainLayoutViews is passed here, unlike the native path.
            nextBinding = new ScreenBinding(webView, null, callbacks, 10);
        }

        // Stored only after the new screen is fully wired. If the native checks throw, the
        // previous binding stays in the field, though its cleanup was already registered.
        binding = nextBinding;

        View root = nextBinding.root;
        // Without a root there is nothing to show, so navigator is not called and the toggles are
        // not reattached.
        if (root == null) {
            return;
        }

        // navigator receives the new root each time a screen is built, so switching modes hands it
        // a different view.
        navigator.invoke(root);
        // Runs after binding is set so that it reads the new views; it acts only when the new
        // binding has mainViews.
        bindVisibilityToggles();
    }
}
