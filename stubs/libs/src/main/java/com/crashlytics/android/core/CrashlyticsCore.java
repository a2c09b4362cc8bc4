// Stand-in for Crashlytics' CrashlyticsCore, written for this project: logs exceptions with android.util.Log; it reports nothing.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal", throwable);
    }
}
