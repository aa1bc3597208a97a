/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService: the real one is fed by Google's push
 * server, which can't be had here. A Service: the intent with action
 * com.google.firebase.MESSAGING_EVENT and extra EXTRA_NEW_TOKEN (sent by FirebaseMessaging when it
 * makes the token) calls onNewToken; whoever delivers a message calls onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            String token = intent.getStringExtra(EXTRA_NEW_TOKEN);
            if (token != null) onNewToken(token);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
