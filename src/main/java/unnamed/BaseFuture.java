package unnamed;

/** Base of the copied futures: a state slot whose kind tells whether the future was cancelled. */
public abstract class BaseFuture {
    public volatile Object state;

    public abstract boolean isCancelled();
}
