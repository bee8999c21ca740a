package unnamed;

/** Kotlin Continuation copy. */
public interface SuspendCallback {
}
