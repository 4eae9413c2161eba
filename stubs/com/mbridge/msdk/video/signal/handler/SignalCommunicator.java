// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.signal.handler;

public class SignalCommunicator {
    public java.lang.String getSignalData() {
        return null;
    }
    public void notifyCloseBtn(int a0) {
    }
    public void onCloseEvent(java.lang.String a0) {
    }
    public void onOrientationEvent(java.lang.String a0) {
    }
    public void onPlayableException(java.lang.String a0) {
    }
    public void toggleCloseBtn(int a0) {
    }
}
