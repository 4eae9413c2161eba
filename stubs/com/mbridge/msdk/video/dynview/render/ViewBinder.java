// Stand-in for the ad SDK's template view binder (types from the callers).
package com.mbridge.msdk.video.dynview.render;

import android.view.View;

import com.mbridge.msdk.video.dynview.ViewConfig;

import java.util.Map;

public class ViewBinder {
    private static final ViewBinder INSTANCE = new ViewBinder();

    public static ViewBinder getInstance() {
        return INSTANCE;
    }

    public void bind(View view, ViewConfig config, Map<String, Object> params) {
    }
}
