package unnamed;

/** A log event of the transport; LogContent carries its payload. */
public abstract class LogEvent {
}
