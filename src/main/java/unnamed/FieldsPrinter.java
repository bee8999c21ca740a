/*
 * Builds a string of a class name and its added name-value pairs in insertion order, optionally
 * skipping entries whose value is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Guava's MoreObjects.ToStringHelper: "Name{a=1, b=2}"; with omitNullValues set, null values are left out. */
public class FieldsPrinter {
    private final String className;
    private final List<Object[]> fields = new ArrayList<>();
    public boolean omitNullValues;

    public FieldsPrinter(String className) {
        this.className = className;
    }

    public FieldsPrinter add(String name, Object value) {
        // A duplicate name is kept as a separate entry, and each entry is printed.
        fields.add(new Object[]{name, value});
        return this;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        // Starts empty so the first printed entry gets no comma. For example, adding a=1 and then
        // b=null with omitNullValues set gives "Name{a=1}".
        String separator = "";
        for (Object[] field : fields) {
            if (field[1] != null || !omitNullValues) {
                text.append(separator).append(field[0]).append('=').append(field[1]);
                separator = ", ";
            }
        }
        return text.append('}').toString();
    }
}
