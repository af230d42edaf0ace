package com.bytedance.msdk.adapter.util;

import android.util.Log;

/** Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here. */
public class Logger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
