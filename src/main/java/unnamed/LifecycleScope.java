/*
 * Does two jobs: prepare sets the notification delegate at most once per preferences file and
 * records that in shared preferences, and the other methods attach a consumer to an androidx
 * lifecycle owner. launch, observeLifecycle and launchWith only forward to observe or collect.
 * collect needs KoinHolder to have been started, because it resolves ConfigRepository from the
 * running container.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Lifecycle helpers. prepare sets up FCM's notification delegation once (API 29+): Play services
 * becomes the notification delegate unless the manifest's meta-data
 * firebase_messaging_notification_delegation_enabled turns it off.
 */
public final class LifecycleScope {
    private LifecycleScope() {
    }

    public static void prepare(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        // Returns early below API 29, which lacks setNotificationDelegate, and once the flag has
        // been saved.
        if (Build.VERSION.SDK_INT < 29 || prefs.getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        // Delegation defaults to on: a missing metaData bundle or a missing key keeps it true, and
        // only an explicit value can turn it off.
        boolean enabled = true;
        try {
            // GET_META_DATA is needed for metaData to be filled in; a NameNotFoundException is
            // swallowed and leaves enabled true.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                enabled = info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            // A null delegate clears any delegation instead of naming a package.
            manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
        }
        // The flag is written even when the manager was null, so the step is not tried again;
        // apply saves it asynchronously.
        prefs.edit().putBoolean("proxy_notification_initialized", true).apply();
    }

    /**
     * Hands the app's configuration (ConfigRepository's snapshot, from the started container) to consumer on the
     * main thread while owner's view lives, the current one first.
     */
    public static void collect(Object dispatcher, androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
        // Throws IllegalStateException through KoinHolder.container when no container has been
        // started.
        ConfigRepository repository = KoinHolder.container().get(ConfigRepository.class);
        repository.snapshotState.observe(owner, new ChangeObserver(consumer, 0));
    }

    /** Runs consumer each time owner starts (observe). */
    public static void launch(androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
        observe(owner, consumer);
    }

    /** Hands the app's configuration to consumer while owner's view lives (collect, on the given dispatcher). */
    public static void launch(Object dispatcher, androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
        collect(dispatcher, owner, consumer);
    }

    /** Runs consumer each time owner starts (observe). */
    public static void observeLifecycle(androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
        observe(owner, consumer);
    }

    /** Hands the app's configuration to consumer while owner's view lives (collect). */
    public static void launchWith(Object dispatcher, androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
        collect(dispatcher, owner, consumer);
    }

    /** Runs consumer each time owner starts (the labels it shows are read then). */
    public static void observe(androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
        // Each call adds a new observer and never removes it, so calling observe twice for one
        // owner runs consumer twice on every start.
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            // ON_START fires on every start, so consumer runs again after each stop and restart;
            // all other events are ignored and consumer only receives Unit.
            if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                consumer.invoke(kotlin.Unit.INSTANCE);
            }
        });
    }
}
