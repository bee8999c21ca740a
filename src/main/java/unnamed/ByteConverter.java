/*
 * Converts between raw bytes and a data object, and names the data's class.
 */
package unnamed;

/** Glide's ByteArrayLoader.Converter copy: bytes to the data and back. */
public interface ByteConverter {
    Object fromBytes(byte[] bytes);

    byte[] toBytes(Object data);

    Class dataClass();
}
