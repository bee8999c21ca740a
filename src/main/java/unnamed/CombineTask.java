/*
 * Holds inputs for one of two combine forms, chosen by the constructor. Only the future form,
 * which has a futures list, does any work in run().
 */
package unnamed;

/** Combines several inputs into one result: a future combine (run) or a flow combine. */
public final class CombineTask implements Runnable {
    public final Object sources;
    public final Object input;
    public final Object step;
    public final Object collector;
    public final int count;
    public final Object futures;

    public CombineTask(SourceHolder sources, InputValue input, int count, java.util.ArrayList futures) {
        this.sources = sources;
        this.input = input;
        this.count = count;
        this.futures = futures;
        // The future form leaves step and collector null.
        this.step = null;
        this.collector = null;
    }

    public CombineTask(Object[] flows, Object factory, Object step, Object collector, Object completion) {
        this.sources = flows;
        this.input = factory;
        this.step = step;
        this.collector = collector;
        // The flow form takes its count from the flows array and has no futures, so run() returns
        // at once.
        this.count = flows.length;
        this.futures = null;
    }

    /** Waits for each input future in turn, so a failed input fails the combine. */
    @Override
    public void run() {
        if (futures == null) {
            return;
        }
        for (Object future : (java.util.List) futures) {
            try {
                // getDone requires each future to be finished already and throws
                // IllegalStateException otherwise, so this runs only after all inputs are
                // complete.
                com.google.common.util.concurrent.Futures.getDone((java.util.concurrent.Future) future);
            } catch (java.util.concurrent.ExecutionException e) {
                // The first failed input in list order stops the loop, and its cause is rethrown
                // wrapped in an IllegalStateException.
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
