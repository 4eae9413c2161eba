// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload2;

public class OfferData {
    public <T> T getAppName() {
        return null;
    }
    public <T> T getBidTimeout() {
        return null;
    }
    public <T> T getDownloadCount() {
        return null;
    }
    public <T> T getEndTime() {
        return null;
    }
    public <T> T getInstallCount() {
        return null;
    }
    public <T> T getReportLevel() {
        return null;
    }
    public <T> T getRequestCount() {
        return null;
    }
    public <T> T getSessionLimit() {
        return null;
    }
    public <T> T getStartTime() {
        return null;
    }
    public <T> T getTitle() {
        return null;
    }
    public <T> T isPremium() {
        return null;
    }
}
