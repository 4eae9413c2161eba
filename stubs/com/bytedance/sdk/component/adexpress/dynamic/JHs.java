// Stand-in for an obfuscated interface of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic;

import com.bytedance.sdk.component.utils.VP;

public interface JHs {
    VP VP = null;

    public interface cfe {
    }
}
