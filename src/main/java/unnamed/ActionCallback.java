package unnamed;

/**
 * A merged lambda class: kind says which lambda. Kind 0 (CdnUrlTransformer.buildRotateTag) applies a
 * two-argument handler to each element and the captured part.
 */
public final class ActionCallback implements ActionConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            return ((ActionHandler2) first).combine(value, second);
        }
        throw new UnsupportedOperationException("ActionCallback kind " + kind);
    }
}
