// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class uQ {
    public static int rMN(Activity p0, float p1) {
        return 0;
    }

    public static int[] cfe(View p0) {
        return null;
    }

    public static int[] eQG(View p0) {
        return null;
    }

    public static float HEx(Context p0) {
        return 0f;
    }

    public static float NV(Context p0) {
        return 0f;
    }

    public static float eQG(Context p0, float p1) {
        return 0f;
    }

    public static int cfe() {
        return 0;
    }

    public static int eQG(Context p0, int p1) {
        return 0;
    }

    public static int Hv(Object p0) {
        return 0;
    }

    public static float JHs(Object p0) {
        return 0f;
    }

    public static float ymc(Object p0) {
        return 0f;
    }
}
