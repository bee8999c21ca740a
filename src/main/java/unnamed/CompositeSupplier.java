/*
 * A Marker supplier that combines two providers. Each get call reads first and then second, and
 * combines the two values into a CompositeResult for kind 0 or into a FractionSource for any other
 * kind.
 */
package unnamed;

public final class CompositeSupplier implements Marker {

    public final int kind;

    public final Provider3 first;

    public final Provider3 second;

    public CompositeSupplier(Provider3 first, Provider3 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Provider2 firstSource = (Provider2) this.first.get();
                Provider2 secondSource = (Provider2) this.second.get();
                return new CompositeResult(firstSource, secondSource);
            default:
                Provider2 firstPart = (Provider2) this.first.get();
                Provider2 secondPart = (Provider2) this.second.get();
                return new FractionSource(firstPart, secondPart);
        }
    }
}
