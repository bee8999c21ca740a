package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics (Google's backend, not reachable here): the client runs the tasks enqueued to it
 * and drops the events they log; nothing is sent anywhere.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client (the obfuscated field of the real class). */
    public final Client a = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Client {
        public void enqueue(Runnable task) {
            task.run();
        }

        public void logEvent(String name, Bundle params) {
            // no analytics backend: the event is dropped
        }
    }
}
