/*
 * A single untyped read; implementers decide where the kept value comes from.
 */
package unnamed;

/** A holder that hands out the one value it keeps (ServiceHost's getValue). */
public interface ValueSource {
    Object getValue();
}
