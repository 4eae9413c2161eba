// Stand-in for an obfuscated class of the Pangle express-ad renderer's template store: holds no templates.
package com.bytedance.sdk.component.adexpress.cfe.rMN;

public class rMN {
    public static com.bytedance.sdk.component.adexpress.cfe.eQG.rMN eQG(String templateId) {
        return null;
    }
}
