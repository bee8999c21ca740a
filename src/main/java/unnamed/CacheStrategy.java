/*
 * Subclasses implement a single yes-or-no decision keyed on an untyped data source value.
 */
package unnamed;

/** Glide DiskCacheStrategy: whether data from a source is written to the disk cache. */
public abstract class CacheStrategy {
    public abstract boolean isDataCacheable(Object dataSource);
}
