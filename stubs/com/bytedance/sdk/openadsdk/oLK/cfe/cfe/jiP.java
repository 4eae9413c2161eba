// Stand-in for an obfuscated class of the Pangle SDK's download/deep-link click delegate: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.oLK.cfe.cfe;

public class jiP {
    public void jiP() {
    }
}
