/*
 * Converts a java.util.Date into a java.sql type that carries the same millisecond value.
 */
package unnamed;

import java.util.Date;

/** Gson SqlDateTypeAdapter/SqlTimestampTypeAdapter copy: kind and the SQL class it adapts. */
public final class SqlTypeAdapter extends DateAdapter {
    public final int kind;

    public SqlTypeAdapter(int kind, Class type) {
        super(type);
        this.kind = kind;
    }

    @Override
    public Date adapt(Date date) {
        // Kind 0 gives java.sql.Date, and any other kind, such as 1, gives Timestamp; a null date
        // throws NullPointerException.
        return kind == 0 ? new java.sql.Date(date.getTime()) : new java.sql.Timestamp(date.getTime());
    }
}
