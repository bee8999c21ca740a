/*
 * Holds a holder and a substream as untyped, mutable public fields for one drain task.
 */
package unnamed;

/** grpc's RetriableStream task that drains a substream: its holder and substream. */
public class DrainTask {
    public Object holder;
    public Object substream;
}
