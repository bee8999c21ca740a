/*
 * Handler that passes every combine call straight to its downstream handler.
 */
package unnamed;

/** Wraps a collector's handler; each value goes on to it. */
public final class ForwardingAction implements ActionHandler2 {
    public final ActionHandler2 downstream;
    /**
     * combine reads only downstream; completion and kind are held for whoever holds this wrapper.
     */
    public final Object completion;
    public final int kind;

    public ForwardingAction(ActionHandler2 downstream, Object completion, int kind) {
        this.downstream = downstream;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object combine(Object value, Object accumulator) {
        // The downstream's result is returned unchanged, so this wrapper adds nothing of its own
        // to combining.
        return downstream.combine(value, accumulator);
    }
}
