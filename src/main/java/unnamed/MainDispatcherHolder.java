/*
 * Chooses the coroutine dispatcher stored in MAIN_DISPATCHER once, during class initialisation.
 * FallbackExecutor is used unless the kotlinx.coroutines.main.delay system property parses as
 * true. In that case the loaded main dispatcher is taken if present.
 */
package unnamed;

public abstract class MainDispatcherHolder {

    public static final CoroutineDispatcherBase MAIN_DISPATCHER;

    static {
        int processors = CoroutineEnv.processors;
        String delayOptIn = null;
        try {
            delayOptIn = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property not readable; treated as unset
        }
        CoroutineDispatcherBase dispatcher;
        // Unset, unreadable, or any value other than "true" in any letter case selects the
        // fallback.
        if (delayOptIn != null ? !Boolean.parseBoolean(delayOptIn) : true) {
            dispatcher = FallbackExecutor.INSTANCE;
        } else {
            SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainDispatcherBase main = MainLoader.dispatcher;
            dispatcher = main;
            // A true property still falls back when no main dispatcher was loaded.
            if (dispatcher == null) {
                dispatcher = FallbackExecutor.INSTANCE;
            }
        }
        MAIN_DISPATCHER = dispatcher;
    }
}
