// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.flow;

import android.view.View;
import com.bytedance.sdk.component.adexpress.ExpressEvent;

public class ExpressClickListener {
    public void onClick(View p0, int p1, ExpressEvent p2) {
    }
}
