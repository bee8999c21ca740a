/*
 * Calls ToastUtil with a whitespace-only text and then with normal text, and checks through
 * ShadowToast that only the second call showed a toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** ToastUtil's toasts: a blank text shows nothing, any other text is shown. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void blankTextShowsNoToastAndOtherTextIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtil.showErrorToast(context, "  ");
        // No latest toast means the whitespace-only text posted nothing; only spaces count as
        // blank.
        assertNull(ShadowToast.getLatestToast());
        ToastUtil.showSuccessToast(context, "Conectado");
        // Through the success helper, the text reaches the toast unchanged.
        assertEquals("Conectado", ShadowToast.getTextOfLatestToast());
    }
}
