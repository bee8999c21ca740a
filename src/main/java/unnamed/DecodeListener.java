/*
 * Decoder callback contract, where implementers also receive the bitmap pool along with the
 * decoded bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** Glide Downsampler.DecodeCallbacks: reset before decoding bounds, onBitmapLoaded after decoding. */
public interface DecodeListener {
    void reset();

    void onBitmapLoaded(BitmapPool pool, Bitmap bitmap);
}
