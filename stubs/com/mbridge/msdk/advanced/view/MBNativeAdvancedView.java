// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.view;

/**
 * Every method has an empty body or returns a fixed null, 0 or false, so postDelayed never runs
 * its Runnable and show, destroy and the setters change nothing.
 */
public class MBNativeAdvancedView {
    public void addView(android.view.View a0, android.widget.RelativeLayout.LayoutParams a1) {
    }
    public void changeCloseBtnState(int a0) {
    }
    public void clearResState() {
    }
    public void destroy() {
    }
    public <T> T getAdvancedNativeSignalCommunicationImpl() {
        return null;
    }
    public <T> T getAdvancedNativeWebview() {
        return null;
    }
    public <T> T getContext() {
        return null;
    }
    public int getVisibility() {
        return 0;
    }
    public boolean isH5Ready() {
        return false;
    }
    public void postDelayed(java.lang.Runnable a0, int a1) {
    }
    public void setAdvancedNativeSignalCommunicationImpl(com.mbridge.msdk.advanced.signal.AdvancedSignalCommunication a0) {
    }
    public void setAdvancedNativeSignalCommunicationImpl(com.mbridge.msdk.advanced.signal.SignalCommunicator a0) {
    }
    public void setCloseView(android.widget.ImageView a0) {
    }
    public void setEndCardReady(boolean a0) {
    }
    public <T> T setH5Ready(boolean a0) {
        return null;
    }
    public void setVideoReady(boolean a0) {
    }
    public void setVisibility(int a0) {
    }
    public void show() {
    }
}
