// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (a layout element of the obfuscated layout pass): members its callers use, no children.
package com.bytedance.sdk.component.adexpress.dynamic.data;

import java.util.List;

public class SY {
    public SY.NV NV() {
        return null;
    }

    public void EuP() {
    }

    public List<List<SY>> Sg() {
        return null;
    }

    public float SY() {
        return 0f;
    }

    public float HEx() {
        return 0f;
    }

    public String eQG() {
        return null;
    }

    public void eQG(float x) {
    }

    public void jiP(float y) {
    }

    public void JHs(float width) {
    }

    public void ymc(float height) {
    }

    public static class NV {
        public ymc JHs() {
            return null;
        }

        public Object rMN() {
            return null;
        }
    }
}
