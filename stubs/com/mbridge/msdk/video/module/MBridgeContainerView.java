// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.module;

public class MBridgeContainerView {
    public boolean endCardShowing() {
        return false;
    }
    public <T> T getCampaign() {
        return null;
    }
    public <T> T getUnitID() {
        return null;
    }
    public <T> T getVideoInteractiveType() {
        return null;
    }
    public void handlerPlayableException(java.lang.String a0) {
    }
    public <T> T isCampaignExchange(int a0) {
        return null;
    }
    public boolean isLast() {
        return false;
    }
    public boolean miniCardLoaded() {
        return false;
    }
    public void notifyCloseBtn(int a0) {
    }
    public void setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void setRewardStatus(boolean a0) {
    }
    public boolean showAlertWebView() {
        return false;
    }
    public void showOrderCampView() {
    }
    public void showVideoClickView(int a0) {
    }
    public void showVideoEndCover() {
    }
    public void toggleCloseBtn(int a0) {
    }
    public void triggerCloseBtn(java.lang.String a0) {
    }
    public void showEndcard(int type) {
    }
}
