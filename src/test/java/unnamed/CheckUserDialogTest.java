/*
 * Robolectric tests run the check-user flow end to end. checkUser saves the "check_user" remote
 * flag and the username in MMKV. It serves a user list from CheckUserServerStandIn on loopback and
 * passes that server's URL to BackendCheckUser through a system property. It then opens the main
 * screen, refreshes the config catalog and fires the page's DtStartCheckUser handler. Finally it
 * polls the dialog's message until text arrives. The list holds "ana" but not "bob", so the second
 * test gets the failure label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The check-user dialog: the page's DtStartCheckUser asks the app's server (its stand-in on loopback) about the user. */
@RunWith(RobolectricTestRunner.class)
public class CheckUserDialogTest {
    @org.junit.Rule
    public final OpenScreens screens = new OpenScreens();

    /** The dialog's text once the answer came, for the main screen's username. */
    private String checkUser(String username) throws Exception {
        // Stored ahead of screens.open(), so the flag and the username are already in MMKV when
        // the activity starts.
        new RemoteConfigSourceImpl(MMKV.defaultMMKV()).save(Collections.singletonMap("check_user", true));
        MMKV.defaultMMKV().putString("username", username);
        JSONObject ana = new JSONObject().put("username", "ana").put("expiration_date", "31/01/2027")
                .put("expiration_days", 48).put("count_connections", 1).put("limit_connections", 2);
        // Try-with-resources closes the server after each call even when an assertion fails. The
        // finally clears the URL property so later tests don't reach a closed port.
        try (CheckUserServerStandIn server = new CheckUserServerStandIn(new JSONObject().put("users", new JSONObject().put("ana", ana)))) {
            System.setProperty(BackendCheckUser.URL_PROPERTY, server.url());
            MainActivity activity = screens.open();
            activity.configCatalog().refreshCache();
            ViewModelHolder holder = (ViewModelHolder) activity.getSupportFragmentManager().findFragmentByTag("checkUser");
            WebView webView = activity.findViewById(R.id.supportWebView);
            ((StartCheckUserHandler) shadowOf(webView).getJavascriptInterface("DtStartCheckUser")).execute();
            TextView message = (TextView) holder.binding.message;
            // The answer arrives off the main thread. Each pass sleeps 25 ms and then drains the
            // main looper so the posted result is shown. After 200 passes, about 5 s, the loop
            // gives up and an empty string comes back.
            for (int i = 0; i < 200 && message.getText().length() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(holder.dialog.isShowing());
            return message.getText().toString();
        } finally {
            System.clearProperty(BackendCheckUser.URL_PROPERTY);
        }
    }

    @Test
    public void theServersAnswerFillsTheMessage() throws Exception {
        String text = checkUser("ana");
        // "1|2" is count_connections and limit_connections together. The text is passed as the
        // assertion message so a failure prints it.
        assertTrue(text, text.contains("ana") && text.contains("31/01/2027") && text.contains("48") && text.contains("1|2"));
    }

    @Test
    public void aRefusedCheckShowsTheFailureLabel() throws Exception {
        // Compared with the label's formatted() text, the form the dialog displays.
        assertEquals(ConfigStore.get(AppLabels.CHECKING_USER_FAILED).formatted().toString(), checkUser("bob"));
    }
}
