// Stand-in for the Pangle SDK's TT ad dislike toast (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;

public class TTAdDislikeToast {
    public TTAdDislikeToast(Activity p0) {
    }

    public static String getDislikeSendTip() {
        return null;
    }

    public void cfe(String p0) {
    }

    public void rMN() {
    }

    public static String getDislikeTip() {
        return null;
    }

    public void eQG() {
    }
}
