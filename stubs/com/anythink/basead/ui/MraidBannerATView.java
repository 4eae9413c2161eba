// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui;

public class MraidBannerATView extends android.view.View {
    public MraidBannerATView(android.content.Context a0, com.anythink.core.common.cache2.PlacementInfo a1, com.anythink.core.common.cache2.AdUrlConfig a2, com.anythink.basead.show.AdEventListener a3) {
        super(a0);
    }
}
