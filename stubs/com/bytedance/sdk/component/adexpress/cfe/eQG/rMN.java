// Stand-in for an obfuscated class of the Pangle express-ad renderer's template store (a template entry): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.cfe.eQG;

public class rMN {
    public String JHs() {
        return null;
    }
}
