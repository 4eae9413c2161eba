// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.signal.handler;

public class ViewSignalBase {
    public int getPlayState() {
        return 0;
    }
    public void onConfigurationChanged(android.content.res.Configuration a0) {
    }
    public void onDestroy() {
    }
    public void onHide() {
    }
    public void onPause() {
    }
    public void onShow() {
    }
    public void setPlayState(int a0) {
    }
}
