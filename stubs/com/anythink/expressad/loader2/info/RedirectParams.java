// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.loader2.info;

public class RedirectParams {
    public <T> T getAppId() {
        return null;
    }
    public <T> T getCampaign() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public <T> T getPlacementId() {
        return null;
    }
    public <T> T getSourceType() {
        return null;
    }
    public <T> T getUrl() {
        return null;
    }
    public <T> T isCacheEnabled() {
        return null;
    }
    public <T> T isPreviewMode() {
        return null;
    }
    public <T> T isRewriteUrls() {
        return null;
    }
}
