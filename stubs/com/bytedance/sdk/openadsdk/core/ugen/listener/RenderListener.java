// Stand-in for the Pangle SDK's render listener (template engine (UGen) class): an ad listener of the touch handler; members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public class RenderListener extends UgenAdListener {
    public void onRenderSuccess(Object p0) {
    }

    public void onRenderStart() {
    }

    public void onLoadFail(int p0, String p1) {
    }

    public void onRenderFail(int p0, String p1, String p2) {
    }

    public void onPrepare() {
    }

    public void onCheckFail(String p0) {
    }

    public void onRenderFailed(int p0, String p1) {
    }

    public void onRenderSuccess(ComponentHost<View> p0) {
    }
}
