package unnamed;

/** A future-to-future step (Guava AsyncFunction). */
public interface FutureMapper extends com.google.common.util.concurrent.AsyncFunction {
}
