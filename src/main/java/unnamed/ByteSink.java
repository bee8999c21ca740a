package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends HandlerState, WritableByteChannel {

  @Override
  void flush();

  /**
   * Each write returns this sink so calls can be chained.
   */
  ByteSink writeByte(int i);

  ByteSink write(byte[] bytes);

  ByteSink writeByteString(ImmutableBytes byteString);

  ByteSink writeShort(int i);

  ByteSink writeInt(int i);

  ByteSink writeUtf8(String text);

    /** Writes length bytes of value from offset (protobuf's ByteOutput.write); an I/O failure is rethrown unchecked. */
    default void write(int offset, byte[] value, int length) {
        try {
            write(java.nio.ByteBuffer.wrap(value, offset, length));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
