/*
 * Bitmap decode preferences, where DEFAULT picks ARGB_8888, the full-colour option with alpha.
 */
package unnamed;

/** Glide DecodeFormat copy. */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
