/*
 * Records unmatched fields as parallel lists, tags[i] belonging to values[i] in storing order;
 * storeField appends to both, which keeps their lengths equal.
 */
package unnamed;

import java.util.ArrayList;

/** Protobuf's UnknownFieldSetLite copy: tags and values of fields the message doesn't know; frozen when not mutable. */
public final class UnknownFieldSet {
    /**
     * Built frozen at class load and shared, so storing into it throws
     * UnsupportedOperationException; a set that collects fields has to come from newInstance().
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = frozen();
    public final ArrayList<Integer> tags = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();
    public boolean isMutable = true;

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    private static UnknownFieldSet frozen() {
        UnknownFieldSet set = new UnknownFieldSet();
        set.isMutable = false;
        return set;
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
