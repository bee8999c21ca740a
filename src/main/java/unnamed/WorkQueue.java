package unnamed;

/** A work queue of kind `kind`; it carries a listener registry and request headers. */
public class WorkQueue {
    public final int kind;
    public Object listenerRegistry;
    /** The dispatcher whose cache entries this queue's handles close (CacheEntryHandle). */
    public Object dispatcher;
    public java.util.Map headers;

    public WorkQueue(int kind) {
        this.kind = kind;
    }
}
