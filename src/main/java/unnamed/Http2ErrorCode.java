/*
 * Four constants with ordinals 0..3, NO_ERROR first.
 */
package unnamed;

/** HTTP/2 error codes (the ones the frame-reading loop uses). */
public enum Http2ErrorCode {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    CANCEL
}
