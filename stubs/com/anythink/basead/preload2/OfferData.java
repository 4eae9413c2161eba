// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload2;

public class OfferData {
    public int getInstallCount() {
        return 0;
    }

    public int getDownloadCount() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    public int getSessionLimit() {
        return 0;
    }

    public int getEndTime() {
        return 0;
    }

    public long getStartTime() {
        return 0;
    }

    public int getRequestCount() {
        return 0;
    }

    public int getReportLevel() {
        return 0;
    }

    public int getBidTimeout() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public boolean isPremium() {
        return false;
    }
}
