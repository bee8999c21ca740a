package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics (Google's backend, not reachable here): the client runs the tasks enqueued to it
 * and keeps the events they log in a list; nothing is sent anywhere.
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

        /** The events logged, by name with their parameters, oldest first. */
        public final java.util.List<android.util.Pair<String, Bundle>> logged = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void logEvent(String name, Bundle params) {
            logged.add(android.util.Pair.create(name, params));
        }
    }
}
