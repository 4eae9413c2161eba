/*
 * Runs one auction round for the W manager. It clears the manager's previous auction fields, then
 * defers itself through a retry task when the minimum gap since the last release has not yet
 * passed. Otherwise it walks the manager's instances to build a map of bidding data, a list of
 * non-bidding instances and a bidders string. When manager.zZkHnHnB6YBrNnB is set and some
 * instance can bid, these are handed to an auction run by b with a W$rZnThwbhzn listener;
 * otherwise they go straight to manager.QtznbGn6NEvnBYr.
 */
package melverel;

import com.ironsource.environment.threads.c;
import com.ironsource.mediationsdk.W;
import com.ironsource.mediationsdk.W$rZnThwbhzn;
import com.ironsource.mediationsdk.W$sYMYNjZsjrNBYEcTsvs6;
import com.ironsource.mediationsdk.Y;
import com.ironsource.mediationsdk.bidding.a;
import com.ironsource.mediationsdk.bidding.b;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

public final class AuctionRequestTask implements Runnable {

    public W manager;

    public AuctionRequestTask(W w) {
        this.manager = w;
    }

    @Override
    public final void run() {
        boolean b = false;
        // reset before a new auction
        manager.QNQzNwxNv6wrYv6zw = "";
        manager.kxnNrBtEwGkjkhx = null;
        long elapsedTimeSinceAuctionTaskRelease = MiscUtils.now() - manager.kNnnYBxxTxZnvBrMjBs;
        // The remaining wait is the interval nMhEwjnzshvHctnx minus the time elapsed since
        // kNnnYBxxTxZnvBrMjBs. For example, an interval of 5000 ms with 1200 ms elapsed leaves
        // 3800 ms, so a retry is handed off and this run stops. An elapsed time at or beyond the
        // interval gives zero or less, and the auction proceeds.
        long elapsedTimeSinceNextAuctionKeyFetch = manager.nMhEwjnzshvHctnx - elapsedTimeSinceAuctionTaskRelease;
        if (elapsedTimeSinceNextAuctionKeyFetch > 0) {
            IronLog.INTERNAL.verbose(ReflectHelper.decodeString("") + elapsedTimeSinceNextAuctionKeyFetch);
            c runner = c.a;
            W$sYMYNjZsjrNBYEcTsvs6 retryTask = new W$sYMYNjZsjrNBYEcTsvs6(manager);
            // The retry task wraps the same manager and is passed to c.a together with the
            // remaining delay in milliseconds.
            runner.b(retryTask, elapsedTimeSinceNextAuctionKeyFetch);
            b = true;
        }
        if (b) {
            return;
        }
        // Code 2000 is reported only once the wait check has passed, before any instance is
        // inspected.
        manager.xxBTBnHvb(2000, null, false);
        HashMap<String, Object> biddingData = new HashMap<>();
        ArrayList<String> notBiddingInstances = new ArrayList<>();
        StringBuilder bidders = new StringBuilder();
        ArrayList<a> biddingInstances = new ArrayList<>();

        //loop over all instances and collect their bidding data in the mediation api request
        for (final Y waterfallInstance : manager.bHNnsrMrYxwzcvhZkZ.values()) {
            // Instances for which this check returns true are skipped entirely and appear in none
            // of the collections.
            if (!manager.wrsGnksBtHjYkGZTkzbE.b(waterfallInstance)) {
                if (waterfallInstance.g()) {
                    // In this mode, bidding instances are not asked for bidding data here. They
                    // are only wrapped in an a, with null as the third argument, for the auction
                    // started below.
                    if (manager.zZkHnHnB6YBrNnB) {
                        biddingInstances.add(new a(waterfallInstance.i(),
                                waterfallInstance.k(), null, waterfallInstance));
                    } else {
                        Map<String, Object> serverParams = waterfallInstance.getBiddingData(null);
                        // A provider that returns null is reported with code 82041 and dropped, so
                        // it is absent from both biddingData and bidders.
                        if (serverParams == null) {
                            manager.wrsGnksBtHjYkGZTkzbE(82041,
                                    waterfallInstance,
                                    new Object[][]{{ReflectHelper.decodeString(""), ReflectHelper.decodeString("")}}, false); //the bidding data for this provider returned null.
                            continue;

                        }
                        biddingData.put(waterfallInstance.k(), serverParams);
                        bidders.append(waterfallInstance.i())
                                .append(waterfallInstance.k())
                                .append(ReflectHelper.decodeString(""));
                    }

                } else {
                    // Non-bidding instances are recorded by k() and also appended to bidders,
                    // whichever mode is active.
                    notBiddingInstances.add(waterfallInstance.k());
                    bidders.append(waterfallInstance.i())
                            .append(waterfallInstance.k()).append(ReflectHelper.decodeString(""));
                }
            }
        }

        if (manager.zZkHnHnB6YBrNnB) {
            // With bidding on but no bidding-capable instance collected, the auction is skipped
            // and the non-bidding results are passed on directly.
            if (biddingInstances.isEmpty()) {
                manager.QtznbGn6NEvnBYr(biddingData, notBiddingInstances, bidders.toString());
            } else {
                // handle bidding flows - start the auction;
                b bidding = new b();
                W$rZnThwbhzn iSAuctionListener = new W$rZnThwbhzn(
                        manager, biddingData, bidders, notBiddingInstances);
                manager.xxBTBnHvb(2320, null, false);
                // The listener receives the same map, builder and list that were filled above.
                // manager.kwxMYjYMxvB is passed to the auction as a duration in milliseconds.
                bidding.a(biddingInstances, iSAuctionListener
                        , manager.kwxMYjYMxvB, TimeUnit.MILLISECONDS);
            }
        } else {
            manager.QtznbGn6NEvnBYr(biddingData, notBiddingInstances, bidders.toString());
        }
    }
}
