package com.bytedance.msdk.api;

/** Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here. */
public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
