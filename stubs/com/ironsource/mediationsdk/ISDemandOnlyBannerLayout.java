// Stand-in for the IronSource SDK's demand-only banner view: its listener wrapper.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ISDemandOnlyBannerLayout {
    public final ListenerWrapper mListenerWrapper = new ListenerWrapper();

    public static class ListenerWrapper {
        public void onBannerAdLoadFailed(String instanceId, IronSourceError error) {
        }
    }
}
