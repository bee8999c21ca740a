/*
 * An immutable pair of two Provider2 sources.
 */
package unnamed;

/** Two settings sources, the first preferred. */
public final class CompositeResult {
    public final Provider2 first;
    public final Provider2 second;

    public CompositeResult(Provider2 first, Provider2 second) {
        this.first = first;
        this.second = second;
    }
}
