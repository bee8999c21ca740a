/*
 * Holds one WARN channel that writes formatted lines straight to the Android log.
 */
package unnamed;

import android.util.Log;

/** Firebase measurement's logger copy: one channel per level; warning logs at WARN under the "FA" tag. */
public final class MeasurementLogger {
    public final Channel warning = new Channel(Log.WARN);

    /** A log level's channel: a message with one argument. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object argument) {
            // Log.println writes at the channel's priority and joins message and argument with ":
            // ". A null argument prints as null.
            Log.println(priority, "FA", message + ": " + argument);
        }
    }
}
