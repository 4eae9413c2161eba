// Stand-in for the Pangle template engine's (UGen) swiper (paged carousel) component.
package com.bytedance.adsdk.ugeno;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.swiper.SwiperListener;

public class SwiperComponent extends ComponentHost<View> {
    public void setSwiperListener(SwiperListener listener) {
    }

    public void setCurrentItem(int position) {
    }
}
