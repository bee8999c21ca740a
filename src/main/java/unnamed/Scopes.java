/*
 * DEFAULT is one shared anonymous Scope, equal only to itself, whose toString gives "DEFAULT".
 */
package unnamed;

/** The shared scopes. */
public final class Scopes {
    private Scopes() {}

    public static final Scope DEFAULT = new Scope() {
        @Override
        public String toString() {
            return "DEFAULT";
        }
    };
}
