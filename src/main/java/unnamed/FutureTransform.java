package unnamed;

/** A future-to-future step (Guava AsyncFunction). */
public interface FutureTransform extends com.google.common.util.concurrent.AsyncFunction {
}
