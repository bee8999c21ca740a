package unnamed;

/** A callback posted to a handler. */
public abstract class PendingCallback implements Runnable {
}
