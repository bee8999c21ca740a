/*
 * Wraps one of many small jobs in a single Callable: taskType picks a branch of call(), and
 * payload is cast to the type that branch needs. a() delegates to call(), so both entry points run
 * the same dispatch. Branches generate a UUID, wrap a process stream, fetch the connectivity
 * service, load a task spec, close tunnel descriptors, enqueue or reschedule work, run a Worker,
 * compute a profile value, check a thread, or perform a pending action. Every throwable, checked
 * ones included, leaves call() unchanged through rethrow.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.alrevex.config.XrayProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

public final class WorkerTask implements ir0, java.util.concurrent.Callable<Object> {
    @Override
    public final Object a() {
        return call();
    }

    @Override
    public final Object call() {
        try {
            // A payload of the wrong type fails with ClassCastException; any taskType outside 0 to
            // 12 goes to the default branch, which casts payload to PendingAction.
            switch(this.taskType) {
                case 0: {
                    UUID uuid = UUID.randomUUID();
                    return uuid.toString();
                }
                case 1: {
                    ProcessConnection connection = (ProcessConnection) this.payload;
                    // A source with no input stream throws NullPointerException before the stream
                    // is wrapped with the connection's executor, buffer size and listener.
                    return new NonblockingInputStream(Objects.requireNonNull(connection.source.getInputStream()), connection.executor, connection.bufferSize, connection.listener);
                }
                case 2: {
                    NetworkMonitor monitor = (NetworkMonitor)this.payload;
                    Object service = monitor.context.getSystemService("connectivity");
                    return (ConnectivityManager)service;
                }
                case 3:
                    return TaskLoader.load((TaskSpec)this.payload);
                case 4: {
                    TaskHost host = (SerialTaskHost)this.payload;
                    // Only queues a HostRunnable for the host; unit is returned without waiting
                    // for it to run.
                    host.getTaskQueue().enqueue(new HostRunnable(0, host));
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ParcelFileDescriptor descriptor = ((TunnelController2)this.payload).tunDescriptor;
                    // A null descriptor is skipped and any close failure is swallowed, so this
                    // branch, like cases 6 and 12, always returns unit.
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (Throwable e) {
                        }
                    }

                    return UnitValue.INSTANCE;
                }
                case 6: {
                    ParcelFileDescriptor descriptor = ((TunnelController3)this.payload).tunDescriptor;
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (Throwable e) {
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    WorkChain chain = (WorkChain)this.payload;
                    String enqueueTag = EnqueueHelper.TAG;
                    WorkRuntime workRuntime = chain.workRuntime;
                    WorkDatabase workDatabase = workRuntime.workDatabase;
                    HashSet visited = new HashSet<>();
                    visited.addAll(chain.ids);
                    HashSet prerequisites = WorkChain.prerequisitesFor(chain);
                    boolean hasCycles = false;

                    // The chain's own ids are checked against its prerequisites; any overlap means
                    // the chain depends on itself, so ids {a} with prerequisites {a, b} give a
                    // cycle.
                    for (Iterator iterator = visited.iterator(); iterator.hasNext(); ) {
                        if (prerequisites.contains((String) iterator.next())) {
                            hasCycles = true;
                            break;
                        }
                    }

                    if (!hasCycles) {
                        visited.removeAll(chain.ids);
                    }

                    if (hasCycles) {
                        // The cycle is reported before the database is touched.
                        ErrorMessages.throwIllegalState(chain, ")", "WorkContinuation has cycles (");
                        return null;
                    } else {
                        WorkConfiguration configuration = workRuntime.configuration;
                        // The limits check and the enqueue share one transaction; endTransaction
                        // in finally commits only if setTransactionSuccessful was reached, so a
                        // throw from either step rolls both back.
                        workDatabase.beginTransaction();

                        boolean needsScheduling;
                        try {
                            IntentUtils.checkLimits(workDatabase, configuration, chain);
                            needsScheduling = EnqueueHelper.enqueue(chain);
                            workDatabase.setTransactionSuccessful();
                        } finally {
                            workDatabase.endTransaction();
                        }

                        // Scheduling runs after the transaction ends, and only when enqueue
                        // reported it is needed.
                        if (needsScheduling) {
                            SchedulerRunner.schedule(configuration, workDatabase, workRuntime.schedulers);
                        }
                    }

                    return UnitValue.INSTANCE;
                }
                case 8: {
                    WorkRuntime workRuntime = (WorkRuntime)this.payload;
                    WorkDatabase workDatabase = workRuntime.workDatabase;
                    Context context = workRuntime.context;
                    String cancellerTag = JobCanceller.TAG;
                    // From API 34, all jobs of the compat scheduler are cancelled first; then
                    // pending jobs of the system JobScheduler are cancelled by id, a step skipped
                    // when the list is null or empty.
                    if (Build.VERSION.SDK_INT >= 34) {
                        JobSchedulerCompat.getScheduler(context).cancelAll();
                    }

                    JobScheduler jobScheduler = (JobScheduler)context.getSystemService("jobscheduler");
                    ArrayList pendingJobs = JobCanceller.getPendingJobs(context, jobScheduler);
                    if (pendingJobs != null && !pendingJobs.isEmpty()) {
                        Iterator iterator = pendingJobs.iterator();

                        JobInfo jobInfo;
                        while(iterator.hasNext()) {
                            jobInfo = (JobInfo)iterator.next();
                            JobCanceller.cancelJob(jobScheduler, jobInfo.getId());
                        }
                    }

                    ((Number)DatabaseRunner.execute(workDatabase, false, true, new DaoLambda(7))).intValue();
                    // Rescheduling comes after all cancellations and the database update, whose
                    // count is discarded.
                    SchedulerRunner.schedule(workRuntime.configuration, workDatabase, workRuntime.schedulers);
                    return UnitValue.INSTANCE;
                }
                case 9:
                    // Runs the Worker on the calling thread and returns its result.
                    return ((Worker)this.payload).doWork();
                case 10:
                    return XrayProfile.computeValue((XrayProfile)this.payload);
                case 11: {
                    Thread thread = (Thread)this.payload;
                    VpnCoreManager manager = VpnCoreManager.INSTANCE;
                    boolean isServerThread = false;
                    // True only when a service and a state both exist and the stored server thread
                    // is the payload thread by reference; otherwise false.
                    if (VpnCoreManager.getService() != null && VpnCoreManager.stateHolder.get() != null) {
                        if (VpnCoreManager.serverThread == thread) {
                            isServerThread = true;
                        }
                    }

                    return isServerThread;
                }
                case 12: {
                    ParcelFileDescriptor descriptor = ((SshTunnelController)this.payload).tunDescriptor;
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (Throwable e) {
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                default:
                    ((PendingAction)this.payload).perform();
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is erased, so the throwable leaves unchanged with no throws clause; the return type only
     * lets call() write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final int taskType;
    public final Object payload;
    /**
     * No check ties payload to taskType; a mismatch only surfaces as a cast failure in call().
     */
    public WorkerTask(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }
}
