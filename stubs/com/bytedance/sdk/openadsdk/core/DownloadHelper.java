// Stand-in for the Pangle SDK's download helper (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class DownloadHelper {
    public static void open(Context p0, Object p1, AdModel p2, Object p3, String p4, boolean p5) {
    }
}
