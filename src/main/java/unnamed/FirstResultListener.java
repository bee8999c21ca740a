/*
 * Holds what a first-to-finish listener needs: the result to complete, a shared flag, a token
 * source and a kind that selects the behaviour.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 0: completes [result] from the first task to finish; the flag lets only the first one through. */
public final class FirstResultListener {
    public final TaskSource result;
    /**
     * Only one winner among the racing listeners is possible if every one of them holds this same
     * instance.
     */
    public final AtomicBoolean completed;
    public final TokenSource tokens;
    public final int kind;

    public FirstResultListener(TaskSource result, AtomicBoolean completed, TokenSource tokens, int kind) {
        this.result = result;
        this.completed = completed;
        this.tokens = tokens;
        this.kind = kind;
    }
}
