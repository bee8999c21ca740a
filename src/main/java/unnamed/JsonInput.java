/*
 * Abstract reader operations: peek a token kind, skip a null, read a string, report the path.
 */
package unnamed;

/** Gson JsonReader copy: the reads BigDecimalTypeAdapter makes. */
public abstract class JsonInput {
    public abstract int peekKind();

    public abstract void skipNullValue();

    public abstract String readString();

    public abstract String path(boolean previous);
}
