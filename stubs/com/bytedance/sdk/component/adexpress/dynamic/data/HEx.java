// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
