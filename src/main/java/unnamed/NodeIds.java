/*
 * A shared counter starting at a boxed Long zero in an AtomicReference.
 */
package unnamed;

/** The counter nodes take their ids from. */
public final class NodeIds {
    private NodeIds() {}

    public static final java.util.concurrent.atomic.AtomicReference counter = new java.util.concurrent.atomic.AtomicReference(0L);
}
