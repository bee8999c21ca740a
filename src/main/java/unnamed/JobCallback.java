/*
 * A plain mutable holder of a flag and two executors, all unset until assigned.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Glide EngineJob's executors for rescheduled decode jobs. */
public final class JobCallback {
    public boolean useUnlimitedPool;
    public Executor unlimitedExecutor;
    public Executor sourceExecutor;
}
