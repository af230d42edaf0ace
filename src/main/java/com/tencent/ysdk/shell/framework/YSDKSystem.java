/*
 * Keeps one eagerly built instance holding the activity that AppActivity registers in onCreate.
 * getPluginContext reads that activity's application context, so setActivity must run before it.
 */
package com.tencent.ysdk.shell.framework;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the activity that the game started with, for the modules that draw over it.
 */
public class YSDKSystem {

    private static final YSDKSystem INSTANCE = new YSDKSystem();

    private Activity activity;

    public static YSDKSystem getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getPluginContext() {
        return activity.getApplicationContext();
    }
}
