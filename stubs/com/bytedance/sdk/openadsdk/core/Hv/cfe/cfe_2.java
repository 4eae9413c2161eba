// Stand-in for the Pangle SDK's obfuscated ad meta content (the value a tracking-URL macro takes).
package com.bytedance.sdk.openadsdk.core.Hv.cfe;

public class cfe_2 {
    public String cfe() {
        return null;
    }
}
