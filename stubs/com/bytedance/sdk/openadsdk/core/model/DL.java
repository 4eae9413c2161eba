// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
