// Stand-in (not the real Firebase Cloud Messaging) for the messaging service. The host delivers a
// message by starting the service with an Intent whose extras are the message ("from", the
// notification's "title" and "body", every other extra as data) -> onMessageReceived(message); an
// Intent with action "com.google.firebase.messaging.NEW_TOKEN" and extra "token" ->
// onNewToken(token) instead.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new token was made. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                if (token != null) {
                    onNewToken(token);
                }
            } else {
                onMessageReceived(RemoteMessage.of(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
