/*
 * Stand-in for Play services' GoogleApiClient (play-services-base): the real one connects by
 * binding to Google Play services, which this host lacks. This one knows its context and APIs;
 * connect() tells each ConnectionCallbacks onConnected on the main thread. Nothing here can fail,
 * so an OnConnectionFailedListener is accepted but never called.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<Api> apis; // what it was built for
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        apis = new ArrayList<>(builder.apis);
        callbacks = new ArrayList<>(builder.callbacks);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public void connect() {
        if (connected) return;
        // Set at once, so isConnected is true before onConnected runs; the real client is still
        // connecting until then.
        connected = true;
        Handler main = new Handler(Looper.getMainLooper());
        for (ConnectionCallbacks callback : callbacks) main.post(() -> callback.onConnected(null));
    }

    public void disconnect() { connected = false; }

    public boolean isConnected() { return connected; }
    public Context getContext() { return context; }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) { this.context = context; }
        public Builder addApi(Api api) { apis.add(api); return this; }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) { return this; }

        public GoogleApiClient build() {
            if (apis.isEmpty()) throw new IllegalStateException("addApi() must add at least one API");
            return new GoogleApiClient(this);
        }
    }
}
