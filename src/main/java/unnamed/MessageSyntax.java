/*
 * Names the three syntaxes a message schema may be declared in.
 */
package unnamed;

/** Protobuf's ProtoSyntax copy. */
public enum MessageSyntax {
    PROTO2, PROTO3, EDITIONS
}
