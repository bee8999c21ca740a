package unnamed;

/**
 * Holds a name, a kind and an enabled flag. The variant checks treat VariantBoth as matching both
 * A and B.
 */
public abstract class ScopeFlags {

    public static final LazyValue2 DEFAULT_CONVERTER;
    public final String name;

    public final ScopeKind kind;

    public final boolean enabled;

    public final boolean isVariantA() {
        return equals(VariantA.INSTANCE) || equals(VariantBoth.INSTANCE);
    }

    public final boolean isVariantB() {
        return equals(VariantB.INSTANCE) || equals(VariantBoth.INSTANCE);
    }

    static {
        IndexedFunction next = new IndexedFunction(25);

        LazyMode lazyMode = LazyMode.NONE;
        // The converter is built lazily, with no synchronization mode.
        LazyValue2 lazy = Lazies.create(lazyMode, next);
        DEFAULT_CONVERTER = lazy;
    }

    public ScopeFlags(String name, ScopeKind kind, boolean enabled) {
        this.name = name;
        this.kind = kind;
        this.enabled = enabled;
    }
}
