// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.data;

public class HEx {
    public HEx.NV NV;
    public String cfe;
    public String rMN;

    public HEx(float p0, float p1) {
    }

    public Object JHs() {
        return null;
    }

    public static class NV {
    }
}
