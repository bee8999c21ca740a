/*
 * Wraps any payload object, null included, as an immutable log event.
 */
package unnamed;

/** A log event with its content. */
public final class LogContent extends LogEvent {
    public final Object content;

    public LogContent(Object content) {
        this.content = content;
    }
}
