/*
 * One shared, immutable empty List, typed raw so it serves any element type.
 */
package unnamed;

/** The shared empty list. */
public final class EmptyListHolder {
    private EmptyListHolder() {}

    public static final java.util.List INSTANCE = java.util.Collections.emptyList();
}
