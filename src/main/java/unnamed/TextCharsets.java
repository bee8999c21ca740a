/*
 * All three fields hold the same StandardCharsets.UTF_8 instance, so they are interchangeable and
 * even compare equal by identity.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset constant the library copies and the proxy read (Kotlin's Charsets.UTF_8, okio's). */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset standard = StandardCharsets.UTF_8;
    public static final Charset defaultCharset = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
