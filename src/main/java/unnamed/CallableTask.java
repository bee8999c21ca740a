/*
 * Runs a Callable through a CallableRunner held in task. run and afterDone both clear task, so a
 * run after completion does nothing. Each method reads the volatile task once into a local, so a
 * concurrent clear cannot lead to a call on null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableTask extends AbstractTaskFuture implements RunnableFuture {

    public volatile InterruptibleTask task;

    public CallableTask(Callable callable) {
        task = new CallableRunner(this, callable);
    }

    @Override
    public final void afterDone() {
        InterruptibleTask currentTask;
        // Interrupts the runner only when the future was cancelled with interruption and a runner
        // is still present.
        if (wasInterrupted() && (currentTask = task) != null) {
            currentTask.interruptTask();
        }
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        InterruptibleTask currentTask = this.task;
        if (currentTask != null) {
            return "task=[" + currentTask + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void run() {
        InterruptibleTask currentTask = this.task;
        if (currentTask != null) {
            currentTask.run();
        }
        this.task = null;
    }

    public CallableTask() {}
}
