package unnamed;

/** A parameter type of the hidden NativeInvoker.a; its members are not seen in the first commit. */
public interface UsageEstimator {
}
