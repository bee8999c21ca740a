package unnamed;

import java.nio.charset.Charset;

/** Protobuf's Internal.UTF_8 under SchemaRegistry's name. */
public final class Encodings {
    public static final Charset utf8 = TextCharsets.DEFAULT;

    private Encodings() {
    }
}
