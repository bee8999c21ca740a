/*
 * Gives existing classes and function types extra names, so code written against these names
 * compiles against the same classes. A typealias makes no new type, so values pass between the
 * alias and the original with no conversion. The file also adds get and set extensions to
 * MutableLiveData, which read and write its value property.
 */
package unnamed

// Names TaskRunnable uses for classes the project already has (one thing, several names).

/** The label facade (ConfigStore's companion: get/format a StringKey). */
typealias StringProvider = ConfigStore

/** The commands the app's parts broadcast to each other. */
typealias ServiceCommand = TileCommand

/** The ads-timer tick: its context, the "time is ending" warning flag and its scheduled handle. */
typealias TimerTick = NetworkProbe

/** A value delivered once (the snack and notice events). */
typealias Event<T> = ConsumableEvent<T>

/** A callback run once a background step is done (a Kotlin `() -> Unit` reference). */
typealias Completion = () -> Any?

/** A one-argument callback: a progress/feedback setter (EventDispatcher, a bound function reference). */
typealias ProgressState = (Any?) -> Any?

/** The connection states (its [ConnectionState.label] is the status text). */
typealias ConnState = ConnectionState

/** A one-argument state transform (SwitchDispatcher kind 11 over the status). */
typealias StateUpdate = ActionConsumer

/** The device's id. */
typealias DeviceInfo = AppPrefs

/** The receiver the app registers for its interaction broadcasts. */
typealias AirplaneModeReceiver = CallbackReceiver

/** The VPN configuration. */
typealias VpnConfig = XrayConfig

/** The held value (a state holder's get, as the dispatchers call it). */
fun <T> androidx.lifecycle.MutableLiveData<T>.get(): T? = value

/** Sets the held value (main thread). */
fun <T> androidx.lifecycle.MutableLiveData<T>.set(newValue: T) {
    // Writes through LiveData's value setter, which notifies active observers and throws
    // IllegalStateException when called off the main thread.
    value = newValue
}

/** The view models' shared scheduled pool. */
typealias Background = Scheduler
