// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (its click callback): no logic.
package com.bytedance.sdk.component.adexpress.flow;

import android.view.View;
import com.bytedance.sdk.openadsdk.core.model.VfJ;

public class uw {
    public void cfe(View view, int viewType, VfJ clickInfo) {
    }
}
