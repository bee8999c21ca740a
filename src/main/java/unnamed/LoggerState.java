package unnamed;

/** The logging back end's shared state record. */
public final class LoggerState {
}
