/*
 * Stand-in for Firebase's FirebaseApp (firebase-common): the real one needs Google's servers and
 * config. It only keeps the application context, through which the messaging stand-in keeps the
 * push token. The Application calls FirebaseApp.initializeApp(this) in its onCreate.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Keeps the application of {@code context}; a new Application (a new test) replaces the old. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application replaces it here; real FirebaseApp keeps the first default app.
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process:"
                    + " call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() { return context; }
}
