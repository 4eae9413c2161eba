// Stand-in for the ad SDK's ad event handler (not in this source): members its subclasses use, no logic.
package com.anythink.basead.show;

public class AdEventHandler {
    public TrackingRecord trackingRecord;

    public AdEventHandler(com.anythink.core.common.cache2.AdInfo2 offer, com.anythink.core.common.cache2.AdRequestInfo2 requestInfo) {
    }

    public void onAdShow(AdEventInfo showInfo) {
    }

    public static class TrackingRecord {
        public String getEcpm() {
            return null;
        }

        public void setShowType(String showType) {
        }

        public void setReportValue(String reportValue) {
        }

        public void setOrientation(int orientation) {
        }

        public void setShowMode(int showMode) {
        }
    }
}
