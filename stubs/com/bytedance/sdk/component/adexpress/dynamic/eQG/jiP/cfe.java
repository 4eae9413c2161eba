// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: a template entry (its id and JSON).
package com.bytedance.sdk.component.adexpress.dynamic.eQG.jiP;

import org.json.JSONObject;

public class cfe {
    public int cfe;
    public JSONObject rMN;
}
