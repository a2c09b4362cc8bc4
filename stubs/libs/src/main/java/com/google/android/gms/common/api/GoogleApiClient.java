// Stand-in for Play services' GoogleApiClient, written for this project (the served one needs Google Play services, absent under Robolectric): connect() reports connected on the main thread a moment later, as a real connection takes one.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;
    private int connects;

    GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public Context getContext() { return context; }

    public boolean isConnected() { return connected; }

    /**
     * Each call here schedules onConnected again and cancels any earlier pending report through
     * the counter, while the library's connect does nothing when already connected or connecting.
     */
    public void connect() {
        final int connect = ++connects;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (connect != connects) return;
            connected = true;
            for (ConnectionCallbacks callback : callbacks) callback.onConnected(null);
        }, 100);
    }

    public void disconnect() {
        connects++;
        connected = false;
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The API is ignored, so a client builds with none added, while the library's build
         * requires at least one.
         */
        public Builder addApi(Object api) { return this; }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public GoogleApiClient build() { return new GoogleApiClient(context, callbacks); }
    }
}
