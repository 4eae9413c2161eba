// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.view.nativeview;

public class ImageLoadListener {
    public void onFailed() {
    }
    public void onSuccess() {
    }
}
