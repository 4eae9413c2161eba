// Stand-in for the Pangle SDK's ugen ad listener (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public class UgenAdListener extends LoadListener {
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
