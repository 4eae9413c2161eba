// Stand-in for the Pangle SDK's action executor (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.core;

import android.view.View;

public class ActionExecutor {
    public ActionExecutor(View p0, ChainRunner p1) {
    }

    public void execute() {
    }
}
