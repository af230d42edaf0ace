/*
 * The Builder collects two network options, a user id and an orientation, and build copies them
 * into the slot. Unset fields stay null or 0, and the slot offers no way to read them back.
 */
package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad-mediation SDK, which is an ad service not rebuilt here. */
public class GMAdSlotFullVideo {

    private final GMAdOptionUtil.Option gdtOption;
    private final GMAdOptionUtil.Option baiduOption;
    private final String userId;
    private final int orientation;

    private GMAdSlotFullVideo(Builder builder) {
        gdtOption = builder.gdtOption;
        baiduOption = builder.baiduOption;
        userId = builder.userId;
        orientation = builder.orientation;
    }

    public static class Builder {

        private GMAdOptionUtil.Option gdtOption;
        private GMAdOptionUtil.Option baiduOption;
        private String userId;
        private int orientation;

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            gdtOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            baiduOption = option;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotFullVideo build() {
            return new GMAdSlotFullVideo(this);
        }
    }
}
