// Stand-in for the Vungle SDK's impression tracker (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }
}
