/*
 * Holds a kind and a ScopeContext, both set once at construction and read through public final
 * fields.
 */
package unnamed;

/** DataStore's multi-process coordinator producer copy, picked by kind, in its scope. */
public final class CoordinatorFactory {
    public final int kind;
    public final ScopeContext scope;

    public CoordinatorFactory(int kind, ScopeContext scope) {
        this.kind = kind;
        this.scope = scope;
    }
}
