package unnamed;

/** Saved state of a ContinuationHost run. */
public class ContinuationState {
}
