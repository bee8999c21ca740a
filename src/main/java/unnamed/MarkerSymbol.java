/*
 * Holds a name and a code and prints as the name in angle brackets, so "x" prints as <x>. Without
 * an equals override, markers match only by identity.
 */
package unnamed;

/** A named marker object compared by identity. */
public final class MarkerSymbol {
    public final String name;
    public final int code;

    public MarkerSymbol(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
