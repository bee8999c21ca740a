/*
 * Pairs a child picker with a kind number; both fields are fixed at construction.
 */
package unnamed;

/** A child's picker wrapped by its parent (kind 1: a route lookup's child policy). */
public final class WrappedPicker extends SubchannelPicker {
    public final SubchannelPicker picker;
    public final int kind;

    public WrappedPicker(SubchannelPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }
}
