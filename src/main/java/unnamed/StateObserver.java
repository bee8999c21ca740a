package unnamed;

/** Observes a lifecycle for a target; {@code kind} says what it does for it. */
public class StateObserver {
    public final int kind;
    public final LifecycleTracker owner;
    public final Object target;

    public StateObserver(int kind, LifecycleTracker owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
