/*
 * obtain reuses a record from the pool built with size 20, or makes a fresh one when the pool
 * gives none; it resets no fields itself.
 */
package unnamed;

/** ViewInfoStore's record of one item: flags (4 PRE, 8 POST) and the infos; pooled. */
public final class InfoRecord {
    public static final ObjectPool POOL = new ObjectPool(20);
    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = (InfoRecord) POOL.acquire();
        return record == null ? new InfoRecord() : record;
    }
}
