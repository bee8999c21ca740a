/*
 * Robolectric tests that a ConsumableEvent opens a dialog at most once. DialogUpdater and
 * DialogUiCallback show the owner's dialog and mark the event handled, and an event already
 * handled does nothing when sent again. If the owner has no dialog yet, the event stays unhandled,
 * so a later call can still show it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens' dialogs show at most once per one-time event. */
@RunWith(RobolectricTestRunner.class)
public class DialogEventsTest {
    private LoadingDialogHolder newDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // AppCompat dialog views need an AppCompat theme on the context that inflates them.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return new LoadingDialogHolder(app, DialogBinding.inflate(LayoutInflater.from(app), null));
    }

    @Test
    public void loadingDialogShowsOncePerEvent() {
        LoadingDialogHolder dialog = newDialog();
        // The owner always returns the same holder, so both updaters act on one dialog.
        DialogOwner owner = () -> dialog;
        ConsumableEvent<Object> event = new ConsumableEvent<>(null);

        new DialogUpdater(owner, 0).onEvent(event);
        assertTrue(dialog.isShowing());
        assertTrue(event.getHandled());

        // Dismissed by hand and then sent again: the dialog staying hidden shows the handled flag
        // blocks a second show.
        dialog.dismiss();
        new DialogUpdater(owner, 0).onEvent(event);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eventBeforeTheDialogExistsIsKeptForLater() {
        StatusDialog owner = new StatusDialog();
        ConsumableEvent<Object> event = new ConsumableEvent<>(null);

        new DialogUiCallback(owner, 0).invoke(event);
        // The new owner has no dialog at this point, so the event is left unconsumed.
        assertFalse(event.getHandled());

        owner.dialog = newDialog();
        new DialogUiCallback(owner, 0).invoke(event);
        assertTrue(event.getHandled());
        assertTrue(owner.dialog.isShowing());
    }
}
