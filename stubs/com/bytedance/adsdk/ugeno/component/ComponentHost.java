// Stand-in for the Pangle SDK's component host (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.component;

import android.view.View;
import com.bytedance.adsdk.ugeno.core.Host;
import org.json.JSONObject;

public class ComponentHost<T> implements Host.Response, Host.Callback {
    public JSONObject getData() {
        return null;
    }

    public ComponentHost findRoot(ComponentHost p0) {
        return null;
    }

    public ComponentHost findComponent(String p0) {
        return null;
    }

    public View getView() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public String getId() {
        return null;
    }

    public String getType() {
        return null;
    }

    public ComponentHost<View> findComponentById(String p0) {
        return null;
    }

    public void setVisibility(int p0) {
    }

    public void refresh() {
    }

    public ComponentHost findChildById(String p0) {
        return null;
    }

    public Object getName() {
        return null;
    }
}
