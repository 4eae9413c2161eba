// Stand-in for an obfuscated interface of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import com.bytedance.sdk.component.utils.DL;
import com.bytedance.sdk.component.utils.VP;
import org.json.JSONObject;

public interface eQG {
    DL DL = null;
    VP VP = null;
    eQG.JiP_2 jiP_2 = null;

    void cfe(JSONObject p0);

    public static class JiP_2 {
    }
}
