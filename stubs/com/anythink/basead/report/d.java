// Stand-in for the ad SDK's own-offer fetch request (not in this source): a load reports an error (no server).
package com.anythink.basead.report;

public class d {
    public d(com.anythink.core.common.cache2.p placementInfo, int showCount, int clickCount, String[] recentOffers, String nwr) {
    }

    public void a(int requestCode, com.anythink.core.common.l.p listener) {
        if (listener != null) {
            listener.onLoadError(requestCode, "", null);
        }
    }
}
