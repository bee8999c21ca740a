package unnamed;

/** The object a DelegatingStub stands for. */
public interface StubTarget {
}
