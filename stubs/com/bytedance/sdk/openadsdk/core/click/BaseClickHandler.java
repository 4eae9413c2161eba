// Stand-in for the Pangle SDK's base click handler (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

import java.util.HashMap;

public class BaseClickHandler extends ClickListener {
    public void setExtraParams(HashMap<String, Object> p0) {
    }

    public void setTracker(Object p0) {
    }
}
