// Stand-in for an obfuscated interface of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic;

import android.view.View;
import com.bytedance.sdk.component.adexpress.flow.uw;
import com.bytedance.sdk.component.utils.VP;

public interface JHs {
    VP VP = null;

    public interface cfe {
        void cfe(View view);

        void cfe(uw callback);

        void rMN(View view);
    }
}
