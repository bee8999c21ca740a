package unnamed;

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
}
