// Stand-in for the Pangle SDK's process names (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ProcessNames {
    public static String getProcessName(Context p0) {
        return null;
    }
}
