// Stand-in for the Pangle SDK's TT ad dislike toast (ad core class): an empty view, shows nothing.
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;
import android.widget.FrameLayout;

public class TTAdDislikeToast extends FrameLayout {
    public TTAdDislikeToast(Activity activity) {
        super(activity);
    }

    public static String getDislikeSendTip() {
        return null;
    }

    public void cfe(String tip) {
    }

    public void rMN() {
    }

    public static String getDislikeTip() {
        return null;
    }

    public void eQG() {
    }
}
