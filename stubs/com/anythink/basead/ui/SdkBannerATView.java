// Stand-in for the AnyThink SDK's own banner view (not in this source): a plain frame.
package com.anythink.basead.ui;

public class SdkBannerATView extends android.widget.FrameLayout {
    public SdkBannerATView(android.content.Context context) {
        super(context);
    }

    public SdkBannerATView(android.content.Context context, com.anythink.core.common.cache2.PlacementInfo placement, com.anythink.core.common.cache2.AdUrlConfig offer, com.anythink.basead.show.AdEventListener listener) {
        super(context);
    }
}
