/*
 * A Runnable that, for kind 0, makes value the selected config id through the bridge's service
 * delegate. That delegate must be a ConfigRepository, or the cast fails. Any other kind throws
 * IllegalStateException when run, not when built.
 */
package unnamed;

/**
 * The work a page's bridge call hands to the main thread; kind 0 is DtSetConfig (EventBridge): the config with the
 * given id becomes the selected one (ConfigRepository.setConfigId, held by the bridge's CallbackHolder kind 7).
 */
public final class EventTask implements Runnable {
    public final EventBridge bridge;
    public final int value;
    public final int kind;

    public EventTask(EventBridge bridge, int value, int kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No EventTask of kind " + kind);
        }
        ((ConfigRepository) bridge.service.delegate).setConfigId(value);
    }
}
