/*
 * Declaration order sets the ordinals: USERNAME is 0 and UUID is 1.
 */
package unnamed;

/** The credential a connection mode asks of the user. */
public enum ScopeKind {
    USERNAME,
    UUID
}
