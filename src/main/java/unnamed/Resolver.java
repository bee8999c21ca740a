/*
 * All state and params are untyped Objects here, so implementations must cast; update takes an
 * index together with its value.
 */
package unnamed;

/** Per-call state of a resolver: made by createState, ranked by getPriority, checked by isValid. */
public interface Resolver {
    void update(int index, Object value);

    Object createState();

    int getPriority(Object param);

    boolean isValid(Object param);

    void reset();
}
