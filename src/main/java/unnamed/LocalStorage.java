/*
 * current is a ThreadLocal, so each thread sees only the value it set, and null until then; logger
 * is shared and named after this class.
 */
package unnamed;

import java.util.logging.Logger;

/** gRPC's ThreadLocalContextStorage: the context attached to the current thread. */
public final class LocalStorage {
    public static final Logger logger = Logger.getLogger(LocalStorage.class.getName());
    public static final ThreadLocal<Object> current = new ThreadLocal<>();
}
