/*
 * A single-method callback that receives one untyped value per call.
 */
package unnamed;

/** Told of one value. */
public interface ValueCallback {
    void onValue(Object value);
}
