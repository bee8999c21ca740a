/*
 * Holds process-wide static state created once at class load: a lock object, a volatile slot for
 * one RegistryInstance and an atomic counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalRegistry {

    public static final Object LOCK;
    public static volatile RegistryInstance instance;
    public static final AtomicInteger counter;

    static {
        LOCK = new Object();
        new AtomicReference();
        counter = new AtomicInteger();
    }
}
