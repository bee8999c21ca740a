package unnamed;

/** Holds the executor that delivers change notifications and the tasks queued before start-up. */
public class ConfigHolder3 {
    public Object taskExecutor;
    public java.util.List pendingTasks;
}
