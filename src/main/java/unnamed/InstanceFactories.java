/*
 * Both schemas are made once, when the class loads. Whether full exists depends on ProtoRegistry
 * having found the full message class, and the private constructor means no instances are made.
 */
package unnamed;

/** The lite and full runtime's InstanceSchema (full is null when the full runtime is absent). */
public final class InstanceFactories {
    public static final InstanceSchema lite = new InstanceSchema(true);
    public static final InstanceSchema full = ProtoRegistry.fullMessageClass == null ? null : new InstanceSchema(false);

    private InstanceFactories() {
    }
}
