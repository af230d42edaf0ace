/*
 * Starts the game: registers itself with YSDKSystem, runs MixFullScreenAdUtil.init, then shows the
 * floating icon.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.icon.impl.floatingviews.iconview.IconView;

import org.cocos2dx.javascript.adMix.MixFullScreenAdUtil;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes first, since the icon's show reads preferences through this activity.
        YSDKSystem.getInstance().setActivity(this);
        MixFullScreenAdUtil.init(this);
        new IconView(this).show();
    }
}
