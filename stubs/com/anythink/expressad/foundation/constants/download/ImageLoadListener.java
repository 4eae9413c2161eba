// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.constants.download;

public class ImageLoadListener {
    public void onFailedLoad(java.lang.String a0, java.lang.String a1) {
    }
    public void onSuccessLoad(android.graphics.Bitmap a0, java.lang.String a1) {
    }
}
