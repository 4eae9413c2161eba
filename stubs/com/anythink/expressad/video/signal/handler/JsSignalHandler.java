// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.signal.handler;

public class JsSignalHandler extends com.anythink.expressad.mbbanner.a.a.c {
    public JsSignalHandler(java.lang.Object a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.util.List a2) {
    }
    public JsSignalHandler(java.lang.Object a0, com.anythink.expressad.foundation.model.Campaign2 a1) {
    }
    public JsSignalHandler(java.lang.Object a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.util.concurrent.CopyOnWriteArrayList a2) {
    }
    public JsSignalHandler() {
    }
    public void markCompleted() {
    }
    public void setBidding(boolean a0) {
    }
    public void setCampaignConfig(com.anythink.expressad.videocommon.config2.CampaignConfig a0) {
    }
    public void setExtraData(java.lang.String a0) {
    }
    public void setMode(int a0) {
    }
    public void setMuted(boolean a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setReferrer(java.lang.String a0) {
    }
    public void setType(int a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public void setVideoUnit(com.anythink.expressad.videocommon.config2.CampaignConfig a0) {
    }
}
