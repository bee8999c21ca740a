package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.Provider3;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging), with the shrunk member
 * names the app's code calls (b, c, e, f, g(), h(), i(), k): the published artifact has other member
 * names. There is no Google Play services and no FCM backend here: no token is ever fetched, so getToken()
 * and f() answer the token kept in the instance-id preferences (key "token"), or fail with
 * SERVICE_NOT_AVAILABLE / null when none is kept; token sync and proxied notifications do nothing but log,
 * and no transport exists (k).
 * initialize(Context) is FirebaseApp's start, which the FirebaseInitProvider stand-in runs with the process.
 */
public final class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;

    /** The transport factory provider of delivery-metrics export: none here. */
    public static Provider3 k = () -> null;

    /** The application context. */
    public final Context b;
    /** The Play services RPC client: records whether proxied notifications are retained. */
    public final Rpc c = new Rpc();
    /** Auto-init setting. */
    public final AutoInit e;
    /** The executor of initialisation work ("Firebase-Messaging-Init"). */
    public final Executor f = Executors.newSingleThreadExecutor(r -> new Thread(r, "Firebase-Messaging-Init"));

    private FirebaseMessaging(Context context) {
        this.b = context.getApplicationContext();
        this.e = new AutoInit(b);
    }

    /** One instance per process: a new application (a new Robolectric test) gets its own. */
    public static synchronized FirebaseMessaging initialize(Context context) {
        if (instance == null || instance.b != context.getApplicationContext()) {
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    /** The instance FirebaseInitProvider started, else one on the process's application. */
    public static synchronized FirebaseMessaging getInstance() {
        Context application = null;
        try {
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
        if (instance == null || (application != null && instance.b != application)) {
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseMessaging.initialize(Context) first.");
            }
            instance = new FirebaseMessaging(application);
        }
        return instance;
    }

    /** The stored token without starting a sync, or null. */
    public Object f() {
        return b.getSharedPreferences("com.google.android.gms.appid", 0).getString("token", null);
    }

    /** The registration token: the stored one, else SERVICE_NOT_AVAILABLE (no Play services here). */
    public Task<String> getToken() {
        String token = (String) f();
        return token != null ? Tasks.forResult(token) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Handles proxied notification data: Play services is not here, so it only logs. */
    public void g() {
        Log.d(TAG, "No Google Play services: proxied notification data not handled");
    }

    /** Whether notifications are delegated to Play services (API 29+): the notification delegate. */
    public boolean h() {
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        NotificationManager manager = b.getSystemService(NotificationManager.class);
        return manager != null && "com.google.android.gms".equals(manager.getNotificationDelegate());
    }

    /** Starts a token sync if needed: there is no FCM backend here, so it only logs. */
    public void i() {
        Log.d(TAG, "No FCM backend: token sync not started");
    }

    /** Auto-init: the "auto_init" messaging preference, on unless set off. */
    public static final class AutoInit {
        private final Context context;

        AutoInit(Context context) {
            this.context = context;
        }

        public boolean g() {
            SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", 0);
            // Only the stored preference is read here. FCM's own auto-init check also falls back
            // to the manifest's firebase_messaging_auto_init_enabled meta-data before it defaults
            // to on.
            return prefs.getBoolean("auto_init", true);
        }
    }

    /** The Play services RPC client: without Play services no notification is proxied, so there is none to retain. */
    public static final class Rpc {
        public void setRetainProxiedNotifications(boolean retain) {
        }
    }
}
