package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging; the project stands in for
 * its FirebaseMessaging, which the real artifact carries too), the base class of an app's messaging service. The
 * host (Google Play services, not here) starts the service with an intent: action NEW_TOKEN with extra "token" for a
 * new registration token, any other (the manifest's MESSAGING_EVENT) with a message in its extras. Each intent is
 * handled on the service's own thread, one at a time: a token is kept where the FirebaseMessaging stand-in reads it
 * and handed to onNewToken, a message to onMessageReceived; then the service stops unless a newer start is pending.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "Firebase-Messaging-Intent-Handle"));

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            try {
                if (intent == null) {
                    return;
                }
                if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    String token = intent.getStringExtra("token");
                    getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("token", token).apply();
                    onNewToken(token);
                } else if (intent.getExtras() != null) {
                    // Every message with extras reaches onMessageReceived here. FCM's own service
                    // shows a notification message itself while the app is in the background, and
                    // does not call onMessageReceived for it.
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            } finally {
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
