// Stand-in for the AnyThink SDK's own banner view (not in this source): a plain frame.
package com.anythink.basead.ui;

public class SdkBannerATView extends android.widget.FrameLayout {
    public SdkBannerATView(android.content.Context context) {
        super(context);
    }
}
