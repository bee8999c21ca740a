/*
 * Keys feed their bytes into a digest, so equal keys must write equal bytes.
 */
package unnamed;

import java.security.MessageDigest;

/** A disk-cache key (Glide Key): writes its identity into a digest. */
public interface DiskKey {
    void writeTo(MessageDigest digest);
}
