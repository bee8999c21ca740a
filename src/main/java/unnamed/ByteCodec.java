/*
 * The default toBytes throws, so an implementer must override it before it can be used.
 */
package unnamed;

/** Turns a value into bytes. */
public interface ByteCodec {
    default byte[] toBytes(Object value) {
        throw new UnsupportedOperationException("toBytes");
    }
}
