// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.nativecontrol;

public class NativeAdvancedAdapter {
    public NativeAdvancedAdapter(com.anythink.expressad.advanced.nativecontrol.NativeAdvancedPresenter a0) {
    }
    public NativeAdvancedAdapter() {
    }
    public void onCampaignReady(com.anythink.expressad.foundation.model.Campaign2 a0, int a1) {
    }
    public void onLoadError(com.anythink.expressad.foundation.error.ErrorInfo a0) {
    }
    public void setOuterListener(com.anythink.expressad.out.NativeAdvancedListener a0) {
    }
}
