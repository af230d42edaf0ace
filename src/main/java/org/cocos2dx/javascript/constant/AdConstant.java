/*
 * Holds the app, ad slot and analytics identifiers as constants, a mutable play counter, and two
 * helpers that each pick a random slot ID from their own pool.
 */
package org.cocos2dx.javascript.constant;

public class AdConstant {

    public static final String APP_NAME = "疯狂萌宠_android";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String AD_SCREEN_ID = "947283566";
    public static final String AD_FULL_SCREEN_ID = "";
    public static final String AD_BANNER_ID = "";

    // 广告位ID随机池
    public static final String[] AD_ID_ARRAY = {"","",""};


    public static final String JH_APP_NAME = "疯狂萌宠_android";
    public static final String JH_APP_ID = "YOUR_APP_ID";

    public static final String JH_AD_SCREEN_ID = "";
    public static final String JH_AD_FULL_SCREEN_ID = "947283340";
    public static final String JH_AD_BANNER_ID = "";
    public static final String JH_AD_SPLASH_ID = "";
    // 竖版、横版
    public static final boolean IsVertical = false;

    // 广告位ID随机池
    public static final String[] JH_AD_ID_ARRAY = {"947283341"};

    // 当前广告播放次数
    public static int curr_ad_play_count = 0;


    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_CHANNEL = "ly_channel";
    public static final String UM_SECRET = null;


    public static String getAdId(){
        // Math.random gives a value in [0,1), so the truncated product lies from 0 to length minus
        // 1; with three entries, 0.7 times 3 is 2.1, so index 2 is used.
        int index = (int)(Math.random()*AD_ID_ARRAY.length);
        return AD_ID_ARRAY[index];
    }

    public static String getJhAdId(){
        int index = (int)(Math.random()*JH_AD_ID_ARRAY.length);
        // With one entry, random times 1 is below 1 and truncates to 0, so the single ID is
        // returned every time.
        return JH_AD_ID_ARRAY[index];
    }

}
