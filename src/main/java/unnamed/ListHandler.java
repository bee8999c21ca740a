/*
 * Carries only which runtime it serves; lite is fixed at construction, and both kinds share the
 * UnknownSchema type.
 */
package unnamed;

/** Protobuf's list-field schema copy; lite is the lite runtime's, otherwise the full runtime's. */
public final class ListHandler implements UnknownSchema {
    public final boolean lite;

    public ListHandler(boolean lite) {
        this.lite = lite;
    }
}
