/*
 * A holder of public, mutable fields that callers read and set directly, with nothing here
 * synchronizing them. The root scope is read once from ScopeDefaults, when the class loads.
 */
package unnamed;

/** Holds the executor that delivers change notifications and the tasks queued before start-up. */
public class ConfigHolder3 {
    /**
     * No type is fixed for the executor, so callers must cast it to whatever they expect.
     */
    public Object taskExecutor;
    /** Tasks queued before start-up, each run once with the initializer scope. */
    public java.util.List<kotlin.jvm.functions.Function1<Object, Object>> pendingTasks;
    /** The container's root scope qualifier, which every definition of the app's modules names. */
    public static final Object rootScope = ScopeDefaults.rootQualifier;

    /** Glide's MultiModelLoaderFactory.build(model, data) under ServiceHost's name. */
    public DataLoader getLoader(Class modelClass, Class dataClass) {
        throw new UnsupportedOperationException("getLoader");
    }
}
