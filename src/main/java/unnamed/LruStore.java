/*
 * Minimal get and put contract over untyped keys and values.
 */
package unnamed;

/** Glide LruCache copy: get and put. */
public interface LruStore {
    Object get(Object key);

    Object put(Object key, Object value);
}
