/*
 * Builds ad-event report records and passes each one to the shared reporter returned by
 * com.mbridge.msdk.foundation.same.report.d.d.a(). One more routine reads six stored record lists
 * and hands them to static senders on report.n. Five of the six static methods fill a JSONObject
 * from a campaign or a list of campaigns, a caller-supplied value, and optionally an extra string
 * and an int code. All JSON keys, and several values, come from ReflectHelper.decodeString at run
 * time. Every method returns quietly when its context, campaigns or required strings are missing,
 * and logs caught errors through af.b instead of rethrowing them.
 */
package com.mbridge.msdk.video.bt.module.b;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.db.o;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.n;
import com.mbridge.msdk.foundation.tools.ab;
import com.mbridge.msdk.foundation.tools.af;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class f {
    /**
     * Logging tag holding the full class name, passed to af.b by every catch block.
     */
    private static final String a = f.class.getName();

    /**
     * Unlike the other overloads, this one takes no Context and fetches it from the controller
     * singleton. Nothing is reported unless that context, the campaign and a non-empty value are
     * all present.
     */
    public static void a(CampaignEx campaign, String value, int code) {
        try {
            // This can be null if the controller has no context yet, which is why the check below
            // comes first.
            Context context = com.mbridge.msdk.foundation.controller.c.m().c();
            if (context != null) {
                if (campaign != null) {
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject json = new JSONObject();
                        json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        json.put(ReflectHelper.decodeString(""), ab.m(context));
                        json.put(ReflectHelper.decodeString(""), value);
                        json.put(ReflectHelper.decodeString(""), campaign.getId());
                        json.put(ReflectHelper.decodeString(""), code);
                        // Concatenating onto a decoded string makes this field a String, whatever
                        // type getMof_tplid returns.
                        json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + campaign.getMof_tplid());
                        // This constant is 1 here but 2 in the Context-taking overload without an
                        // extra string.
                        json.put(ReflectHelper.decodeString(""), 1);
                        json.put(ReflectHelper.decodeString(""), com.mbridge.msdk.foundation.tools.f.c());
                        json.put(ReflectHelper.decodeString(""), campaign.getAdType());
                        json.put(ReflectHelper.decodeString(""), campaign.getRequestId());
                        json.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
                        json.put(ReflectHelper.decodeString(""), campaign.getAdSpaceT());
                        // The record is complete only at this point, so any exception thrown
                        // earlier means nothing is sent.
                        com.mbridge.msdk.foundation.same.report.d.d.a().a(json);
                    }
                }
            }
        } catch (Throwable e) {
            // Failures such as a JSONException from put or a runtime error in a campaign getter
            // are logged by message only, so callers never see them.
            af.b(a, e.getMessage());
        }
    }

    /**
     * This has the same guards as the overload above, but the caller supplies the context, an
     * ad-type flag is added, and an encoded end-card URL is added when one exists.
     */
    public static void a(Context context, CampaignEx campaign, String value, int code) {
        try {
            if (context != null) {
                if (campaign != null) {
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject json = new JSONObject();
                        json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        json.put(ReflectHelper.decodeString(""), ab.m(context));
                        json.put(ReflectHelper.decodeString(""), value);
                        json.put(ReflectHelper.decodeString(""), campaign.getId());
                        json.put(ReflectHelper.decodeString(""), "");
                        // Appending a decoded string turns the code into text. For example, code
                        // 404 is stored as a String that starts with "404" rather than as an int.
                        json.put(ReflectHelper.decodeString(""), code + ReflectHelper.decodeString(""));
                        json.put(ReflectHelper.decodeString(""), 2);
                        // Ad type 287 maps to flag 3 and every other type maps to 1. For example,
                        // getAdType() returning 94 gives 1.
                        int typeFlag = 1;
                        if (campaign.getAdType() == 287) {
                            typeFlag = 3;
                        }

                        json.put(ReflectHelper.decodeString(""), typeFlag);
                        String endcardUrl = campaign.getendcard_url();
                        // The end-card field is added only when the URL is non-empty, so the
                        // record can lack that key.
                        if (!TextUtils.isEmpty(endcardUrl)) {
                            // The charset name comes from decodeString. If URLEncoder rejects it,
                            // UnsupportedEncodingException reaches the catch and the whole record
                            // is dropped.
                            json.put(ReflectHelper.decodeString(""), URLEncoder.encode(endcardUrl, ReflectHelper.decodeString("")));
                        }

                        json.put(ReflectHelper.decodeString(""), com.mbridge.msdk.foundation.tools.f.c());
                        json.put(ReflectHelper.decodeString(""), campaign.getRequestId());
                        json.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
                        json.put(ReflectHelper.decodeString(""), campaign.getAdSpaceT());
                        com.mbridge.msdk.foundation.same.report.d.d.a().a(json);
                    }
                }
            }
        } catch (Throwable e) {
            af.b(a, e.getMessage());
        }
    }

    /**
     * This overload needs both value and extra to be non-empty. Here the null checks for context
     * and campaign sit outside the try, which wraps only the record building.
     */
    public static void a(Context context, CampaignEx campaign, String value, String extra, int code) {
        if (context != null) {
            if (campaign != null) {
                try {
                    // The non-short-circuit & evaluates both isEmpty calls. TextUtils.isEmpty
                    // treats null as empty, so a null value or extra skips the report.
                    if (!TextUtils.isEmpty(value) & !TextUtils.isEmpty(extra)) {
                        JSONObject json = new JSONObject();
                        json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        json.put(ReflectHelper.decodeString(""), ab.m(context));
                        json.put(ReflectHelper.decodeString(""), value);
                        json.put(ReflectHelper.decodeString(""), campaign.getId());
                        json.put(ReflectHelper.decodeString(""), extra);
                        // Unlike the overload without extra, the code is stored here as an int,
                        // not as text.
                        json.put(ReflectHelper.decodeString(""), code);
                        json.put(ReflectHelper.decodeString(""), 1);
                        String endcardUrl = campaign.getendcard_url();
                        if (!TextUtils.isEmpty(endcardUrl)) {
                            json.put(ReflectHelper.decodeString(""), URLEncoder.encode(endcardUrl, ReflectHelper.decodeString("")));
                        }

                        json.put(ReflectHelper.decodeString(""), com.mbridge.msdk.foundation.tools.f.c());
                        // This applies the same 287-to-3 ad-type mapping as above. The flag is
                        // written after the end-card and f.c() fields, not before them.
                        int typeFlag = 1;
                        if (campaign.getAdType() == 287) {
                            typeFlag = 3;
                        }

                        json.put(ReflectHelper.decodeString(""), typeFlag);
                        json.put(ReflectHelper.decodeString(""), campaign.getRequestId());
                        json.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
                        json.put(ReflectHelper.decodeString(""), campaign.getAdSpaceT());
                        com.mbridge.msdk.foundation.same.report.d.d.a().a(json);
                    }
                } catch (Throwable e) {
                    af.b(a, e.getMessage());
                }

            }
        }
    }

    /**
     * The value string only gates the work. Its content is never read. Only Exception is caught,
     * so an Error thrown here propagates to the caller.
     */
    public static void a(Context context, String value) {
        if (context != null) {
            try {
                o table = o.a(com.mbridge.msdk.foundation.db.g.a(context));
                // The six fetches run only when value is non-empty, o.a returned a non-null object
                // and its a() returns a positive number.
                if (!TextUtils.isEmpty(value) && table != null && table.a() > 0) {
                    // Each list is fetched by its own decoded key. All six are fetched before any
                    // of them is handed on.
                    List<n> firstRecords = table.a(ReflectHelper.decodeString(""));
                    List<n> secondRecords = table.a(ReflectHelper.decodeString(""));
                    List<n> thirdRecords = table.a(ReflectHelper.decodeString(""));
                    List<n> fourthRecords = table.a(ReflectHelper.decodeString(""));
                    List<n> fifthRecords = table.a(ReflectHelper.decodeString(""));
                    List<n> sixthRecords = table.a(ReflectHelper.decodeString(""));
                    // The hand-off order differs from the fetch order: the second list goes first,
                    // to n.e. Each list still reaches the one sender paired with it.
                    com.mbridge.msdk.foundation.same.report.n.e(secondRecords);
                    com.mbridge.msdk.foundation.same.report.n.a(firstRecords);
                    com.mbridge.msdk.foundation.same.report.n.c(thirdRecords);
                    com.mbridge.msdk.foundation.same.report.n.b(fourthRecords);
                    com.mbridge.msdk.foundation.same.report.n.f(fifthRecords);
                    com.mbridge.msdk.foundation.same.report.n.d(sixthRecords);
                }
            } catch (Exception e) {
                af.b(a, e.getMessage());
            }

        }
    }

    /**
     * This is the batch report for several campaigns. It requires a non-empty list and a non-empty
     * value.
     */
    public static void a(Context context, List<CampaignEx> campaigns, String value) {
        try {
            if (context != null) {
                if (campaigns != null) {
                    if (!campaigns.isEmpty()) {
                        if (!TextUtils.isEmpty(value)) {
                            JSONObject json = new JSONObject();
                            json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                            json.put(ReflectHelper.decodeString(""), ab.m(context));
                            json.put(ReflectHelper.decodeString(""), value);
                            ArrayList ids = new ArrayList();

                            int index;
                            // Ids are collected in list order. A null element makes getId throw,
                            // the catch swallows it, and nothing is reported.
                            for (index = 0; index < campaigns.size(); ++index) {
                                ids.add(campaigns.get(index).getId());
                            }

                            json.put(ReflectHelper.decodeString(""), ids);
                            json.put(ReflectHelper.decodeString(""), 2);
                            // The request and ad-type fields come from the first campaign only.
                            // For example, three campaigns with different ad types report only the
                            // first one's type.
                            if (campaigns.get(0) != null) {
                                CampaignEx first = campaigns.get(0);
                                json.put(ReflectHelper.decodeString(""), "");
                                json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                                // The loop counter is reused to hold the first campaign's ad type.
                                index = first.getAdType();
                                json.put(ReflectHelper.decodeString(""), index);
                                json.put(ReflectHelper.decodeString(""), com.mbridge.msdk.foundation.tools.f.c());
                                json.put(ReflectHelper.decodeString(""), first.getRequestId());
                                json.put(ReflectHelper.decodeString(""), first.getRequestIdNotice());
                                json.put(ReflectHelper.decodeString(""), first.getAdSpaceT());
                            }

                            // This is reached only after the id loop finishes, so every element
                            // was non-null by this point.
                            com.mbridge.msdk.foundation.same.report.d.d.a().a(json);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            af.b(a, e.getMessage());
        }
    }

    /**
     * This is the list overload with an extra string. It does not check for an empty list. With an
     * empty list the loop adds no ids, campaigns.get(0) then throws IndexOutOfBoundsException, and
     * the catch logs it, so no record is sent.
     */
    public static void a(Context context, List<CampaignEx> campaigns, String value, String extra) {
        try {
            if (context != null) {
                if (campaigns != null) {
                    if (!TextUtils.isEmpty(value) & !TextUtils.isEmpty(extra)) {
                        JSONObject json = new JSONObject();
                        json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        json.put(ReflectHelper.decodeString(""), ab.m(context));
                        json.put(ReflectHelper.decodeString(""), value);
                        ArrayList ids = new ArrayList();

                        int index;
                        for (index = 0; index < campaigns.size(); ++index) {
                            ids.add(campaigns.get(index).getId());
                        }

                        json.put(ReflectHelper.decodeString(""), ids);
                        json.put(ReflectHelper.decodeString(""), extra);
                        // This constant is 1 here, while the list overload without extra writes 2.
                        json.put(ReflectHelper.decodeString(""), 1);
                        json.put(ReflectHelper.decodeString(""), com.mbridge.msdk.foundation.tools.f.c());
                        if (campaigns.get(0) != null) {
                            CampaignEx first = campaigns.get(0);
                            index = first.getAdType();
                            json.put(ReflectHelper.decodeString(""), index);
                            json.put(ReflectHelper.decodeString(""), first.getRequestId());
                            json.put(ReflectHelper.decodeString(""), first.getRequestIdNotice());
                            // Only this list overload includes the first campaign's template id.
                            json.put(ReflectHelper.decodeString(""), first.getMof_tplid());
                            json.put(ReflectHelper.decodeString(""), first.getAdSpaceT());
                        }

                        com.mbridge.msdk.foundation.same.report.d.d.a().a(json);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure from building or sending the record is logged with the class tag and
            // then dropped.
            af.b(a, e.getMessage());
        }
    }
}
