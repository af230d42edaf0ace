package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here: a load succeeds for
 * any non-empty ad unit id, and a show plays the whole video at once.
 */
public class GMFullVideoAd {

    public static final int NO_AD_UNIT_ID = 40001;
    public static final int NOT_READY = 40002;
    private static final int PLATFORM_ID = 0;
    private static final String PRE_ECPM = "0";

    private final String adUnitId;
    private final List<String> adLoadInfoList = new ArrayList<>();
    private GMFullVideoAdListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        // Completes on a later main-looper turn with no request, and any non-empty id loads. The
        // real SDK fetches an ad from its networks.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                adLoadInfoList.add("adUnitId=" + adUnitId + " result=fail");
                callback.onFullVideoLoadFail(new AdError(NO_AD_UNIT_ID, "empty ad unit id"));
            } else {
                loaded = true;
                adLoadInfoList.add("adUnitId=" + adUnitId + " result=loaded");
                callback.onFullVideoAdLoad();
                callback.onFullVideoCached();
            }
        });
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        if (!loaded) {
            return null;
        }
        return Collections.singletonList(new GMAdEcpmInfo(PLATFORM_ID, adUnitId, 0, PRE_ECPM, "", ""));
    }

    public boolean isReady() {
        return loaded && !shown && !destroyed;
    }

    /** Releases the ad: a load still running never completes, and it can no longer be shown. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        if (!isReady() || activity.isFinishing()) {
            listener.onFullVideoAdShowFail(new AdError(NOT_READY, "ad not ready or activity finishing"));
            return;
        }
        // All show callbacks fire inside this call. The real SDK plays the video on its own screen
        // and reports them as it goes.
        shown = true;
        listener.onFullVideoAdShow();
        listener.onVideoComplete();
        listener.onFullVideoAdClosed();
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return PRE_ECPM;
    }
}
