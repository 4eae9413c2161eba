// Stand-in for the Pangle SDK's request builder (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class RequestBuilder {
    public static boolean isHttpUrl(String p0) {
        return false;
    }

    public static Object build(Context p0) {
        return null;
    }
}
