/*
 * Loads and shows one mediated full-screen video ad, kept in static state shared by every caller.
 * init saves the activity and builds a config callback, then loadAdWithCallback either loads at
 * once, if the mediation SDK's config is already loaded, or registers that callback so the load
 * runs once config arrives. loadAd replaces the current ad, and its load callbacks set
 * loadSuccess. showFullAd plays the ad only when loadSuccess is set and the ad reports ready, and
 * then starts another load either way. A show failure reloads through the activity saved by init,
 * so init must run first.
 */
package org.cocos2dx.javascript.adMix;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import org.cocos2dx.javascript.constant.AdConstant;

import java.util.List;

public class MixFullScreenAdUtil {

    private static final String TAG = "Mix_Ad_Full_Ad";

    /**
     * Holds the single current ad; loadAd destroys and replaces it, and showFullAd reads it.
     */
    public static GMFullVideoAd mTTFullVideoAd;

    public static GMSettingConfigCallback mSettingConfigCallback;

    /**
     * Set only by init; the show-failure listener reloads with this activity rather than the one
     * passed to showFullAd.
     */
    private static Activity instance;
    /**
     * Set true by the loaded or cached callback and false on load failure; loadAd does not reset
     * it, so a value from an earlier ad holds until the new load reports.
     */
    private static boolean loadSuccess = false;

    public static void init(Activity activity){
        instance = activity;
        // The callback captures the activity passed to init, so a config-triggered load always
        // uses that activity.
        mSettingConfigCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                Log.e(TAG, "load ad 在config 回调中加载广告");
                loadAd(activity);
            }
        };
        // 判断config是否加载，来进行广告加载
        loadAdWithCallback(activity);
    }

    private static void loadAdWithCallback(Activity activity) {
        // When config is already present the load is immediate; otherwise no load runs until the
        // SDK calls configLoad.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(activity);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // 设置config回调监听，config加载完成后再加载广告
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Each call destroys and replaces mTTFullVideoAd. The load callbacks read the static field, so
     * they see whichever ad was created last.
     */
    private static void loadAd(Activity activity){
        // Destroying first keeps only one live ad, so repeated loads do not pile up instances.
        if (mTTFullVideoAd != null) {
            mTTFullVideoAd.destroy();
        }
        mTTFullVideoAd = new GMFullVideoAd(activity, AdConstant.JH_AD_FULL_SCREEN_ID);

        GMAdSlotFullVideo adSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("user123")
                .setOrientation(AdConstant.IsVertical ? 1:2)
                .build();
        mTTFullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                loadSuccess = false;
                Log.e(TAG, "onFullVideoLoadFail....全屏加载失败！");
                Log.e(TAG, "请先加载广告失败：code=" + adError.code + ",msg=" + adError.message);
                // 加载失败，查看加载过程中每个adn的详细错误信息
                if (mTTFullVideoAd != null) {
                    Log.e(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoAdLoad() {
                loadSuccess = true;
                // The bidding list may be null, so it is checked; the loop only logs each entry.
                List<GMAdEcpmInfo> infoList = mTTFullVideoAd.getMultiBiddingEcpm();
                if (infoList != null) {
                    for (GMAdEcpmInfo ad : infoList) {
                        Log.e(TAG, "多阶+client相关信息 "
                                + "AdNetworkPlatformId" + ad.getAdNetworkPlatformId()
                                + "  " + "AdNetworkRitId:" + ad.getAdNetworkRitId()
                                + "  " + "ReqBiddingType:" + ad.getReqBiddingType()
                                + "  " + "PreEcpm:" + ad.getPreEcpm()
                                + "  " + "LevelTag:" + ad.getLevelTag()
                                + "  " + "ErrorMsg:" + ad.getErrorMsg());
                    }
                }
                Log.d(TAG, "onFullVideoAdLoad....加载成功！");
                // 加载完成后，再次获取广告信息
                if (mTTFullVideoAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoCached() {
                loadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }

    public static void showFullAd(Activity activity){

        // All three checks must pass; a loaded but not yet ready ad is not shown.
        if (loadSuccess && mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {

            // A fresh listener is attached before each show, so its show-failure reload applies to
            // every play.
            mTTFullVideoAd.setFullVideoAdListener(getFullVideoAdListener());
            mTTFullVideoAd.showFullAd(activity);
            Logger.e(TAG, "adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() + "   adNetworkRitId："+ mTTFullVideoAd.getAdNetworkRitId() + "   preEcpm: " + mTTFullVideoAd.getPreEcpm());

        } else {
            Log.d(TAG, "请先加载全屏视频广告");
        }

        // Runs whether or not an ad was shown, so each call queues the next ad; because loadAd
        // destroys the current one, the reload runs right after showFullAd.
        loadAdWithCallback(activity);

    }

    public static GMFullVideoAdListener getFullVideoAdListener() {
        return new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                Log.d(TAG, "onFullVideoAdShow");
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                Log.d(TAG, "onFullVideoAdShowFail");
                // Retries with a fresh load right away, using the activity saved by init.
                loadAd(instance);
            }

            @Override
            public void onFullVideoAdClick() {
                Log.d(TAG, "onFullVideoAdClick");
            }

            @Override
            public void onFullVideoAdClosed() {
                Log.d(TAG, "onFullVideoAdClosed");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");

            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }
        };
    }


}
