// Stand-in for Firebase Messaging (not served): only the members the app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's FirebaseMessagingService (the SDK is not served). It is a
 * plain Service; nothing delivers push messages here, so onMessageReceived runs only when a caller
 * (a test) hands it a RemoteMessage.
 */
public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
