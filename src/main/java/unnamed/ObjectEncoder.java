/*
 * A callback that writes one value into a context object and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of one value type into an EncoderContext. */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
