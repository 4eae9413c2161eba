// Stand-in for the Pangle SDK's json merger (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.List;
import org.json.JSONObject;

public class JsonMerger {
    public JSONObject findMergedJson(List<?> p0, int p1, JSONObject p2) {
        return null;
    }
}
