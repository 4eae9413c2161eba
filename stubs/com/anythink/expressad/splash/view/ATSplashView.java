// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.view;

public class ATSplashView extends android.widget.RelativeLayout {
    public ATSplashView(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        super(a0);
    }
    public void changeCloseBtnState(int a0) {
    }
    public void clearResState() {
    }
    public com.anythink.expressad.splash.js.SplashJSBridgeImpl getSplashJSBridgeImpl() {
        return null;
    }
    public ATSplashWebview getSplashWebview() {
        return null;
    }
    public boolean isDynamicView() {
        return false;
    }
    public boolean isH5Ready() {
        return false;
    }
    public boolean isImageReady() {
        return false;
    }
    public boolean isVideoReady() {
        return false;
    }
    public void loadCampaign(com.anythink.expressad.foundation.model.CampaignData a0) {
    }
    public <T> T setAdListener(com.anythink.expressad.out.SplashAdListener a0) {
        return null;
    }
    public void setCloseEnabled(boolean a0) {
    }
    public void setCloseView(android.view.View a0) {
    }
    public void setCloseView(android.widget.TextView a0) {
    }
    public void setCountdown(int a0) {
    }
    public void setDynamicView(boolean a0) {
    }
    public void setH5Ready(boolean a0) {
    }
    public void setImageReady(boolean a0) {
    }
    public void setSoundEnabled(boolean a0) {
    }
    public void setSplashJSBridgeImpl(com.anythink.expressad.splash.js.SplashJSBridgeImpl a0) {
    }
    public void setSplashWebview() {
    }
    public void setVideoReady(boolean a0) {
    }
    public void startLoad() {
    }
    public void updateCountdown(int a0) {
    }
    public void show() {
    }
    public void destroy() {
    }
    public void onResume() {
    }
    public void onPause() {
    }
}
