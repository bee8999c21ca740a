/*
 * Base for a mode that carries a name, a ScopeKind and a flag, with a shared lazy converter built
 * on first use. The variant checks compare this object with singleton instances, and VariantBoth
 * counts as both A and B.
 */
package unnamed;

public abstract class ScopeFlags {

    public static final kotlin.Lazy DEFAULT_CONVERTER;
    public final String name;

    public final ScopeKind kind;

    public final boolean enabled;

    public final boolean isVariantA() {
        // Uses equals, so a subclass that overrides equals changes the result.
        return equals(VariantA.INSTANCE) || equals(VariantBoth.INSTANCE);
    }

    public final boolean isVariantB() {
        return equals(VariantB.INSTANCE) || equals(VariantBoth.INSTANCE);
    }

    static {
        IndexedFunction next = new IndexedFunction(25);

        // NONE mode adds no synchronization, so first use of DEFAULT_CONVERTER must not race
        // between threads.
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.NONE;
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(lazyMode, next);
        DEFAULT_CONVERTER = lazy;
    }

    /** The credential this mode asks for (read by the starter's checks). */
    public final ScopeKind getAuthType() {
        return kind;
    }

    /** Whether this mode needs a password. */
    public final boolean getRequiresPassword() {
        return enabled;
    }

    public ScopeFlags(String name, ScopeKind kind, boolean enabled) {
        this.name = name;
        this.kind = kind;
        this.enabled = enabled;
    }
}
