// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.feedback.session;

public class AdSession2 {
    public AdSession2(java.lang.String a0) {
    }
    public AdSession2() {
    }
    public <T> T getCampaign() {
        return null;
    }
    public <T> T getFeedBackButton() {
        return null;
    }
    public <T> T getReportData() {
        return null;
    }
    public <T> T getReportExtra() {
        return null;
    }
    public void notifyFailed() {
    }
    public void notifySucceed() {
    }
    public void release() {
    }
    public void setAdChoiceVisibility(int a0) {
    }
    public void setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void setCurrentUnitId(java.lang.String a0) {
    }
    public void setFeedBackButton(com.mbridge.msdk.widget.FeedBackButton a0) {
    }
    public void setListener(com.mbridge.msdk.foundation.feedback.session.AdSession2.ListenerWrapper a0) {
    }
    public void setPosition(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, float a5, java.lang.String a6, java.lang.String a7, float a8, org.json.JSONArray a9) {
    }
    public void setState(int a0) {
    }
    public void setVisibility(int a0) {
    }
    public static class ListenerWrapper {
        public ListenerWrapper(java.lang.String a0, com.mbridge.msdk.foundation.feedback.FeedbackListener a1) {
        }
        public ListenerWrapper() {
        }
    }
}
