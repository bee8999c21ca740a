/*
 * An immutable holder around one CompositeResult.
 */
package unnamed;

/** Wraps the CompositeResult a provider gave. */
public final class CompositeWrapper {
    public final CompositeResult result;

    public CompositeWrapper(CompositeResult result) {
        this.result = result;
    }
}
