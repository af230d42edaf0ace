package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here. */
public class GMMediationAdSdk {

    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** Loads the mediation config, then calls back on the main looper. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        // Set at once here; the real SDK loads its config over the network.
        configLoaded = true;
        new Handler(Looper.getMainLooper()).post(callback::configLoad);
    }
}
