// Stand-in for the Pangle SDK's click listener (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

import com.bytedance.sdk.openadsdk.deeplink.ClickAction;
import java.util.HashMap;

public class ClickListener {
    public void setClickAction(ClickAction p0) {
    }

    public void setExtraInfo(HashMap<String, Object> p0) {
    }

    public void setActivity(Object p0) {
    }
}
