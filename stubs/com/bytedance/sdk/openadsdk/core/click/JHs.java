// Stand-in for an obfuscated class of the Pangle SDK's click handling (the reward page's click listener): the click listener it extends, with the views and extras its users hand it; reports nothing.
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.CS;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class JHs extends com.bytedance.sdk.openadsdk.core.rMN.cfe {
    public JHs(Context context, CS adModel, String tag, int sourceType) {
        super(context, adModel, tag, sourceType);
    }

    public void cfe(View v, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData,
            int inputSource, int toolType, int deviceId, boolean isCardView) {
    }

    public void cfe(View view) {
        this.HEx = new WeakReference<>(view);
    }

    public void rMN(View view) {
        this.NV = new WeakReference<>(view);
    }

    public void cfe(HashMap<String, Object> extra) {
        this.Sg = extra;
    }
}
