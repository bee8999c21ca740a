/*
 * Class initialization probes once for the full runtime. The lite handler always exists, but the
 * full one is built only when that probe finds the class.
 */
package unnamed;

/** Protobuf's SchemaUtil holders: the full runtime's message class (null when absent) and the unknown-field schemas. */
public final class ProtoRegistry {
    public static final Class fullMessageClass = fullClass();
    public static final UnknownFieldsHandler liteUnknownFields = new UnknownFieldsHandler(true);
    /**
     * Null whenever fullMessageClass is null, so callers must check it first.
     */
    public static final UnknownFieldsHandler fullUnknownFields = fullMessageClass == null ? null : new UnknownFieldsHandler(false);

    private ProtoRegistry() {
    }

    private static Class fullClass() {
        try {
            return Class.forName("com.google.protobuf.GeneratedMessageV3");
        } catch (Throwable e) {
            // Any Throwable, including linkage errors, counts as the class being absent.
            return null;
        }
    }
}
