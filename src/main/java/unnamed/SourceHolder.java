/*
 * A plain mutable pair of untyped fields with no behaviour of its own.
 */
package unnamed;

/** Holds a list of items and the executor that works on them (read by AllSucceededFunction). */
public class SourceHolder {
    public Object items;
    public Object executor;
}
