package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import unnamed.PolymorphicWrapper;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging; the project stands in for its
 * FirebaseMessaging, which the real artifact carries too): a message the host (Google Play services) delivered, as
 * its intent's extras in FCM's keys. Only the notification part the app reads is here: there when the message is a
 * notification message ("gcm.n.e" = "1"), its texts read through the app's copy of FCM's notification parameters
 * (PolymorphicWrapper kind 26: the "gcm.n." keys or their "gcm.notification." form).
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null for a data message. */
    public Notification getNotification() {
        return PolymorphicWrapper.isNotification(bundle) ? new Notification(new PolymorphicWrapper(bundle)) : null;
    }

    /** A notification's title, body and image address (each null when the message has none). */
    public static final class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(PolymorphicWrapper params) {
            this.title = params.getStringValue("gcm.n.title");
            this.body = params.getStringValue("gcm.n.body");
            this.imageUrl = params.getStringValue("gcm.n.image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
