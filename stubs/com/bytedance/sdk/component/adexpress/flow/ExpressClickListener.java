// Stand-in for the Pangle SDK's express click listener (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.flow;

import android.view.View;
import com.bytedance.sdk.component.adexpress.ExpressEvent;

public class ExpressClickListener {
    public void onClick(View p0, int p1, ExpressEvent p2) {
    }

    public void onClick(View view, int clickType, com.bytedance.sdk.openadsdk.core.model.ClickInfo clickInfo) {
    }
}
