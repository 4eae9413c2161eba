// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.List;
import org.json.JSONObject;

public class JsonMerger {
    public JSONObject findMergedJson(List<Object> p0, int p1, JSONObject p2) {
        return null;
    }
}
