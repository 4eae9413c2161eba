// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.info;

public class SplashAdModel {
    public SplashAdModel(Builder builder) {
    }

    public static class Builder {
        public Builder setUnitId(String unitId) {
            return this;
        }
        public Builder setPlacementId(String placementId) {
            return this;
        }
        public Builder setCacheEnabled(boolean enabled) {
            return this;
        }
        public Builder setCampaign(com.anythink.expressad.foundation.model.Campaign2 campaign) {
            return this;
        }
        public Builder setOrientation(int orientation) {
            return this;
        }
        public Builder setRequestType(int requestType) {
            return this;
        }
        public void setClickType(int a0) {
        }
        public void setCloseType(int a0) {
        }
        public void setCountdown(int a0) {
        }
        public void setLayoutType(int a0) {
        }
        public void setPositionType(int a0) {
        }
        public void setShowType(int a0) {
        }
        public void setSkipEnabled(int a0) {
        }
    }
}
