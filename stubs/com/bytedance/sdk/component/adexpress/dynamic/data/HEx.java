// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (a position of the obfuscated layout pass).
package com.bytedance.sdk.component.adexpress.dynamic.data;

public class HEx {
    public float cfe;
    public float rMN;

    public HEx(float x, float y) {
        this.cfe = x;
        this.rMN = y;
    }
}
