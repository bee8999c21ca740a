/*
 * An immutable holder: value is fixed at construction and may be null.
 */
package unnamed;

/** Holds one ready value for a provider. */
public final class ProviderWrapper {
    public final Object value;

    public ProviderWrapper(Object value) {
        this.value = value;
    }
}
