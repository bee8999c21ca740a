/*
 * Stateless static helpers for finishing toString text, building frozen annotation maps and
 * shifting 1-based codes to 0-based ordinals.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Small text and field-descriptor helpers the encoders and value classes call. */
public final class MessageFormat {
    private MessageFormat() {
    }

    /** Appends the last field and the closing text to a toString builder. */
    public static String format(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // Returns the builder's whole text, not just the part appended here.
        return builder.toString();
    }

    /** One annotation entry of a field descriptor: the annotation type mapped to its value. */
    public static HashMap annotated(Class annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    /** Freezes a descriptor's annotation map. */
    public static Map build(HashMap properties) {
        // Copies the map before wrapping it, so later changes to the passed map don't show through
        // the frozen one.
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** Maps the 1-based code of a desugared enum to its ordinal. */
    public static int typeOf(int code) {
        // Code 1 gives ordinal 0 and code 3 gives 2; there is no range check, so code 0 gives -1.
        return code - 1;
    }

    /** Maps the 1-based state code of an iterator to its ordinal. */
    public static int stateCode(int code) {
        return code - 1;
    }

    /** Joins three pieces of text (a string template). */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
