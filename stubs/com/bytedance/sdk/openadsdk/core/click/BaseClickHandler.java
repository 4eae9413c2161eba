// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.click;

import java.util.HashMap;

public class BaseClickHandler {
    public void setExtraParams(HashMap<String, Object> p0) {
    }

    public void setTracker(Object p0) {
    }
}
