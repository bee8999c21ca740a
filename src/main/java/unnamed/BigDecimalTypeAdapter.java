/*
 * Reads JSON values into BigDecimal and writes them back. When the next kind is 9, the value is
 * consumed with skipNullValue and null is returned; otherwise its string form is parsed.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput in) {
        if (in.peekKind() == 9) {
            in.skipNullValue();
            return null;
        }
        String stringValue = in.readString();
        try {
            return Numbers.parseDecimal(stringValue);
        } catch (NumberFormatException e) {
            // The message includes the rejected text and the reader's current path.
            throw new JsonParseFailure(3, "Failed parsing '" + stringValue + "' as BigDecimal; at path " + in.path(true), e);
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        out.writeDecimal((BigDecimal) value);
    }
}
