// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class IDlHandler {
    public <T> T createDataFetchListener(com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter a0, java.lang.Object a1, com.anythink.core.api.ATEventInterface a2) {
        return null;
    }
    public void fillRequestDataForDl(org.json.JSONObject a0) {
    }
}
