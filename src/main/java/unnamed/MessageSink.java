/*
 * Messages are written one by one; flush pushes out buffered ones.
 */
package unnamed;

/** Receives encoded messages; flush pushes out what it buffers. */
public interface MessageSink {
    void write(EncodedMessage message);

    void flush();
}
