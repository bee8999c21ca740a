/*
 * A forwarding helper: state updates, logger lookups and refresh requests all go unchanged to the
 * parent LbConfig it was built with, so the child adds no behaviour of its own.
 */
package unnamed;

/** A child policy's helper: passes everything to the parent's helper. */
public final class ChildHelper extends LbConfig {
    public final LbConfig parent;

    public ChildHelper(LbConfig parent) {
        this.parent = parent;
    }

    @Override
    public void updateState(ChannelState state, SubchannelPicker picker) {
        parent.updateState(state, picker);
    }

    @Override
    public BaseLogger getLogger() {
        return parent.getLogger();
    }

    @Override
    public void refresh() {
        parent.refresh();
    }
}
