/*
 * Runs one auction round for the T banner manager. It first flushes any pending entries in
 * nMhEwjnzshvHctnx, then, if the interval from wrsGnksBtHjYkGZTkzbE.d() has not yet elapsed,
 * schedules a retry on a Timer and stops. Otherwise it builds a JSON object holding the banner
 * layout and, unless k.b returns true for the current activity, collects bidding data, a
 * participant list and a bidders string from each V instance. These go either to an auction via b
 * with a T$rnYMwrGh listener, or directly to MZMHnMEr6rnBMxvxMMtx6N, depending on BbBsTwMcvnGkn_3.
 */
package melverel;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.T;
import com.ironsource.mediationsdk.T$rnYMwrGh;
import com.ironsource.mediationsdk.T$wrsGnksBtHjYkGZTkzbE;
import com.ironsource.mediationsdk.V;
import com.ironsource.mediationsdk.bidding.a;
import com.ironsource.mediationsdk.bidding.b;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.utils.k;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class MelveRelTask implements Runnable {

    public T manager;

    public MelveRelTask(T tVar) {
        manager = tVar;
    }

    @Override
    public final void run() {
        boolean b;

        // The pending list is passed to YTHnt6NsGrtTnTxt.a and then cleared, so a deferred rerun
        // of this task does not pass the same entries again.
        if (!manager.nMhEwjnzshvHctnx.isEmpty()) {
            manager.YTHnt6NsGrtTnTxt.a(manager.nMhEwjnzshvHctnx);
            manager.nMhEwjnzshvHctnx.clear();
        }
        T tVar = manager;
        // For example, if d() returns 10000 and jcGNZsZxHbxnh lies 4000 ms in the past, 6000 ms
        // remain: the retry is scheduled for then and this run returns. A result of zero or less
        // lets the auction proceed.
        long millisecondsLeftToWaitForAuction = tVar.wrsGnksBtHjYkGZTkzbE.d() - (new Date().getTime() - tVar.jcGNZsZxHbxnh);
        if (millisecondsLeftToWaitForAuction > 0) {
            // wait for the remaining interval and then run the task again
            IronLog.INTERNAL.verbose(ReflectHelper.decodeString("") + millisecondsLeftToWaitForAuction);
            T$wrsGnksBtHjYkGZTkzbE retryTask = new T$wrsGnksBtHjYkGZTkzbE(tVar);
            // Each deferred run creates a new java.util.Timer, which runs the retry task once on
            // its own background thread.
            Timer t = new Timer();
            t.schedule(retryTask, millisecondsLeftToWaitForAuction);
            b = true;
        } else {
            b = false;
        }
        if (b) {
            return;
        }

        // Code 3500 is reported only after the wait check passes and before the instances are
        // inspected.
        manager.wrsGnksBtHjYkGZTkzbE(3500, null);

        HashMap<String, Object> serverData = new HashMap<>();
        ArrayList<String> participants = new ArrayList<>();
        StringBuilder bidders = new StringBuilder();
        ArrayList<a> biddingInstances = new ArrayList<>();

        //loop over all instances and collect their serverData to be sent in the mediation api request
        T bannerManager = manager;
        IronSourceBannerLayout bannerLayout = bannerManager.wcnrnB6thZwMZcnQBns;
        JSONObject jSONObject = new JSONObject();
        try {
            // The same JSON object is handed to every bidding instance, either inside its a or
            // through getBiddingData. A JSONException here is only logged, and the object is still
            // used.
            jSONObject.put(ReflectHelper.decodeString(""), bannerLayout);
        } catch (JSONException exception) {
            IronLog.INTERNAL.error(ReflectHelper.decodeString("") + exception.getLocalizedMessage());
        }
        // When k.b returns true, no instance is collected and every collection stays empty. With
        // bidding on, biddingInstances is then empty, so the empty data goes straight to
        // MZMHnMEr6rnBMxvxMMtx6N.
        if (!k.b(ContextProvider.getInstance().getCurrentActiveActivity(), bannerManager.zZkHnHnB6YBrNnB())) {
            for (final V instance : bannerManager.QNQzNwxNv6wrYv6zw.values()) {
                if (instance.g()) {
                    if (bannerManager.BbBsTwMcvnGkn_3) {
                        biddingInstances.add(new a(instance.i(), instance.k(), jSONObject, instance));
                    } else {
                        Map<String, Object> biddingData = instance.getBiddingData(jSONObject);
                        if (biddingData == null) {
                            // A null result is reported on the instance itself with code 83041.
                            // That instance is left out of serverData and bidders.
                            instance.a(83041, new Object[][]{
                                    {ReflectHelper.decodeString(""), ReflectHelper.decodeString("")}}); //the bidding data for this provider returned null.
                            continue;
                        }
                        serverData.put(instance.k(), biddingData);
                        bidders.append(instance.i()).append(instance.k()).append(ReflectHelper.decodeString(""));
                    }

                } else if (!instance.g()) {
                    // Non-bidding instances are listed by k() in participants and are also
                    // appended to bidders.
                    participants.add(instance.k());
                    bidders.append(instance.i()).append(instance.k()).append(ReflectHelper.decodeString(""));
                }
            }
        }

        if (manager.BbBsTwMcvnGkn_3) {
            // With bidding on but no bidding-capable instance collected, the auction is skipped
            // and the collected data is passed on directly.
            if (biddingInstances.isEmpty()) {
                manager.MZMHnMEr6rnBMxvxMMtx6N(serverData,participants,bidders);
            } else {
                // handle bidding flows - start the auction;
                b bidding = new b();
                T$rnYMwrGh iSAuctionListener = new T$rnYMwrGh(manager, serverData, bidders, participants);
                manager.wrsGnksBtHjYkGZTkzbE(3520, null);

                // The listener holds the same serverData, bidders and participants filled above.
                // Code 3520 is reported just before the auction starts, and manager.BnETsvQZG is
                // passed as a duration in milliseconds.
                bidding.a(biddingInstances, iSAuctionListener, manager.BnETsvQZG, TimeUnit.MILLISECONDS);
            }
        } else {
            manager.MZMHnMEr6rnBMxvxMMtx6N(serverData, participants, bidders);
        }
    }
}
