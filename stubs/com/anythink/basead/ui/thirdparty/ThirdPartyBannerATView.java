// Stand-in for the AnyThink SDK's third-party banner view (not in this source): a plain frame.
package com.anythink.basead.ui.thirdparty;

public class ThirdPartyBannerATView extends android.widget.FrameLayout {
    public ThirdPartyBannerATView(android.content.Context context) {
        super(context);
    }
}
