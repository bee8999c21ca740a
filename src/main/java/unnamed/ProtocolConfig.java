/*
 * A mutable holder; format is untyped and null until assigned.
 */
package unnamed;

/** A connection's settings: the format messages are encoded in. */
public class ProtocolConfig {
    public Object format;
}
