/*
 * Holds one SchedulerDispatcher, made once at class load and shared by every reader.
 */
package unnamed;

/** The registered dispatchers. */
public final class DispatcherRegistry {
    private DispatcherRegistry() {}

    public static final SchedulerDispatcher defaultDispatcher = new SchedulerDispatcher();
}
