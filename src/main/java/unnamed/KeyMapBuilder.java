/*
 * Holds two insertion-ordered key maps and an executor, all public and mutable, so whoever fills
 * it decides which map each key lands in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

/** The keys of a context map, split into single and repeating ones, with the executor it reports on. */
public final class KeyMapBuilder {
    public static final Object SINGLE = "single";
    public static final Object REPEATING = "repeating";

    public Executor executor;
    public final LinkedHashMap<Object, Object> singleKeys = new LinkedHashMap<>();
    public final LinkedHashMap<Object, Object> repeatingKeys = new LinkedHashMap<>();
}
