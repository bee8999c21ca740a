package unnamed;

/**
 * Builds a fresh result from both providers on every get call. Nothing is cached between calls.
 */
public final class CompositeSupplier implements Supplier2 {

    public final int kind;

    public final Provider first;

    public final Provider second;

    public CompositeSupplier(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Kind 0 yields a CompositeResult and every other kind yields a FractionSource. In both
        // cases the first provider is queried before the second.
        switch (this.kind) {
            case 0:
                FirstSource firstSource = (FirstSource) this.first.get();
                SecondSource secondSource = (SecondSource) this.second.get();
                return new CompositeResult(firstSource, secondSource);
            default:
                SourcePart firstPart = (SourcePart) this.first.get();
                SourcePart secondPart = (SourcePart) this.second.get();
                return new FractionSource(firstPart, secondPart);
        }
    }
}
