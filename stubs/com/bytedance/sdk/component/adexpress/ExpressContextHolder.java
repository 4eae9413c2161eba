// Stand-in for the Pangle SDK's express context holder (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress;

public class ExpressContextHolder {
    public static Object getContext() {
        return null;
    }
}
