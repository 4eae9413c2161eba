// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ad;

public interface ShowableAd {
    boolean isReady();

    void loadAd(com.anythink.basead.show.AdLoadListener listener);

    void show(android.app.Activity activity, java.util.Map<String, Object> extraParams);

    void release();
}
