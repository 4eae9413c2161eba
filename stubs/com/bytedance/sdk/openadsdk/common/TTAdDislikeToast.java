// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
