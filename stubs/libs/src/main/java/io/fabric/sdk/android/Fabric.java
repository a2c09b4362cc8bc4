// Stand-in for Fabric (io.fabric.sdk.android), written for this project: logs the kits it is given; it starts no kit and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) Log.d("Fabric", "with " + kit.getClass().getSimpleName());
        return INSTANCE;
    }
}
