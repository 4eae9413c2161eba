// Stand-in for the IronSource SDK's interstitial manager: a load runs the SDK's auction task; with no instances
// configured (no server) the auction ends in the SDK's load-failed callback.
package com.ironsource.mediationsdk;

import ad.report.AdUnitReporter;

import com.ironsource.environment.threads.c;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.mediationsdk.utils.SessionCappingManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import melverel.AuctionRequestTask;

public class W {
    private static final W instance = new W();
    public String appKey;
    public String QNQzNwxNv6wrYv6zw = "";
    public Object kxnNrBtEwGkjkhx;
    public long kNnnYBxxTxZnvBrMjBs;
    public long nMhEwjnzshvHctnx;
    public long kwxMYjYMxvB = 10000L;
    public boolean zZkHnHnB6YBrNnB;
    public final Map<String, Y> bHNnsrMrYxwzcvhZkZ = new ConcurrentHashMap<>();
    public final SessionCappingManager wrsGnksBtHjYkGZTkzbE = new SessionCappingManager();
    public final AdUnitReporter reporter = new AdUnitReporter(IronSource.AD_UNIT.INTERSTITIAL);

    public static W a() {
        return instance;
    }

    public final void a(String appKey) {
        this.appKey = appKey;
    }

    public final void b() {
        c.a.c(new AuctionRequestTask(this));
    }

    /**
     * Fixed false, so IronSource.isInterstitialReady never reports a ready ad, unlike the SDK,
     * where a loaded interstitial makes it true.
     */
    public final boolean c() {
        return false;
    }

    public final void xxBTBnHvb(int eventId, Object[][] data, boolean withState) {
        IronLog.INTERNAL.verbose("event " + eventId);
    }

    public final void wrsGnksBtHjYkGZTkzbE(int eventId, Y instance, Object[][] data, boolean withState) {
        IronLog.INTERNAL.verbose("event " + eventId + " " + instance.k());
    }

    public final void QtznbGn6NEvnBYr(Map<String, Object> biddingData, List<String> notBidding, String bidders) {
        kNnnYBxxTxZnvBrMjBs = System.currentTimeMillis();
        if (biddingData.isEmpty() && notBidding.isEmpty()) {
            reporter.reportError(ErrorBuilder.buildLoadFailedError("no fill"));
        }
    }
}
