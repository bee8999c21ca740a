/*
 * run records the running thread so interruptTask can reach it while runTask executes. Any
 * throwable, including Errors, goes to onFailure instead of escaping run.
 */
package unnamed;

/** A task that runs once and can be interrupted while it runs. */
public abstract class InterruptibleTask implements Runnable {
    private volatile Thread runner;

    public abstract void runTask() throws Exception;

    public abstract void onFailure(Throwable error);

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            runTask();
        } catch (Throwable e) {
            onFailure(e);
        } finally {
            // Cleared afterwards, so a later interruptTask does nothing instead of interrupting
            // whatever the thread runs next.
            runner = null;
        }
    }

    public final void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
