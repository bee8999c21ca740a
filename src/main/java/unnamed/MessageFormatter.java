/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

/** Turns log data into the published message text. */
public interface MessageFormatter {
    String format(LogData data);
}
