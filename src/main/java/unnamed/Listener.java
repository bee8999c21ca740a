package unnamed;

/** A listener held in the listener registry. */
public interface Listener {
}
