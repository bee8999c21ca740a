/*
 * When run, it hands its token to the processor's startWork; the processor does the starting, and
 * run reads no field besides processor and token.
 */
package unnamed;

/** WorkManager StartWorkRunnable: asks the processor to start the token's work. */
public final class StartTask implements Runnable {
    public final Processor processor;
    public final WorkToken token;
    public final boolean stopInsteadOfStart;
    public final int reason;

    public StartTask(Processor processor, WorkToken token, boolean stopInsteadOfStart, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInsteadOfStart = stopInsteadOfStart;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.startWork(token);
    }
}
