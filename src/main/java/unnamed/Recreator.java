/*
 * registry is fixed at construction. classNames is a LinkedHashSet, so names keep insertion order
 * and a repeated name is stored once.
 */
package unnamed;

import java.util.LinkedHashSet;

/** The class names to recreate after a process restart (SavedStateRegistry's Recreator, library copy). */
public final class Recreator {
    public final Object registry;
    public final LinkedHashSet<String> classNames = new LinkedHashSet<>();

    public Recreator(Object registry) {
        this.registry = registry;
    }
}
