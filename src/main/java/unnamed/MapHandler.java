/*
 * Carries only the lite flag and adds no methods of its own to FieldChecker.
 */
package unnamed;

/** Protobuf's map-field schema copy; lite is the lite runtime's, otherwise the full runtime's. */
public final class MapHandler implements FieldChecker {
    public final boolean lite;

    public MapHandler(boolean lite) {
        this.lite = lite;
    }
}
