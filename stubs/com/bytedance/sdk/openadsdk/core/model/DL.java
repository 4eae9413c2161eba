// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.component.reward.playable.cfe;

public class DL {
    public static DL.Cfe cfe;

    public DL(cfe p0) {
    }

    public boolean sL() {
        return false;
    }

    public static class Cfe {
    }
}
