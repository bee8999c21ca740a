/*
 * Mutable holder of an array with an offset and a limit.
 */
package unnamed;

/** Glide's ByteBufferUtil.SafeArray copy: a buffer's backing array with its offset and limit. */
public final class ArraySlice {
    public Object data;
    public int offset;
    public int limit;
}
