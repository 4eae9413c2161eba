// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public class UgenAdListener {
    public void onRenderStart() {
    }

    public void onRenderFailed(int p0, String p1) {
    }

    public void onRenderSuccess(ComponentHost<View> p0) {
    }

    public void onLoadFailed(int p0, String p1, String p2) {
    }

    public void onLoadStart() {
    }

    public void onLoadSuccess(String p0) {
    }
}
