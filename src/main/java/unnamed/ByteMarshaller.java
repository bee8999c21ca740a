package unnamed;

/** gRPC Metadata's binary-safe string marshaller copy: a value to bytes and back. */
public interface ByteMarshaller {
    byte[] percentEncode(Object value);

    Object percentDecode(byte[] serialized);
}
