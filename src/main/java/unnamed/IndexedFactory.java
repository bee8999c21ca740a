/*
 * Creates objects by kind. Only kind 24 is handled, and each call returns a fresh DigestHolder
 * around a new SHA-256 MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Object factories picked by kind: 24 makes the SHA-256 digest holders of the disk-cache key hasher. */
public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    public Object create() {
        // Any other kind throws IllegalStateException naming that kind.
        if (kind != 24) {
            throw new IllegalStateException("No factory of kind " + kind);
        }
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this wrapping of the checked exception
            // is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
