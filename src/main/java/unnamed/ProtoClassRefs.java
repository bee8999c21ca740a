/*
 * Exposes the runtime's lite message base class for reflective checks; the private constructor
 * prevents instances.
 */
package unnamed;

/** Protobuf's lite message base class, as ServiceHost's factory reads it. */
public final class ProtoClassRefs {
    public static final Class messageClass = com.google.protobuf.GeneratedMessageLite.class;

    private ProtoClassRefs() {
    }
}
