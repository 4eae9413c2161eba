// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads (the reward page's touch dispatcher): dispatches nothing.
package com.bytedance.sdk.openadsdk.component.reward.cfe;

import android.util.SparseArray;
import android.view.View;

import org.json.JSONObject;

public class jiP {
    public View eQG() {
        return null;
    }

    public void cfe(View v, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData,
            int inputSource, int toolType, int deviceId, jiP.cfe listener) {
    }

    public interface cfe {
        void cfe(View v, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData,
                int inputSource, int toolType, int deviceId);

        void cfe(String eventKey, JSONObject data);
    }
}
