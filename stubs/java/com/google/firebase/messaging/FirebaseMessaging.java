/*
 * Stand-in for Firebase Messaging's FirebaseMessaging: the real one gets its token from Google's
 * push server, which can't be had here. getToken() is a completed Task (the real
 * play-services-tasks) holding this installation's token: made at random the first time, kept in
 * the app's SharedPreferences file "com.google.firebase.messaging", and handed to the app's
 * FirebaseMessagingService (onNewToken) when made. The context comes from FirebaseApp.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseMessaging {
    static final String PREFS = "com.google.firebase.messaging";
    static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    public Task<String> getToken() {
        String token;
        synchronized (FirebaseMessaging.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_TOKEN, null);
            if (token != null) return Tasks.forResult(token);
            token = randomPart(16) + ":" + randomPart(96);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        deliverNewToken(token);
        return Tasks.forResult(token);
    }

    private static String randomPart(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Starts the app's service that handles MESSAGING_EVENT with the new token, if it has one. */
    private void deliverNewToken(String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) return;
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        intent.putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, token);
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            // not allowed to start a service now (app in the background): the token is kept anyway
        }
    }
}
