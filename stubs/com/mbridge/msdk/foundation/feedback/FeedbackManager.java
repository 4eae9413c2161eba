// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.feedback;

public class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();
    public static boolean isDismissing;
    public static int wrapContentHeight;
    public static int wrapContentWidth;
    public <T> T addCampaign(java.lang.String a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
        return null;
    }
    public <T> T getFeedBackButton(java.lang.String a0) {
        return null;
    }
    public static com.mbridge.msdk.foundation.feedback.FeedbackManager getInstance() {
        return INSTANCE;
    }
    public boolean init() {
        return false;
    }
    public <T> T isFeedbackEnabled() {
        return null;
    }
    public <T> T removeSession(java.lang.String a0) {
        return null;
    }
    public <T> T setListener(java.lang.String a0, com.mbridge.msdk.foundation.feedback.AdViewListener a1) {
        return null;
    }
}
