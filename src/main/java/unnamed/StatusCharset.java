/*
 * Exposes one shared UTF-8 constant and forbids instantiation with a private constructor.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of HTTP status lines. */
public final class StatusCharset {
    public static final Charset charset = StandardCharsets.UTF_8;

    private StatusCharset() {
    }
}
