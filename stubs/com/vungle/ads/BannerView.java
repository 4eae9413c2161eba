// Stand-in for the Vungle SDK's banner view (not in this source): the members its callers use, no logic.
package com.vungle.ads;

import android.view.View;

public class BannerView {
    public static void rZnThwbhzn(BannerView bannerView, View view) {
    }
}
