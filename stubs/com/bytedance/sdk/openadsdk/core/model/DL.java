// Stand-in for an obfuscated class of the Pangle SDK's ad model (an ad built from a model): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class DL extends CS {
    public static DL.Cfe cfe;

    public DL(com.bytedance.sdk.openadsdk.core.model.cfe p0) {
    }

    public boolean tgc() {
        return false;
    }

    public com.bytedance.sdk.openadsdk.core.model.cfe.cfe_2 doc() {
        return null;
    }

    public java.util.List<CS> vFh() {
        return null;
    }

        public boolean sL() {
        return false;
    }

    public static class Cfe {
    }
}
