// Stand-in for the Pangle SDK's load listener (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public class LoadListener {
    public void onError(int p0, String p1) {
    }

    public void onLoaded(ComponentHost<View> p0) {
    }
}
