/*
 * Wraps a byte array; get returns that same array instance.
 */
package unnamed;

/** Glide's BytesResource copy: holds a byte array. */
public final class ByteArrayResource implements HeldResource {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
