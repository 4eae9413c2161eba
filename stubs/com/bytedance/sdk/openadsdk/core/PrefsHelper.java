// Stand-in for the Pangle SDK's prefs helper (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class PrefsHelper {
    public static PrefsHelper getInstance(Context p0) {
        return null;
    }

    public void putString(String p0, String p1) {
    }

    public String getString(String p0, String p1) {
        return null;
    }
}
