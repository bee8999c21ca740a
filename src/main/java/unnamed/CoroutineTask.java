/*
 * Two-argument function object holding a SessionInitializer, its ActivityCallbacks, a completion
 * and a kind, all final and set once at construction. invoke takes a scope and a continuation, in
 * the shape of a suspend block's Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Firebase Sessions' start-up coroutine body copy (kind 9: SessionInitializer's, with its lifecycle callbacks), a
 * suspend block launched on the background scope.
 */
public final class CoroutineTask implements Function2<Object, Object, Object> {
    public final SessionInitializer owner;
    public final ActivityCallbacks callbacks;
    public final Object completion;
    public final int kind;

    public CoroutineTask(SessionInitializer owner, ActivityCallbacks callbacks, Object completion, int kind) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("kind " + kind);
    }
}
