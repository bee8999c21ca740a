/*
 * baseClass mirrors ProtoRegistry.fullMessageClass. The other three static fields are mutable:
 * factory and legacyFactory stay null and mode stays 0 until something assigns them.
 */
package unnamed;

/**
 * Protobuf's SchemaUtil holders as SchemaRegistry and ServiceHost read them. baseClass is the full runtime's message
 * class (null when absent). factory/legacyFactory are the unknown-field schemas, which this merged code types as
 * SchemaFactory, a name the build gives protobuf's composite info factory: no such schema is set here.
 */
public final class ProtoRuntime {
    public static final Class baseClass = ProtoRegistry.fullMessageClass;
    public static SchemaFactory factory;
    public static SchemaFactory legacyFactory;
    public static int mode;

    private ProtoRuntime() {
    }
}
