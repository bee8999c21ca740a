/*
 * Carries only a flag that chooses between the lite and full runtime; InstanceFactories makes one
 * of each.
 */
package unnamed;

/** Protobuf's new-instance schema copy; lite is the lite runtime's, otherwise the full runtime's. */
public final class InstanceSchema implements MapSchema {
    public final boolean lite;

    public InstanceSchema(boolean lite) {
        this.lite = lite;
    }
}
