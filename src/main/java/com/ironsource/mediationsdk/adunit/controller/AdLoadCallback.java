/*
 * Receives the outcome of a bidding request and turns it into per-instance load reports before
 * handing the collected results back to the manager. The constructor captures the manager plus a
 * response map, a text builder and a name list. Both callbacks write into that map and builder and
 * then pass all three to `manager.finishLoad`, so that is the final step on either path. The map
 * and builder are mutated in place, so anything else holding them sees the added entries.
 */
package com.ironsource.mediationsdk.adunit.controller;

import com.ironsource.mediationsdk.AdapterFactory;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.bidding.BiddingResponse;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.sdk.messaging.SdkMessage;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public final class AdLoadCallback implements BiddingResponse.Listener {
    public AdUnitBase manager;
    public Map responses;
    public StringBuilder builder;
    public List names;

    public AdLoadCallback(AdUnitBase manager, Map responses, StringBuilder builder, List names) {
        this.manager = manager;
        this.responses = responses;
        this.builder = builder;
        this.names = names;
    }

    @Override
    public final void onLoadFailed(String msg) {
        manager.reports.loadReporter.reportFailed(msg);
        manager.finishLoad(responses, names, builder.toString());
    }

    @Override
    public final void onLoadSucceeded(List<SdkMessage> messages, long timestamp, List<String> failures) {
        // The overall success is reported first, with the request-level timestamp, before any
        // per-instance events.
        manager.reports.loadReporter.reportSucceeded(timestamp);
        // Each returned message is matched to network settings by name and gets a fresh adapter,
        // so `buildResponse` can produce the event data for that instance.
        for (SdkMessage sdkMessage : messages) {
            NetworkSettings settings = manager.config.findSettings(sdkMessage.getName());
            AdapterBaseInterface baseInterface = AdapterFactory.getInstance().createAdapter(settings, manager.config.adUnit);
            Map tokenResponseData = manager.buildResponse(settings, baseInterface);
            // Non-null params count as a bid. They are stored under the instance name, and the
            // code and name are appended with a separator. A null-params message is reported as a
            // failure together with its token.
            if (sdkMessage.getParams() != null) {
                responses.put(sdkMessage.getName(), sdkMessage.getParams());
                builder.append(sdkMessage.getCode()).append(sdkMessage.getName()).append(StringDecoder.decode("pQ=="));
                manager.reports.loadReporter.reportInstanceSuccess(tokenResponseData, sdkMessage.getTimestamp());
            } else {
                manager.reports.loadReporter.reportInstanceFailure(tokenResponseData, sdkMessage.getTimestamp(), sdkMessage.getToken());
            }
        }
        // Names in `failures` had no response at all. They are reported as no-response using the
        // request timestamp, not a per-message one.
        for (String name : failures) {
            NetworkSettings settings = manager.config.findSettings(name);
            AdapterBaseInterface baseInterface = AdapterFactory.getInstance().createAdapter(settings, manager.config.adUnit);
            Map tokenResponseData = manager.buildResponse(settings, baseInterface);
            manager.reports.loadReporter.reportInstanceNoResponse(tokenResponseData, timestamp);
        }
        manager.finishLoad(responses, names, builder.toString());
    }

}
