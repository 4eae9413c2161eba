// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.core;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import org.json.JSONObject;

public class ChainRunner {
    public static ChainRunner create(JSONObject p0, ComponentHost p1) {
        return null;
    }
}
