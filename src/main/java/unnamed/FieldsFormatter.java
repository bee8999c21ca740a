/*
 * Adds typed entries to the field printer; each adder returns this, so calls chain.
 */
package unnamed;

/** Guava's MoreObjects.ToStringHelper with its typed add overloads (the value of addLong comes first). */
public final class FieldsFormatter extends FieldsPrinter {
    public FieldsFormatter(String className) {
        super(className);
    }

    /**
     * Takes the value before the name, the reverse of the other adders, and stores the value's
     * decimal text.
     */
    public FieldsFormatter addLong(long value, String name) {
        add(name, String.valueOf(value));
        return this;
    }

    public FieldsFormatter addObject(String name, Object value) {
        add(name, value);
        return this;
    }
}
