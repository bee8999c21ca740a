package unnamed;

/**
 * Base class holding an integer code set at construction.
 */
public abstract class CodeHolder {

    /** The code captured at construction. */
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }

}
