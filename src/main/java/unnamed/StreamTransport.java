/*
 * One method returning the currently active stream flow states as an array.
 */
package unnamed;

/** The streams of a connection, for flow control. */
public interface StreamTransport {
    StreamFlowState[] getActiveStreams();
}
