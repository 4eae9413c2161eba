// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.threads;

public interface ImageLoadListener {
    void onFailedLoad(java.lang.String a0, java.lang.String a1);
    void onSuccessLoad(android.graphics.Bitmap a0, java.lang.String a1);
}
