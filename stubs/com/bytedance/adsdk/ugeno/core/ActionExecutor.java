// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.core;

import android.view.View;

public class ActionExecutor {
    public ActionExecutor(View p0, ChainRunner p1) {
    }

    public void execute() {
    }
}
