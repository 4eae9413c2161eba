// Stand-in for the IronSource SDK's rewarded video listener wrapper: the app sets no rewarded listener.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ae {
    private static final ae instance = new ae();

    public static ae a() {
        return instance;
    }

    public final void a(IronSourceError error) {
        IronLog.CALLBACK.info(String.valueOf(error));
    }

    public final void a(boolean shouldSend, AdInfo adInfo) {
        IronLog.CALLBACK.info(String.valueOf(adInfo));
    }
}
