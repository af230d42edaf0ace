package com.bytedance.msdk.api.v2;

/** Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here. */
public interface GMSettingConfigCallback {

    void configLoad();
}
