/*
 * Robolectric tests of ErrorToaster.showError, which runs the given action and shows a toast only
 * when it throws, read back through ShadowToast. A failure without a message shows the StringKey's
 * text with its markup removed. A failure with a message shows that message as is. An action that
 * returns normally shows nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The error toast: the failure's own message, else the label's text; a success shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class ErrorToasterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The toast shows this key's text with its <b> tags removed, as the first test asserts.
     */
    private static final StringKey FAILED = new StringKey("LBL_VPN_ACTION_FAILED", "<b>Nao foi possivel</b> executar");

    @Test
    public void aFailureWithoutMessageShowsTheLabel() {
        new ErrorToaster(context).showError(FAILED, () -> {
            throw new IllegalStateException();
        });
        assertEquals("Nao foi possivel executar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailureWithMessageShowsItAndSuccessShowsNothing() {
        ErrorToaster toaster = new ErrorToaster(context);
        toaster.showError(FAILED, () -> "done");
        // shownToastCount counts every toast so far, so zero proves the successful action showed
        // none.
        assertFalse(ShadowToast.shownToastCount() > 0);
        toaster.showError(FAILED, () -> {
            throw new IllegalStateException("no route");
        });
        assertEquals("no route", ShadowToast.getTextOfLatestToast());
    }
}
