// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class cfe {
    public static cfe rMN(JSONObject p0) {
        return null;
    }

    public JSONObject VP() {
        return null;
    }


    public static class cfe_2 extends CS.cfe {
        public JSONObject rMN() {
            return null;
        }
    }
}
