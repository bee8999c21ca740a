/*
 * Starts and stops the VPN from a config tap. start and stop run the stored actions and send their
 * failures to one exception handler. With the primary constructor, every action is a no-op except
 * reading the selection, and failures are rethrown. The secondary constructor replaces all of
 * these with the caller's lambdas and a real connection state. StatusFlag is the boolean LiveData
 * that ClickObserver resets, and Selection holds the chosen ConfigInfo.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A config tap: it watches the status flag while it is set and logs the "config_click" analytics event. */
class ConfigClickHandler(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val statusFlag: StatusFlag,
    @JvmField val selectedConfig: Selection
) {
    /**
     * The screen's status state that a start request waits for (EventDispatcher kind 10); MainActivityProvider kind 21
     * hands it in as getState. A handler built without one has its status flag there.
     */
    val state: androidx.lifecycle.LiveData<*> get() = connectionState ?: statusFlag

    /** The screen's status state (MainActivityProvider kind 21: the connection view model's). */
    @JvmField var connectionState: androidx.lifecycle.LiveData<*>? = null
    /**
     * The default reads the Selection on each call, so it sees later changes to
     * selectedConfig.config.
     */
    private var currentConfig: () -> Any? = { selectedConfig.current() }
    private var permissionLauncher: (android.content.Intent) -> Unit = {}
    private var vpnSettingsDialog: () -> Unit = {}
    private var startService: () -> Any? = {}
    private var stopService: () -> Any? = {}
    private var hideKeyboard: () -> Unit = {}
    /**
     * The default rethrows, so without the secondary constructor, start and stop failures reach
     * the caller.
     */
    private var exceptionHandler: (Throwable) -> Unit = { throw it }

    /**
     * MainActivityProvider kind 21's connection controller: [getCurrentConfig] reads the selected config at call
     * time; [startService] and [stop] are the provider's kinds 7 and 8.
     */
    constructor(
        context: Context,
        owner: LifecycleOwner,
        getState: androidx.lifecycle.LiveData<*>,
        getCurrentConfig: () -> Any?,
        launchVpnPermission: (android.content.Intent) -> Unit,
        openVpnSettingsDialog: () -> Unit,
        startService: () -> Any?,
        stop: () -> Any?,
        hideKeyboard: () -> Unit,
        handleException: (Throwable) -> Unit,
    ) : this(context, owner, StatusFlag(), Selection(null)) {
        // The secondary constructor creates a fresh StatusFlag and an empty Selection, then
        // overwrites every default action with the caller's.
        connectionState = getState
        currentConfig = getCurrentConfig
        permissionLauncher = launchVpnPermission
        vpnSettingsDialog = openVpnSettingsDialog
        this.startService = startService
        stopService = stop
        this.hideKeyboard = hideKeyboard
        exceptionHandler = handleException
    }

    /** Launches the VPN consent screen; where no screen can take it, the VPN settings prompt opens instead. */
    fun launchVpnPermission(intent: android.content.Intent) {
        // Only ActivityNotFoundException triggers the settings fallback; any other failure
        // propagates.
        try {
            permissionLauncher(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            vpnSettingsDialog()
        }
    }

    /** Starts the VPN with the selected config (the starter tells when none is selected); failures go to the handler. */
    fun start() {
        // hideKeyboard runs outside the try, so its own failure skips the exception handler and
        // propagates.
        hideKeyboard()
        // The config tap's analytics (SwitchDispatcher kind 12) read the config being started.
        val config = currentConfig() as? ConfigModel
        // Anything that is not a ConfigModel, including null, leaves the selection null. For
        // example, id 7 with a null name becomes ConfigInfo(7, "", modeName(config)).
        selectedConfig.config = config?.let { ConfigInfo(it.id.toLong(), it.name ?: "", LogFormatter.modeName(it.config)) }
        try {
            // Throwable is caught, so errors as well as exceptions go to the handler rather than
            // the caller; stop() handles failures the same way.
            startService()
        } catch (e: Throwable) {
            exceptionHandler(e)
        }
    }

    /** Stops the running VPN; failures go to the handler. */
    fun stop() {
        try {
            stopService()
        } catch (e: Throwable) {
            exceptionHandler(e)
        }
    }

    class StatusFlag : MutableLiveData<Boolean>() {
        /**
         * Returns the latest value, which is null until one is set.
         */
        fun currentValue(): Boolean? = value

        fun addObserver(owner: LifecycleOwner, observer: ClickObserver) {
            // Delivery follows the owner's lifecycle: the observer is called only while the owner
            // is at least started and is removed when it is destroyed.
            observe(owner, observer)
        }
    }

    class Selection(@JvmField var config: ConfigInfo?) {
        /**
         * Returns the stored ConfigInfo typed as Any?, matching the type of the currentConfig
         * lambda.
         */
        fun current(): Any? = config
    }
}

/** A state's value now (EventDispatcher kind 10 reads the connection controller's state this way). */
fun androidx.lifecycle.LiveData<*>.current(): Any? = value
