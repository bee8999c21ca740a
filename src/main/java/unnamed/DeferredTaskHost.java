/*
 * Mutable holder whose delegate starts null and must be set before the posted task reads it.
 */
package unnamed;

/** A holder of a host whose pending tasks a posted task runs. */
public class DeferredTaskHost {
    public TaskHost delegate;
}
