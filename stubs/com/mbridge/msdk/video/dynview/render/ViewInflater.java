// Stand-in for the ad SDK's template view inflater (types from the callers).
package com.mbridge.msdk.video.dynview.render;

import android.view.View;

import com.mbridge.msdk.video.dynview.ViewConfig;
import com.mbridge.msdk.video.dynview.listener.ViewInflateListener;

import java.util.Map;

public class ViewInflater {
    private static final ViewInflater INSTANCE = new ViewInflater();

    public static ViewInflater getInstance() {
        return INSTANCE;
    }

    public void inflate(View view, ViewConfig config, Map<String, Object> params, ViewInflateListener listener) {
    }
}
