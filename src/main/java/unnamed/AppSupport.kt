/*
 * Declares a command destination, a message pairing a command with text, and an object holding
 * label keys plus sendToService. sendToService routes a message by destination; Service, the only
 * destination, hands the text to the command's send with the caller's context.
 */
package unnamed

import android.content.Context

/** Where a command goes. */
enum class Destination { Service }

/** A command with its text argument. */
class CommandMessage(@JvmField val command: ServiceCommand, @JvmField val content: String)

/** The labels TaskRunnable shows, and the command channel to the VPN service. */
object AppSupport {
    /**
     * Each field points to an AppLabels key, so callers reach these labels through AppSupport.
     */
    @JvmField val unknownError: StringKey = AppLabels.UNEXPECTED_ERROR
    @JvmField val actionFailed: StringKey = AppLabels.ERROR
    @JvmField val adsTimeoutTitle: StringKey = AppLabels.ADS_CONNECTION_ENDING_TITLE
    @JvmField val adsTimeoutMessage: StringKey = AppLabels.ADS_CONNECTION_ENDING_MESSAGE
    @JvmField val refreshSuccess: StringKey = AppLabels.CONFIG_UPDATED
    @JvmField val verifySuccess: StringKey = AppLabels.APP_CONFIG_UPDATED

    /** Sends [message] to [destination]: the command broadcast the service listens to. */
    @JvmStatic
    fun sendToService(context: Context, destination: Destination, message: CommandMessage) {
        when (destination) {
            Destination.Service -> message.command.send(context, message.content)
        }
    }
}
