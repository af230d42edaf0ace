/*
 * Stores x and y under open_id plus _x and _y in one preferences file. The file is opened through
 * YSDKSystem, so its activity must be set first.
 */
package com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview;

import android.content.SharedPreferences;
import android.graphics.Point;

import com.tencent.ysdk.shell.framework.YSDKSystem;

/** Saves the icon's position per user (open_id). */
public class IconViewStorageHelper {

    private static final String PREFS_NAME = "ysdk_icon_view_location";

    public static void updateIconViewLocation(String openId, int x, int y) {
        // apply changes memory at once and writes to disk in the background.
        prefs().edit().putInt(openId + "_x", x).putInt(openId + "_y", y).apply();
    }

    /** The saved position of the user's icon, or null where none is saved. */
    public static Point getIconViewLocation(String openId) {
        SharedPreferences prefs = prefs();
        // Only the x key is checked; a missing y then reads 0.
        if (!prefs.contains(openId + "_x")) {
            return null;
        }
        return new Point(prefs.getInt(openId + "_x", 0), prefs.getInt(openId + "_y", 0));
    }

    private static SharedPreferences prefs() {
        return YSDKSystem.getInstance().getPluginContext().getSharedPreferences(PREFS_NAME, 0);
    }
}
