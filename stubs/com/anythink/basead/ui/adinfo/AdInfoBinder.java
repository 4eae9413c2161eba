// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.adinfo;

public class AdInfoBinder {
    public AdInfoBinder(com.anythink.core.common.cache2.AdInfo2 adInfo, com.anythink.basead.ui.endcard.BaseEndCard.AdView adView) {
    }

    public void bindViews(android.view.ViewGroup viewGroup) {
    }
}
