/*
 * Each add returns a context so writes can be chained; both methods may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** The sink an object encoder writes its fields into. */
public interface EncoderContext {
    EncoderContext add(FieldKey key, Object value) throws IOException;

    EncoderContext addPrimitive(FieldKey key, long value) throws IOException;
}
