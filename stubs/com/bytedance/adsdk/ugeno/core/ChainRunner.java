// Stand-in for the Pangle SDK's chain runner (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.core;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import org.json.JSONObject;

public class ChainRunner {
    public static ChainRunner create(JSONObject p0, ComponentHost p1) {
        return null;
    }
}
