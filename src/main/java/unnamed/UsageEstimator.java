package unnamed;

/** A parameter type of the hidden NativeInvoker.a; the app calls none of its members. */
public interface UsageEstimator {
}
