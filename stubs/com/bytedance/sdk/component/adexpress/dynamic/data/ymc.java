// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (an element's style with its localized texts): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.data;

import org.json.JSONObject;

public class ymc extends com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc {
    public JSONObject uV() {
        return null;
    }
}
