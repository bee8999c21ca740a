/*
 * Builds config snapshots from three stores (a local source, stored preferences and a remote
 * source) and publishes them through LiveData for the screens. refreshCache and saveCache both
 * turn remote entries into their values and stored configs into models, wrap the three lists in
 * one ConfigSnapshot, put it in snapshotState and publish its entries to DefaultScope.lookup.
 * refreshCache also sets currentConfig, but only when the stored snapshot is complete. setConfigId
 * saves a chosen id, reposts the current config and signals the flag observers, turning any
 * failure into an error event.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class ConfigRepository extends BaseViewModel
{

    public final ConfigSource configSource;
    public final ConfigStore preferences;
    public final RemoteConfigSource remoteSource;

    public final MutableLiveData errorState;
    public final MutableLiveData experimentFlags;
    public final MutableLiveData snapshotState;
    public final MutableLiveData statusFlow;

    public final MutableLiveData featureFlags;
    public final MutableLiveData currentConfig;
    /** The configs grouped by category for the web page (GroupListBridge), read from the published snapshot. */
    public final GroupStates groupState = new GroupStates(this);
    /** Each DtExecuteDialogConfig call posts one event here; the main screen shows the config chooser for it. */
    public final MutableLiveData<ConsumableEvent<Object>> configDialogRequests = new MutableLiveData<>();

    public ConfigRepository(ConfigSource configSource, ConfigStore preferences, RemoteConfigSource remoteSource) {
        this.configSource = configSource;
        this.preferences = preferences;
        this.remoteSource = remoteSource;
        // Seeded with an empty snapshot so observers see a value before the first load; the other
        // LiveData start with no value.
        this.snapshotState = new MutableLiveData(new ConfigSnapshot());
        this.currentConfig = new MutableLiveData();
        this.featureFlags = new MutableLiveData();
        this.experimentFlags = new MutableLiveData();
        this.statusFlow = new MutableLiveData();
        this.errorState = new MutableLiveData();
    }

    /**
     * Loads all three stores with the flag true and writes with setValue, so it has to run on the
     * main thread. It returns whether the stored snapshot was complete; when it returns false,
     * currentConfig keeps its old value.
     */
    public final boolean refreshCache() {
        List localItems = ((ConfigSourceImpl)this.configSource).load(true);
        ConfigStore store = this.preferences;
        ConfigLoadResult preferenceSnapshot = ((ConfigStoreImpl)store).loadSnapshot(true);
        Iterable remoteItems = ((RemoteConfigSourceImpl)this.remoteSource).load(true);
        ArrayList mappedRemoteListItems = new ArrayList<>(IterableUtils.sizeOrDefault(remoteItems, 10));
        // Each remote entry contributes only its value field to the snapshot.
        for (RemoteConfigEntry entry : (Iterable<RemoteConfigEntry>) remoteItems) {
            mappedRemoteListItems.add(entry.value);
        }

        ArrayList storedItems = preferenceSnapshot.items;
        ArrayList mappedPreferenceSnapshotItems = new ArrayList<>(IterableUtils.sizeOrDefault(storedItems, 10));
        int size = storedItems.size();
        int i = 0;
        while (i < size) {
            Object item = storedItems.get(i);
            i++;
            mappedPreferenceSnapshotItems.add(TaskLogUtil.toModel((StoredConfig) item));
        }

        // Argument order is local, stored, remote; saveCache builds its snapshot in the same
        // order.
        ConfigSnapshot snapshot = new ConfigSnapshot(localItems, mappedPreferenceSnapshotItems, mappedRemoteListItems);

        this.snapshotState.setValue(snapshot);
        // Published on every load, even when the stored snapshot turns out to be incomplete below.
        publishSettings(snapshot);

        // An incomplete stored snapshot still publishes its lists above but leaves currentConfig
        // untouched.
        if (!preferenceSnapshot.complete) {
            return false;
        } else {
            StoredConfig storedConfig = ((ConfigStoreImpl)store).current();
            ConfigModel preferenceWu = null;
            // When no current stored config exists, null is set, which clears currentConfig.
            if(storedConfig!=null){
                preferenceWu = TaskLogUtil.toModel(storedConfig);
            }

            this.currentConfig.setValue(preferenceWu);

            return true;
        }
    }


    /**
     * Runs the same three loads as refreshCache but with the flag false, and writes with postValue
     * so it can run off the main thread. It never touches currentConfig and returns nothing.
     */
    public final void saveCache() {
        List localItems = ((ConfigSourceImpl)this.configSource).load(false);
        ArrayList storedItems = ((ConfigStoreImpl)this.preferences).loadSnapshot(false).items;
        ArrayList mappedPreferenceSnapshotItems = new ArrayList<>(IterableUtils.sizeOrDefault(storedItems, 10));
        int size = storedItems.size();
        int i = 0;
        while (i < size) {
            Object item = storedItems.get(i);
            i++;
            mappedPreferenceSnapshotItems.add(TaskLogUtil.toModel((StoredConfig) item));
        }

        Iterable remoteItems = ((RemoteConfigSourceImpl)this.remoteSource).load(false);
        ArrayList mappedPreferenceListItems = new ArrayList<>(IterableUtils.sizeOrDefault(remoteItems, 10));
        for (RemoteConfigEntry entry : (Iterable<RemoteConfigEntry>) remoteItems) {
            mappedPreferenceListItems.add(entry.value);
        }

        ConfigSnapshot result = new ConfigSnapshot(localItems, mappedPreferenceSnapshotItems, mappedPreferenceListItems);
        this.snapshotState.postValue(result);
        publishSettings(result);
    }

    /** The app config's values as the log rows read them (DefaultScope.resolve, e.g. the text colour). */
    private static void publishSettings(ConfigSnapshot snapshot) {
        DefaultScope.lookup.setValue(new KeyedValueLookup(snapshot.entries()));
    }



    /**
     * Saves id, then posts the re-read current config and a fresh empty ConsumableEvent on
     * featureFlags and experimentFlags. Any Throwable inside is captured rather than thrown.
     */
    public final void setConfigId(int id) {

        ConfigStore store = this.preferences;
        Object outcome;

        try {
            PreferenceStore preferenceStore = ((ConfigStoreImpl)store).store;


            // Stored as a decimal string, so id 7 becomes "7"; current() is read only after this
            // write.
            preferenceStore.putString("current_config_id:v1", String.valueOf(id));


            MutableLiveData current = this.currentConfig;
            StoredConfig storedConfig = ((ConfigStoreImpl)store).current();
            ConfigModel preferenceWu = null;
            if(storedConfig!=null){
                preferenceWu = TaskLogUtil.toModel(storedConfig);
            }
            current.postValue(preferenceWu);
            this.featureFlags.postValue(new ConsumableEvent(null));
            this.experimentFlags.postValue(new ConsumableEvent(null));


            // Unit marks success and a Failure wrapping the Throwable marks failure, which lets
            // exceptionOrNull below tell them apart.
            Unit onlyResult = Unit.INSTANCE;
            outcome = onlyResult;

        } catch (Throwable e) {
            Failure failure = new Failure(e);


            outcome = failure;
        }


        Throwable error = ResultUtils.exceptionOrNull(outcome);
        if (error != null) {
            String errorResult = error.getMessage();
            // A failure whose message is null posts no error event and is dropped.
            if (errorResult != null) {
                ResultCallback errorCallback = ResultCallback.Error;

                // Tagged with ResultCallback.Error and wrapped in a ConsumableEvent for errorState
                // observers.
                EventRecord record = new EventRecord(errorResult, errorCallback);
                this.errorState.postValue(new ConsumableEvent(record));
            }
        }
    }

    /** The screen's name for saveCache (MainActivityProvider kinds 1, 23): the config lists from the stores. */
    public final void reloadLocalCatalog() {
        saveCache();
    }

    /** The screen's name for refreshCache (MainActivityProvider kinds 1, 23): the lists and the current config. */
    public final void reloadCurrentConfig() {
        refreshCache();
    }
}
