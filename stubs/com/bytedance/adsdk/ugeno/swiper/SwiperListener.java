// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.swiper;

public class SwiperListener {
    public void onPageChanged(boolean p0, int p1, int p2, boolean p3, boolean p4) {
    }
}
