// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
