/*
 * Pairs one MessageDigest with a pool slot. A digest keeps state between update calls, so one
 * holder serves one user at a time.
 */
package unnamed;

import java.security.MessageDigest;

/** A pooled message digest (Glide SafeKeyGenerator.PoolableDigestContainer). */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
