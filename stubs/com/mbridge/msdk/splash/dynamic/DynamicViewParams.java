// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.dynamic;

public class DynamicViewParams {
    public DynamicViewParams(com.mbridge.msdk.splash.dynamic.DynamicViewParams.Builder a0) {
    }
    public DynamicViewParams() {
    }
    public static class Builder {
        public void setAdType(int a0) {
        }
        public void setClickArea(int a0) {
        }
        public Builder setUnitId(java.lang.String a0) {
            return this;
        }
        public Builder setPlacementId(java.lang.String a0) {
            return this;
        }
        public Builder setBidding(boolean a0) {
            return this;
        }
        public Builder setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
            return this;
        }
        public Builder setRequestType(int a0) {
            return this;
        }
        public Builder setShowMode(int a0) {
            return this;
        }
        public void setWaterMark(int a0) {
        }
        public void setWaterMarkHeight(int a0) {
        }
        public void setWaterMarkLeft(int a0) {
        }
        public void setWaterMarkTop(int a0) {
        }
        public void setWaterMarkWidth(int a0) {
        }
    }
}
