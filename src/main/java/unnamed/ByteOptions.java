/*
 * Keeps the int array trie as given; the constructor stores the array reference without copying
 * it.
 */
package unnamed;

/** okio's Options, copied into the app: the byte-prefix trie BufferSupport.selectPrefix walks. */
public final class ByteOptions {
    public final int[] trie;

    public ByteOptions(int[] trie) {
        this.trie = trie;
    }
}
