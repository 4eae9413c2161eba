// Stand-in for the ad SDK's view inflation result (types from the callers).
package com.mbridge.msdk.video.dynview;

import android.view.View;

import java.util.List;

public class DynViewResult {
    public void setView(View view) {
    }

    public void setChildViews(List<View> childViews) {
    }

    public void setDynamicViewUsed(boolean used) {
    }
}
