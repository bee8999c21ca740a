/*
 * Handles the end of a network probe's timeout. Only the probe still recorded as pending is acted
 * on: the stored timeout is lengthened, the probe's handle is removed from the host and a
 * notification is posted.
 */
package unnamed

import com.dtdomau.pro.R
import kotlin.reflect.KClass

class TimeoutNotifier(
    val timer: TimeoutSetting,
    val notifier: NotificationHelper,
    val config: ProbeConfig,
    val host: TickHost
) {

    /**
     * The probe whose timeout is awaited; it is cleared once that probe finishes.
     */
    var pending: NetworkProbe? = null

    fun onTimeoutFinished(probe: NetworkProbe) {
        // The identity check makes a finished probe that is no longer pending do nothing.
        if (pending === probe) {
            pending = null
            val setting = timer
            // Adds 300 to the current setting and stores the sum, or 0 if the sum is negative; for
            // example, 600 becomes 900.
            val extended = setting.current() + 300
            setting.store.put(if (extended < 0) 0 else extended, setting.key)
            host.remove(probe.handle)
            val titleText = TextResolver.plain(AppLabels.TIMEOUT_TITLE)
            val titleType: KClass<*> = CharSequence::class
            val title: CharSequence = when (titleType) {
                String::class -> titleText.value as CharSequence
                CharSequence::class -> titleText.resolve() as CharSequence
                else -> error("Type " + CharSequence::class + " not supported")
            }
            val messageText = TextResolver.plain(AppLabels.TIMEOUT_MESSAGE)
            val messageType: KClass<*> = CharSequence::class
            val message: CharSequence = when (messageType) {
                String::class -> messageText.value as CharSequence
                CharSequence::class -> messageText.resolve() as CharSequence
                else -> error("Type " + CharSequence::class + " not supported")
            }
            notifier.show(
                title,
                message,
                iconRes = R.drawable.ic_timeout
            )
        }
    }

}
