package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;

/**
 * key and descriptor are dereferenced in equals, so both must be set before a key is compared;
 * qualifier may be null.
 */
public final class CacheKey {
  public String key;
  public IdentityMapWrapper descriptor;
  public Qualifier qualifier;

  public final boolean equals(Object other) {
    if (other instanceof CacheKey) {
      CacheKey otherKey = (CacheKey) other;
      if (key.equals(otherKey.key) && descriptor.equals(otherKey.descriptor)
          && Objects.equals(qualifier, otherKey.qualifier)) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    // The fixed null slot still contributes to the hash, so equal keys always hash alike.
    return Objects.hash(key, descriptor, null, qualifier);
  }

  /** Keys handed back after a lookup, reused by obtain. */
  public static final ArrayDeque POOL = new ArrayDeque();

  /** A key for the model (by its text), taken from POOL when one is free. */
  public static CacheKey obtain(Object model) {
    CacheKey key;
    synchronized (POOL) {
      key = (CacheKey) POOL.poll();
    }
    if (key == null) {
      key = new CacheKey();
    }
    key.key = String.valueOf(model);
    key.descriptor = IdentityMapWrapper.EMPTY;
    key.qualifier = null;
    return key;
  }
}
