/*
 * Insets whose identity is the wrapped WindowInsets: equals and hashCode both defer to it, so the
 * host wrapper plays no part in either.
 */
package unnamed;

/** Insets backed by platform WindowInsets. */
public class PlatformInsetsImpl extends InsetsImpl {
    public final android.view.WindowInsets platformInsets;

    public PlatformInsetsImpl(WindowInsetsWrapper host, android.view.WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    @Override
    public boolean equals(Object other) {
        // Null-safe: two instances that both hold null insets compare equal.
        return other instanceof PlatformInsetsImpl && java.util.Objects.equals(platformInsets, ((PlatformInsetsImpl) other).platformInsets);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(platformInsets);
    }
}
