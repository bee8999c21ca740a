/*
 * Wraps one Key as a value object for use as a map key.
 */
package unnamed;

public final class AssetPair {
  public final Key key;

  public final boolean equals(Object obj) {
    if (obj instanceof AssetPair) {
      AssetPair other = (AssetPair)obj;
      if ("/assets/".equals("/assets/")) {
        // Keys are compared by reference, so two distinct Key objects that are equal() still give
        // unequal pairs.
        return other.key == this.key;
      }
    }
    return false;
  }

  public final int hashCode() {
    return this.key.hashCode() ^ 0xE85539FD;
  }

  public final String toString() {
    return "Pair{/assets/ " + this.key + "}";
  }

  public AssetPair(Key key) {
    this.key = key;
  }
}
