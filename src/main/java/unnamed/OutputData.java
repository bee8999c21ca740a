/*
 * Wraps a map of worker output values. Equality, hash and text all come from the map, so two
 * instances with equal maps are equal.
 */
package unnamed;

/** A worker's output data (androidx.work.Data's role); EMPTY carries no values. */
public final class OutputData {
    /**
     * EMPTY wraps Collections.emptyMap, which cannot be modified.
     */
    public static final OutputData EMPTY = new OutputData(java.util.Collections.emptyMap());

    public final java.util.Map values;

    public OutputData(java.util.Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputData && values.equals(((OutputData) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // A map holding a=1 prints as "Data {{a=1}}", because the map's own braces follow.
        return "Data {" + values + "}";
    }
}
