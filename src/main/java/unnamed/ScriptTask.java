/*
 * A Runnable posted for a page bridge call. Only kind 9 exists, and it pushes a new
 * ConsumableEvent onto the repository's config dialog requests.
 */
package unnamed;

/**
 * The work a page's bridge call hands to the main thread; kind 9 is DtExecuteDialogConfig (ScriptBridge2): the main
 * screen is asked for the config chooser (one event on the repository's configDialogRequests, which
 * ConfigChooserDialog.observe turns into the dialog).
 */
public final class ScriptTask implements Runnable {
    public final int kind;
    public final ScriptBridge2 bridge;

    public ScriptTask(int kind, ScriptBridge2 bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // Any other kind throws. Each run posts a fresh event, so each request opens the dialog
        // once. bridge.service.delegate must be a ConfigRepository, and LiveData.setValue requires
        // the main thread.
        if (kind != 9) {
            throw new IllegalStateException("No ScriptTask of kind " + kind);
        }
        ((ConfigRepository) bridge.service.delegate).configDialogRequests.setValue(new ConsumableEvent<>(null));
    }
}
