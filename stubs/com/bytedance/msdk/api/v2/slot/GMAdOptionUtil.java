package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here. */
public class GMAdOptionUtil {

    public static Option.Builder getGMAdSlotGDTOption() {
        return new Option.Builder();
    }

    public static Option.Builder getGMAdSlotBaiduOption() {
        return new Option.Builder();
    }

    /** The options of one ad network; the stand-in takes none. */
    public static class Option {

        public static class Builder {

            public Option build() {
                return new Option();
            }
        }
    }
}
