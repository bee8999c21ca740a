/*
 * One abstract write of a BigDecimal, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

/** Gson JsonWriter copy: writes a decimal number. */
public abstract class JsonOutput {
    public abstract void writeDecimal(BigDecimal value) throws IOException;
}
