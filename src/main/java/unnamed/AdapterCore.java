/*
 * Holds a final element array; the no-argument constructor leaves it null.
 */
package unnamed;

/** Base adapter over an optional element array. */
public class AdapterCore {
    public final ElementArray elements;

    public AdapterCore() {
        this.elements = null;
    }

    public AdapterCore(ElementArray elements) {
        this.elements = elements;
    }
}
