/*
 * A base class that holds an optional token holder, fixed at construction, and a Task2 created for
 * each instance. poll is a static pass-through that waits on the shared TaskQueue. It also
 * supports message subclasses: a static per-class registry of default instances, a dispatch hook
 * keyed by method number, and an unknownFields field that starts at
 * UnknownFieldSet.DEFAULT_INSTANCE. Subclasses override dispatch.
 */
package unnamed;

/** A source of queued tasks; it may carry a token holder. */
public class TaskSource {
    public final ObjectHolder token;
    /** The task this source completes. */
    public final Task2 task = new Task2();

    public TaskSource() {
        // The no-argument form leaves token null, so readers must check for null.
        this.token = null;
    }

    public TaskSource(ObjectHolder token) {
        this.token = token;
    }

    /** Takes the next queued task, waiting while the queue is empty. */
    public static TaskQueue poll() throws InterruptedException {
        return TaskQueue.take();
    }

    /** The default instances of the protobuf-lite message copies that extend this class, by class. */
    public static final java.util.concurrent.ConcurrentHashMap<Class<?>, Object> defaultInstances =
            new java.util.concurrent.ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, Object defaultInstance) {
        // ConcurrentHashMap rejects null keys and values, so both arguments must be non-null, and
        // registering a class again replaces its earlier instance.
        defaultInstances.put(messageClass, defaultInstance);
    }

    /** A message copy's dynamic method by number (GeneratedMessageLite.dynamicMethod); only messages have one. */
    public Object dispatch(int methodId) {
        // The base class always throws here, naming the runtime class, so only an overriding
        // subclass can answer.
        throw new UnsupportedOperationException("not a message: " + getClass().getName());
    }

    /** A protobuf-lite message copy's unknown fields (GeneratedMessageLite.unknownFields). */
    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;
}
