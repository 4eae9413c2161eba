package ad.report;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBidderInterface;
import com.ironsource.mediationsdk.adunit.controller.e;
import com.ironsource.mediationsdk.bidding.a;
import com.ironsource.mediationsdk.bidding.b;
import com.ironsource.mediationsdk.AdapterFactory;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.utils.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Collects the bidding data of the instances of an ad unit and hands the
 * result back to the ad unit.
 */
public final class BiddingDataLoader implements Runnable {
    public e owner;

    public BiddingDataLoader(final e base) {
        this.owner = base;
    }

    @Override
    public final void run() {
        this.owner.wcnrnB6thZwMZcnQBns = new JSONObject();
        this.owner.vhMYHNzBtsBsxxn6wh.d_3.a();
        HashMap<String, Object> biddingDataResponse = new HashMap<>();
        ArrayList<String> failed = new ArrayList<>();
        StringBuilder validInstances = new StringBuilder();
        final ArrayList<a> asyncBiddingInstances = new ArrayList<>();

        e adUnit = this.owner;

        // loop on all instances of the ad unit and get the bidding data of the bidders
        for (final NetworkSettings network : adUnit.cwkchcYMwnjGnZwBnn6n.HhNEnHBkMQxkvhrYHMMMcEY) {
            // check if network is capped, if so continue
            m providerAdInstance = new m(network.getProviderInstanceName(), network.getMaxAdsPerSession(adUnit.cwkchcYMwnjGnZwBnn6n.rZnThwbhzn));

            // check if network session capping occurred
            if (adUnit.xMNYnN6nYxkzQnwxYxwn.b(providerAdInstance)) {
                continue;
            }

            if (!adUnit.QtznbGn6NEvnBYr(network)) {
                continue;
            }

            if (!network.isBidder(adUnit.cwkchcYMwnjGnZwBnn6n.rZnThwbhzn)) {
                failed.add(network.getProviderInstanceName());
                validInstances.append(network.getInstanceType(adUnit.cwkchcYMwnjGnZwBnn6n.rZnThwbhzn) + network.getProviderInstanceName() + ReflectHelper.decodeString(""));
                continue;
            }


            final AdapterBaseInterface adapter = AdapterFactory.getInstance().createAdapter(network, adUnit.cwkchcYMwnjGnZwBnn6n.rZnThwbhzn);
            if (adapter instanceof AdapterBidderInterface) {
                // bidder adapter, proceed with getting the bidding data
                if (adUnit.zHGxYcZGsjZz) {
                    asyncBiddingInstances.add(new a(
                            network.getInstanceType(adUnit.cwkchcYMwnjGnZwBnn6n.rZnThwbhzn), network.getProviderInstanceName(),
                            null, (AdapterBidderInterface) adapter));
                } else {
                    try {
                        final Map<String, Object> biddingData = ((AdapterBidderInterface) adapter).getBiddingData(null);

                        /* instance is bidder and could not return bidding data, report failure */
                        if (biddingData == null) {
                            final Map<String, Object> eventData = adUnit.wrsGnksBtHjYkGZTkzbE(network, adapter);
                            adUnit.vhMYHNzBtsBsxxn6wh.f.a(eventData,ReflectHelper.decodeString(""));
                        }
                        else {
                            /* instance returned valid bidding data, add bidding data to response */
                            biddingDataResponse.put(network.getProviderInstanceName(), biddingData);
                            /* instance returned valid bidding data, add instance to valid list */
                            validInstances.append(network.getInstanceType(adUnit.cwkchcYMwnjGnZwBnn6n.rZnThwbhzn)
                                    + network.getProviderInstanceName() + ReflectHelper.decodeString(""));
                        }
                    } catch (Exception e) {
                        adUnit.vhMYHNzBtsBsxxn6wh.f.m(ReflectHelper.decodeString("") + e);
                    }
                }
            }
            else {
                final String log = ReflectHelper.decodeString(adapter == null ? "" : "");
                adUnit.vhMYHNzBtsBsxxn6wh.f.a(log);
            }
        }

        // async bidding with bidder instances - request the bids, the callback delivers the result
        // otherwise                            - hand the collected data to the ad unit directly
        e base = this.owner;
        if (base.zHGxYcZGsjZz) {
            if (asyncBiddingInstances.isEmpty()) {
                this.owner.wcnrnB6thZwMZcnQBns(biddingDataResponse, failed, validInstances.toString());
            } else {
                final b response = new b();
                final e.sYMYNjZsjrNBYEcTsvs6 callback = new e.sYMYNjZsjrNBYEcTsvs6(base, biddingDataResponse, validInstances, failed);

                this.owner.vhMYHNzBtsBsxxn6wh.c.a();
                response.a(asyncBiddingInstances, callback,
                        base.BbBsTwMcvnGkn_3, TimeUnit.MILLISECONDS);
            }
        } else {
            this.owner.wcnrnB6thZwMZcnQBns(biddingDataResponse, failed, validInstances.toString());
        }
    }
}
