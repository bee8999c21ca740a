/*
 * Carries a single final flag, fixed by the constructor, that selects between the two runtimes'
 * handling.
 */
package unnamed;

/** Protobuf's unknown-field schema copy; lite is the lite runtime's, otherwise the full runtime's. */
public final class UnknownFieldsHandler {
    public final boolean lite;

    public UnknownFieldsHandler(boolean lite) {
        this.lite = lite;
    }
}
