/*
 * A single holder type whose instances differ only by the int kind given at construction.
 */
package unnamed;

/** The merged companion objects of Kotlin classes (kind 14: Duration.Companion). */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(int kind) {
        this.kind = kind;
    }
}
