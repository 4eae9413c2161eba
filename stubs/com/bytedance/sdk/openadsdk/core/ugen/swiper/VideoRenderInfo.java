// Stand-in for the Pangle SDK's video render info (template engine (UGen) class): render info that carries the video view.
package com.bytedance.sdk.openadsdk.core.ugen.swiper;

import android.view.View;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderInfo;

public class VideoRenderInfo extends ExpressRenderInfo {
    public void setVideoView(View view) {
    }
}
