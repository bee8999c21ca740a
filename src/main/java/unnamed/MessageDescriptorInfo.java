/*
 * Stores flags, default instance and syntax as given, without checks; syntax is private and read
 * through syntax(), while the other two are public fields.
 */
package unnamed;

/** Protobuf's RawMessageInfo copy: flags (bit 2: built from the default instance), default instance, syntax. */
public class MessageDescriptorInfo {
    public final int flags;
    public final MessagePrototype defaultInstance;
    private final MessageSyntax syntax;

    public MessageDescriptorInfo(int flags, MessagePrototype defaultInstance, MessageSyntax syntax) {
        this.flags = flags;
        this.defaultInstance = defaultInstance;
        this.syntax = syntax;
    }

    public MessageSyntax syntax() {
        return syntax;
    }
}
