// Stand-in for the ad SDK's call-to-action button layout (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.component;

public class CTAButtonLayout extends android.widget.RelativeLayout {
    public CTAButtonLayout(android.content.Context context) {
        super(context);
    }

    public void initSetting(com.anythink.core.common.cache2.o ad, com.anythink.core.common.cache2.p placementInfo, boolean enabled, com.anythink.basead.ui.adinfo.b.a listener) {
    }
}
