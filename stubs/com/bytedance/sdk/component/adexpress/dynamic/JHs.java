// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.dynamic;

import com.bytedance.sdk.component.utils.VP;

public interface JHs {
    VP VP = null;

    public interface cfe {
    }
}
