/*
 * A Robolectric test checks that the chosen config id survives a new MMKV instance. Two configs
 * are stored, a first ConfigRepository selects id 7, and a second repository on a freshly fetched
 * MMKV selects the same config after refreshCache. repository() builds each repository from its
 * three MMKV-backed sources, so both instances read the same stored data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.tencent.mmkv.MMKV;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {
    private static ConfigRepository repository(MMKV mmkv) {
        return new ConfigRepository(new ConfigSourceImpl(mmkv), new ConfigStoreImpl(new PreferenceStore(mmkv)),
                new RemoteConfigSourceImpl(mmkv));
    }

    /** The chosen config's id ("current_config_id:v1") survives a new MMKV instance and selects it again. */
    @Test
    public void chosenConfigSurvivesNewStore() {
        Context app = RuntimeEnvironment.getApplication();
        // MMKV has to be initialized with the application before defaultMMKV is used. Initializing
        // again further down gives the new instance the second repository is built on.
        MMKV.initialize(app);
        MMKV mmkv = MMKV.defaultMMKV();
        ConfigStoreImpl store = new ConfigStoreImpl(new PreferenceStore(mmkv));
        store.save(Arrays.asList(
                new StoredConfig(3, "SSH direct", null, "SSH", "{\"mode\":\"SSH_DIRECT\",\"serverHost\":\"127.0.0.1\"}"),
                new StoredConfig(7, "Xray", "fast", "V2RAY", "{\"mode\":\"V2RAY\",\"tlsVersion\":\"1.3\"}")));
        ConfigRepository first = repository(mmkv);
        first.refreshCache();
        // Nothing has been chosen yet, so refreshCache leaves the current config null.
        assertNull(first.currentConfig.getValue());

        first.setConfigId(7);
        // The selected config reaches currentConfig through the main looper, so it is drained
        // before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Xray", ((ConfigModel) first.currentConfig.getValue()).getName());

        MMKV.initialize(app);
        MMKV again = MMKV.defaultMMKV();
        // The id is stored as the string "7" under the versioned key.
        assertEquals("7", again.getString("current_config_id:v1", null));
        ConfigRepository second = repository(again);
        assertEquals(true, second.refreshCache());
        ConfigModel chosen = ConfigStoresKt.selectedConfig(second);
        assertEquals(7, chosen.getId());
        // tlsVersion "1.3" exists only in the second entry's JSON, so the selected model carries
        // its parsed config and not just its id and name.
        assertEquals("1.3", chosen.getConfig().getTlsVersion());
    }
}
