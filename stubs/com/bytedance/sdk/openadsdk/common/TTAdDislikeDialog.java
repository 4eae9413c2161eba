// Stand-in for the Pangle SDK's TT ad dislike dialog (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.openadsdk.FilterWord;

public class TTAdDislikeDialog {
    public TTAdDislikeDialog(Activity p0, Object p1) {
    }

    public void cfe(View p0) {
    }

    public void cfe(int p0, FilterWord p1) {
    }

    public void rMN(View p0) {
    }

    public void setDislikeSource(String p0) {
    }

    public Object setCallback(Object p0) {
        return null;
    }

    public static class cfe {
    }
}
