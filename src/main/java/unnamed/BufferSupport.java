/*
 * Helpers that read from a SegmentedBuffer whose segments are linked in a ring starting at head.
 * readLine consumes one line, given the offset of its "\n" byte. selectPrefix matches the buffer's
 * leading bytes against a ByteOptions trie by reading segment fields only, and moves no buffer
 * position. The two static tables are built once, when the class loads.
 */
package unnamed;

public abstract class BufferSupport {
    /**
     * The sixteen lowercase hexadecimal digit characters as bytes, so each digit value is also its
     * index.
     */
    public static final byte[] HEX_DIGITS;
    /**
     * Entry i holds the largest decimal value with i digits; for example, index 3 holds 999. Index
     * 0 holds -1 and the last entry is Long.MAX_VALUE.
     */
    public static final long[] SIZE_TABLE;

    /**
     * newline is the offset of the "\n" byte from the start of the buffer. The line is returned
     * without its terminator, and the terminator is consumed. For "ab\r\n", newline is 3 and byte
     * 2 is 13, so "ab" is read and 2 bytes are skipped.
     */
    public static final String readLine(long newline, SegmentedBuffer buffer) {
        String line;
        // At offset 0 there is no earlier byte to check, so the line is empty and only the "\n" is
        // skipped.
        if (newline > 0L) {
            long beforeNewline = newline - 1L;
            // a "\r" before the "\n" is dropped together with it
            if ((byte) 13 == buffer.getByte(beforeNewline)) {
                line = buffer.readString(beforeNewline, TextCharsets.DEFAULT);
                buffer.skip(2L);
                return line;
            }
        }

        // Reading newline bytes stops just before the "\n", and skip(1) then drops it.
        line = buffer.readString(newline, TextCharsets.DEFAULT);
        buffer.skip(1L);
        return line;
    }

    /**
     * Walks the options trie over the buffer's segments. Returns the index of the matched option,
     * the last seen prefix index on a mismatch, or -2 when the data ran out and selectTruncated is set.
     */
    public static final int selectPrefix(SegmentedBuffer buffer, ByteOptions options, boolean selectTruncated) {
        // An empty buffer has no head and is handled in the branches at the end: -2 with
        // selectTruncated, otherwise -1.
        BufferSegment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            int[] trie = options.trie;
            BufferSegment segment = head;
            int prefixIndex = -1;
            int triePos = 0;

            navigate:
            while (true) {
                // Each trie node begins with two ints: a count (negative for scan, positive for
                // select) and the option index that ends at this node, or -1. After this step
                // triePos points past both.
                int prefixPos = triePos + 1;
                int scanOrSelect = trie[triePos];
                triePos += 2;
                int possiblePrefixIndex = trie[prefixPos];
                // Keeps the index of the longest option that is a prefix of the bytes matched so
                // far; this is what a mismatch returns.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }

                // segment becomes null once the walk wraps back to head, meaning every buffered
                // byte was matched. Leaving the loop then reports truncation or the last prefix.
                if (segment == null) {
                    break;
                }

                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // scan: a run of bytes that must all match
                    int trieLimit = scanOrSelect * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int value = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (value != trie[triePos]) {
                            return prefixIndex;
                        }

                        boolean scanComplete;
                        if (nextTriePos == trieLimit) {
                            scanComplete = true;
                        } else {
                            scanComplete = false;
                        }

                        // At the end of a segment the walk moves to the next one, and wrapping to
                        // head means the data is exhausted. Mid-scan this is truncation. At the
                        // end of a scan, segment is set to null so the next node's prefix index is
                        // still recorded before the loop stops.
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }

                                segment = null;
                            }
                        }

                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }

                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // select: choose one of several possible bytes
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex;
                        }

                        if (value == trie[triePos]) {
                            // For example, with count 3 and a match on the second candidate, the
                            // next step is read 3 entries further on.
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }

                            break;
                        }

                        triePos++;
                    }
                }

                // A non-negative step is a final option index. A negative step is the negated trie
                // offset of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }

                triePos = -nextStep;
                pos = nextPos;
            }

            // The data ran out while the walk was still inside the trie.
            if (selectTruncated) {
                return -2;
            }

            return prefixIndex;
        } else if (selectTruncated) {
            return -2;
        } else {
            return -1;
        }
    }

    static {
        byte[] digits = "0123456789abcdef".getBytes(TextCharsets.DEFAULT);
        HEX_DIGITS = digits;
        SIZE_TABLE = new long[]{-1L, 9L, 99L, 999L, 9999L, 99999L, 999999L, 9999999L, 99999999L, 999999999L, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};
    }
}
