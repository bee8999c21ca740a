/*
 * The invoke and getResult defaults both just call run(). An implementation that overrides
 * getResult to call run() must also override run(), or the two recurse.
 */
package unnamed;

/**
 * A unit of work that gives a value when run (or, for a pending result, the result). It is an
 * {@link Action} too: invoke() runs it, so the main-thread and background runners take it.
 */
public interface Task extends Action {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }

    /** Play Tasks' getResult: the task's value. */
    default Object getResult() {
        return run();
    }
}
