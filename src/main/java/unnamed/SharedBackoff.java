/*
 * Holds a name, a static logger and an AtomicLong whose value threads update without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** A named back-off value shared between threads (grpc's AtomicBackoff), logged when it grows. */
public class SharedBackoff {
    public static Logger logger;

    public String name;
    public final AtomicLong current = new AtomicLong();
}
