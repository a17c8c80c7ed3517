package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Cloud Messaging's message: the extras of the delivered intent, whose
 * "gcm.notification.title" and "gcm.notification.tag" make up its notification payload.
 */
public class RemoteMessage {

    static final String TITLE = "gcm.notification.title";
    static final String TAG = "gcm.notification.tag";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Null for a data-only message, one with neither a title nor a tag.
     */
    public Notification getNotification() {
        if (!extras.containsKey(TITLE) && !extras.containsKey(TAG)) {
            return null;
        }
        return new Notification();
    }

    public class Notification {

        public String getTitle() {
            return extras.getString(TITLE);
        }

        public String getTag() {
            return extras.getString(TAG);
        }
    }
}
