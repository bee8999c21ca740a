/*
 * A Callable that carries a kind and an owner.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Callables picked by kind (R8-merged lambdas); kind 1 is Crashlytics' settings fetch, which this app never reaches. */
public final class IndexedCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public IndexedCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        // Throws UnsupportedOperationException for every kind, with the kind in the message; for
        // example, kind 1 gives "library copy step 1 is not part of this app".
        throw new UnsupportedOperationException("library copy step " + kind + " is not part of this app");
    }
}
