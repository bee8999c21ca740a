package unnamed;

/** A store the Firebase component graph provides. */
public class Store {
    /** The stored values by key. */
    public final java.util.Map<Object, Object> values = new java.util.HashMap<>();
}
