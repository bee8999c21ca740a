/*
 * legacyBase is read once, when this class is initialized, from ProtoRegistry.fullMessageClass,
 * and it does not follow later changes.
 */
package unnamed;

/** Protobuf's legacy (full runtime) message base class; null when that runtime is absent. */
public final class LegacyMessages {
    public static final Class legacyBase = ProtoRegistry.fullMessageClass;

    private LegacyMessages() {
    }
}
