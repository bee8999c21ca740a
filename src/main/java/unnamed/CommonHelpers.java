/*
 * Thin static forwards to MessageFormat that build annotation maps, plus a four-part appender for
 * toString-style output.
 */
package unnamed;

import java.util.Map;
import java.util.HashMap;

/** Builds the annotation maps of field descriptors (same as MessageFormat.annotated/build). */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static HashMap newClassMap(Class annotationType, Object annotation) {
        return MessageFormat.annotated(annotationType, annotation);
    }

    public static Map wrap(HashMap properties) {
        return MessageFormat.build(properties);
    }

    /** Appends the four parts in order (a data class toString). */
    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        // Each part is appended via String.valueOf, so null parts print as "null".
        sb.append(a).append(b).append(c).append(d);
    }
}
