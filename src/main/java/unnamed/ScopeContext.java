package unnamed;

/** The coroutine scope a DataStore runs in. */
public interface ScopeContext {
}
