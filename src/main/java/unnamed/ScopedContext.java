/*
 * Tracks a per-thread current context in LocalStorage.current, where an empty slot stands for
 * ROOT. attach makes this context current and returns the one it replaced; detach takes that
 * returned value and restores it, so attach and detach must be paired in nesting order on one
 * thread.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ScopedContext {
    public static final Logger logger;
    public static final ScopedContext ROOT;

    public static ScopedContext current() {
        ((LocalStorage) StorageHolder.instance).getClass();

        // A null slot means nothing is attached, so ROOT is returned.
        ScopedContext stored = (ScopedContext) LocalStorage.current.get();

        if (stored == null) {
            stored = ScopedContext.ROOT;
        }

        if (stored != null) {
            return (ScopedContext) stored;
        } else {
            return ScopedContext.ROOT;
        }
    }

    public final ScopedContext attach() {
        ((LocalStorage) StorageHolder.instance).getClass();
        // The previous context is read before the slot is overwritten, so the caller can later
        // hand it to detach.
        ScopedContext current = (ScopedContext) LocalStorage.current.get();

        if (current == null) {
            current = ScopedContext.ROOT;
        }

        LocalStorage.current.set(this);
        return current != null ? (ScopedContext) current : ScopedContext.ROOT;
    }

    public final void detach(ScopedContext toAttach) {
        if (toAttach != null) {
            LocalStorage hub = ((LocalStorage) StorageHolder.instance);
            {
                hub.getClass();
                ScopedContext current = (ScopedContext) LocalStorage.current.get();

                if (current == null) {
                    current = ScopedContext.ROOT;
                }
                // A mismatch means attach and detach were not nested; it is logged with a fresh
                // stack trace, but the restore below still happens.
                if (current != this) {
                    LocalStorage.logger.log(Level.SEVERE, "Context was not attached when detaching",
                            new Throwable().fillInStackTrace());
                }
            }

            // ROOT is stored as null so the slot stays empty at the top level, matching how
            // current and attach read null.
            if (toAttach == ScopedContext.ROOT) {
                LocalStorage.current.set(null);
            } else {
                LocalStorage.current.set(toAttach);
            }
        } else {
            Guards.nullArgument("toAttach");
        }
    }

    static {
        logger = Logger.getLogger(ScopedContext.class.getName());
        ROOT = new ScopedContext();
    }
}
