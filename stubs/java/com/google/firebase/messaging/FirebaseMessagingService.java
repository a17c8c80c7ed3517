package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base class. The push service hands a message
 * over as an intent; handleIntent turns its extras into a RemoteMessage for onMessageReceived.
 */
public abstract class FirebaseMessagingService extends Service {

    public void handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
