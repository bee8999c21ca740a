package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's Dt* bridges, called as the page calls them: the objects MainScreenBinder put on its WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenBridgesTest {
    private static Object bridge(MainActivity activity, String name) {
        WebView webView = activity.findViewById(R.id.supportWebView);
        return shadowOf(webView).getJavascriptInterface(name);
    }

    @Test
    public void configBridgesListTheConfigsTheChosenOneAndTheCdns() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConfigRepository repository = activity.configCatalog();
        ((ConfigStoreImpl) repository.preferences).save(Arrays.asList(
                new StoredConfig(3, "SSH direct", null, "SSH", "{\"mode\":\"SSH_DIRECT\"}"),
                new StoredConfig(7, "Xray", "fast", "V2RAY", "{\"mode\":\"V2RAY\"}")));
        repository.refreshCache();
        MMKV.defaultMMKV().putString(SettingsStoreImpl.KEY, "[\"a.example\",\"b.example\"]");

        JSONArray configs = new JSONArray(((GetConfigsHandler) bridge(activity, "DtGetConfigs")).execute());
        assertEquals(2, configs.length());
        assertEquals("Xray", configs.getJSONObject(1).getString("name"));

        repository.setConfigId(7);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject chosen = new JSONObject(((GetDefaultConfigHandler) bridge(activity, "DtGetDefaultConfig")).execute());
        assertEquals(7, chosen.getInt("id"));
        assertEquals(2, ((CdnCountHandler) bridge(activity, "DtCDNCount")).execute());
    }
}
