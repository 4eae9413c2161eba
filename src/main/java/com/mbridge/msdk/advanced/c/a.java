/*
 * Builds campaign tracking records and hands them on for reporting. The MRAID method fills an n
 * object with the campaign's request and campaign ids, its index, the time spent since the command
 * started and the command name, then passes it with the unit ids to g.b. The other two methods
 * build a JSONObject of campaign identifiers, a bid flag and a value from ab.m, then give it to
 * the object returned by d.a(). Each method catches its own failures and only logs the message
 * through af.b. The methods share no state and can be called in any order.
 */
package com.mbridge.msdk.advanced.c;

import android.content.Context;

import com.mbridge.msdk.foundation.controller.c;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.n;
import com.mbridge.msdk.foundation.same.report.cache.d;
import com.mbridge.msdk.foundation.same.report.g;
import com.mbridge.msdk.foundation.tools.ab;
import com.mbridge.msdk.foundation.tools.af;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Reports simple and MRAID campaign tracking events through the SDK report
 * pipeline.
 */
public final class a {

    /**
     * Report an event for an MRAID campaign.
     * No-op when the campaign is null or not an MRAID creative.
     */
    public static void a(Context context, CampaignEx campaign, String unitIds, String command, long commandStartTime, int campaignIndex) {
        // Anything thrown while building or passing on the record is caught below as Exception and
        // only logged, so the caller sees no exception.
        try {
            if (campaign != null && campaign.isMraid()) {
                n commandRequest = new n();
                commandRequest.f(campaign.getRequestId());
                commandRequest.g(campaign.getRequestIdNotice());
                commandRequest.e(campaign.getId());
                commandRequest.b(campaignIndex);
                // The cost is the time in milliseconds from commandStartTime to now. For example,
                // a start of 1000 and a current time of 1250 give "250". A start of 0 gives the
                // whole current epoch time.
                long commandResponseTime = System.currentTimeMillis();
                long cost = commandResponseTime - commandStartTime;
                commandRequest.l(String.valueOf(cost));
                String tabA = "";
                commandRequest.n(tabA);
                commandRequest.h(command);
                String tabB = ReflectHelper.decodeString("");
                commandRequest.d(tabB);
                commandRequest.d(n.a);
                // This is reached only for a non-null MRAID campaign; otherwise nothing is built
                // or reported.
                g.b(commandRequest, unitIds, campaign);
            }
        } catch (Exception e) {
            String tabA = ReflectHelper.decodeString("");
            String tabB = e.getMessage();
            af.b(tabA, tabB);
        }
    }

    /**
     * Reports an error message for a campaign and does nothing when the campaign is null.
     * Throwable is caught here, not just Exception, so errors from the JSON calls or helpers are
     * also only logged.
     */
    public static void a(String errorMessage, CampaignEx campaign) {
        if (campaign != null) {
            try {
                JSONObject data = new JSONObject();
                data.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                data.put(ReflectHelper.decodeString(""), errorMessage);
                data.put(ReflectHelper.decodeString(""), campaign.getId());
                data.put(ReflectHelper.decodeString(""), campaign.getRequestId());
                data.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
                data.put(ReflectHelper.decodeString(""), campaign.getCreativeId());
                // The bid flag is stored as an int: 1 for a bid campaign, 0 otherwise.
                data.put(ReflectHelper.decodeString(""), campaign.isBidCampaign() ? 1 : 0);
                data.put(ReflectHelper.decodeString(""), ab.m(c.m().c()));
                // This runs only if every put above succeeded. A failure in any put skips the
                // report entirely.
                d.a().a(data);
            } catch (Throwable e) {
                String tabA = ReflectHelper.decodeString("");
                String tabB = e.getMessage();
                af.b(tabA, tabB);
            }
        }
    }

    /**
     * Builds the same kind of record as the error report, with unitIds in place of the error
     * message and two extra fields, eventType and extraInfo. A null campaign skips it.
     */
    public static void a(int eventType, String extraInfo, String unitIds, CampaignEx campaign) {
        if (campaign != null) {
            try {
                JSONObject data = new JSONObject();
                data.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                data.put(ReflectHelper.decodeString(""), unitIds);
                data.put(ReflectHelper.decodeString(""), campaign.getId());
                data.put(ReflectHelper.decodeString(""), campaign.getRequestId());
                data.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
                data.put(ReflectHelper.decodeString(""), campaign.getCreativeId());
                data.put(ReflectHelper.decodeString(""), campaign.isBidCampaign() ? 1 : 0);
                data.put(ReflectHelper.decodeString(""), ab.m(c.m().c()));
                data.put(ReflectHelper.decodeString(""), eventType);
                data.put(ReflectHelper.decodeString(""), extraInfo);
                // As with the error report, the record is handed on only if every put succeeded.
                d.a().a(data);
            } catch (Throwable e) {
                String tabA = ReflectHelper.decodeString("");
                String tabB = e.getMessage();
                af.b(tabA, tabB);
            }
        }
    }
}
