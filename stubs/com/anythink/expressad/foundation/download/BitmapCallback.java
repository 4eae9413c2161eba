// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.download;

public class BitmapCallback {
    public void onFailed(java.lang.String a0, java.lang.String a1) {
    }
    public void onLoaded(android.graphics.Bitmap a0, java.lang.String a1) {
    }
}
