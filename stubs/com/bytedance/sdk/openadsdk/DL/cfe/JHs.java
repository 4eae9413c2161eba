// Stand-in for an obfuscated class of the Pangle SDK's ad show tracking (display/state reports of an ad view): reports nothing.
package com.bytedance.sdk.openadsdk.DL.cfe;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.CS;

public class JHs {
    public static void cfe(CS adModel, int state) {
    }

    public static void cfe(View view, CS adModel, JHs.cfe info) {
    }

    public static class cfe {
        public int rMN;

        public cfe(int cardType) {
        }
    }
}
