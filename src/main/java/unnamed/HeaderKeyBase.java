/*
 * A static block fills, once, a BitSet marking the ASCII codes allowed in header names. Uppercase
 * letters are left out.
 */
package unnamed;

import java.util.BitSet;

/** gRPC's Metadata.Key table of the characters allowed in a header name: 0-9, a-z, '-', '_', '.'. */
public final class HeaderKeyBase {
    /**
     * 0x7f only sets the initial size. Bits are set by character code, so '-' is bit 45.
     */
    public static final BitSet VALID_CHARS = new BitSet(0x7f);

    static {
        for (char c = '0'; c <= '9'; c++) {
            VALID_CHARS.set(c);
        }
        for (char c = 'a'; c <= 'z'; c++) {
            VALID_CHARS.set(c);
        }
        VALID_CHARS.set('-');
        VALID_CHARS.set('_');
        VALID_CHARS.set('.');
    }

    private HeaderKeyBase() {
    }
}
