// Stand-in for the Pangle SDK's video component (template engine (UGen) class): a template component with a video view.
package com.bytedance.sdk.openadsdk.core.ugen.component.video;

import android.view.View;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public class VideoComponent extends ComponentHost<View> {
    public View getVideoView() {
        return null;
    }
}
