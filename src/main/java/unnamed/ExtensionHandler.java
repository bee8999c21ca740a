/*
 * An extension schema set apart only by its lite flag, fixed at construction.
 */
package unnamed;

/** Protobuf's extension schema copy; lite is the lite runtime's, otherwise the full runtime's. */
public final class ExtensionHandler implements ExtensionSchema {
    public final boolean lite;

    public ExtensionHandler(boolean lite) {
        this.lite = lite;
    }
}
