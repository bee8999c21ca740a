/*
 * A bare holder of one int kind. It has no equals override, so two instances of the same kind are
 * still distinct objects.
 */
package unnamed;

/**
 * A value picked by kind (R8-merged enum-like constants): a stop reason for WorkManager, a flag set for a composed
 * service. Kotlin files of package unnamed that mean kotlin.collections.IndexedValue import it by name.
 */
public final class IndexedValue {
    public final int kind;

    public IndexedValue(int kind) {
        this.kind = kind;
    }
}
