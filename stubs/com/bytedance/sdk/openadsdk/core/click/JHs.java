// Stand-in for an obfuscated class of the Pangle SDK's click handling: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

import android.util.SparseArray;
import android.view.View;

public class JHs {
    public void cfe(View p0, float p1, float p2, float p3, float p4, SparseArray<Object> p5, int p6, int p7, int p8, boolean p9) {
    }
}
