// Stand-in for the Pangle template engine's (UGen) builder of a component tree from a template: builds nothing.
package com.bytedance.adsdk.ugeno.core;

import android.content.Context;
import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;
import org.json.JSONObject;

public class BridgeConfig {
    public BridgeConfig(Context context) {
    }

    public ComponentHost<View> build(JSONObject template) {
        return null;
    }

    public void setListener(ChainHandler listener) {
    }

    public void setListener(ComponentTouchListener listener) {
    }

    public void setEventHandler(ChainHandler handler) {
    }

    public void setTouchListener(TouchEventListener listener) {
    }

    public ComponentHost<View> inflate(JSONObject template) {
        return null;
    }

    public void bindData(JSONObject data) {
    }
}
