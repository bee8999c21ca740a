package unnamed;

/** A request handed to a library call. */
public interface Request {
}
