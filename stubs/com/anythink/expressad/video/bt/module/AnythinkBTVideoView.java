// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTVideoView extends com.anythink.expressad.video.bt.module.BTBaseView {
    public AnythinkBTVideoView(android.content.Context a0) {
        super(a0);
    }
    public <T> T getInstanceId() {
        return null;
    }
    public <T> T getMute() {
        return null;
    }
    public <T> T onDestory() {
        return null;
    }
    public <T> T pause() {
        return null;
    }
    public <T> T play() {
        return null;
    }
    public <T> T playMute() {
        return null;
    }
    public <T> T playUnMute() {
        return null;
    }
    public void preLoadData() {
    }
    public <T> T resume() {
        return null;
    }
    public void setCampaign(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void setCreateWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView a0) {
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public <T> T setLayout(int a0, int a1) {
        return null;
    }
    public void setProgressBarState(int a0) {
    }
    public <T> T setRect(android.graphics.Rect a0) {
        return null;
    }
    public void setShowClose(int a0) {
    }
    public void setShowMute(int a0) {
    }
    public void setShowTime(int a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public <T> T stop() {
        return null;
    }
    public void setOrientation(int a0) {
    }
}
