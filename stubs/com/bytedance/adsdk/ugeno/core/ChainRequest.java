// Stand-in for the Pangle SDK's chain request (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.core;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import org.json.JSONObject;

public class ChainRequest {
    public JSONObject getParams() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public JSONObject getData() {
        return null;
    }

    public Object getNext() {
        return null;
    }

    public ComponentHost getComponent() {
        return null;
    }

    public Object getResult() {
        return null;
    }
}
