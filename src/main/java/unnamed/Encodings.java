/*
 * Shared text and binary encodings. The charset is taken from TextCharsets.DEFAULT, and base64 is
 * Guava's standard padded alphabet.
 */
package unnamed;

import java.nio.charset.Charset;

/** Protobuf's Internal.UTF_8 under SchemaRegistry's name. */
public final class Encodings {
    public static final Charset utf8 = TextCharsets.DEFAULT;

    private Encodings() {
    }

    /** Guava's base64 encoding (gRPC's GET payload in the query string). */
    public static final com.google.common.io.BaseEncoding base64 = com.google.common.io.BaseEncoding.base64();
}
