// Stand-in for the Pangle SDK's ad click handler (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.AdWidget;
import org.json.JSONObject;

public class AdClickHandler {
    public static void handleClick(Context p0, boolean p1, JSONObject p2, AdModel p3, String p4, Object p5, Object p6, AdWidget p7) {
    }
}
