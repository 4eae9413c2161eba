// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress;

public class ExpressContextHolder {
    public static Object getContext() {
        return null;
    }
}
