// Stand-in for the Pangle SDK's swiper listener (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.swiper;

public class SwiperListener {
    public void onPageChanged(boolean p0, int p1, int p2, boolean p3, boolean p4) {
    }
}
