/*
 * An immutable triple of an adapter, the type it serves and an exactType flag, all fixed at
 * construction.
 */
package unnamed;

/** Gson TypeAdapters.newFactory copy: one adapter for one type. */
public final class SingleTypeFactory {
    public final ValueAdapter adapter;
    public final TypeReference type;
    public final boolean exactType;

    public SingleTypeFactory(ValueAdapter adapter, TypeReference type, boolean exactType) {
        this.adapter = adapter;
        this.type = type;
        this.exactType = exactType;
    }
}
