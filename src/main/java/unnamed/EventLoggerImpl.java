/*
 * One method that logs an event by origin, name and Bundle parameters.
 */
package unnamed;

import android.os.Bundle;

/** Analytics' event logger copy: an event of an origin with its name and parameters. */
public interface EventLoggerImpl {
    void logEvent(String origin, String name, Bundle params);
}
