/*
 * Subclasses implement both directions; read declares no checked exception, while write may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/** Gson TypeAdapter copy: reads and writes one value type. */
public abstract class ValueAdapter {
    public abstract Object read(JsonInput in);

    public abstract void write(JsonOutput out, Object value) throws IOException;
}
