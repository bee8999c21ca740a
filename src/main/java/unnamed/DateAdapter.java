/*
 * Holds a target Date subtype and converts a Date to it, with each subclass choosing the
 * conversion.
 */
package unnamed;

import java.util.Date;

/** Gson DefaultDateTypeAdapter.DateType copy: adapts a Date to the given type. */
public abstract class DateAdapter {
    public final Class type;

    public DateAdapter(Class type) {
        this.type = type;
    }

    public abstract Date adapt(Date date);
}
