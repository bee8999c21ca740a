/*
 * An interface for showing an error message, with static helpers that either log failures or throw
 * them.
 */
package unnamed

import android.content.Context
import android.util.Log

/** Shows an error to the user; its static side reports and raises errors. */
interface ErrorReporter {
    fun showError(message: String)

    companion object {
        /** Records a failure for crash reporting: here it goes to the log (no crash backend). */
        @JvmStatic
        fun report(context: Context, error: Throwable) {
            // Only logs the error; the context is not read.
            Log.e("ErrorReporter", "Reported error", error)
        }

        @JvmStatic
        fun fail(vararg parts: Any?): Nothing {
            val builder = StringBuilder()
            for (part in parts) {
                // Int parts are appended as characters, not as numbers: fail("a", 66) builds "aB".
                if (part is Int) builder.append(part.toChar()) else builder.append(part)
            }
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

        @JvmStatic
        fun reportError(message: String) {
            // Logs at warning level and returns, unlike the throwing helpers.
            Log.w("ErrorReporter", message)
        }
    }
}
