/*
 * Transforms a NodeHolder to a given output size and feeds its identity into a MessageDigest for
 * cache keys.
 */
package unnamed;

import android.content.Context;
import java.security.MessageDigest;

/** Glide Transformation copy. */
public interface Transformation {
    NodeHolder transform(Context context, NodeHolder resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
