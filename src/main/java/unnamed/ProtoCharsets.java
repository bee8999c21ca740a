/*
 * Exposes TextCharsets.DEFAULT as charset; the private constructor prevents instances.
 */
package unnamed;

import java.nio.charset.Charset;

/** Protobuf's Internal.UTF_8 under ServiceHost's name. */
public final class ProtoCharsets {
    public static final Charset charset = TextCharsets.DEFAULT;

    private ProtoCharsets() {
    }
}
