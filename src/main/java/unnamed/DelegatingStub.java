/*
 * BaseStub subclass that just keeps the StubTarget passed to it.
 */
package unnamed;

public final class DelegatingStub extends BaseStub {
    public final StubTarget delegate;

    public DelegatingStub(final StubTarget delegate) {
        this.delegate = delegate;
    }
}
