/*
 * Shares one empty ByteSlice, built over a zero-length array with both int arguments 0.
 */
package unnamed;

public abstract class EmptyBytes {
    public static final ByteSlice EMPTY = new ByteSlice(new byte[0], 0, 0);
}
