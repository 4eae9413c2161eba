// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public class LoadListener {
    public void onError(int p0, String p1) {
    }

    public void onLoaded(ComponentHost<View> p0) {
    }
}
