package unnamed;

/** A work queue of kind `kind`; it carries a listener registry and request headers. */
public class WorkQueue {
    public final int kind;
    public Object listenerRegistry;
    public java.util.Map headers;

    public WorkQueue(int kind) {
        this.kind = kind;
    }
}
