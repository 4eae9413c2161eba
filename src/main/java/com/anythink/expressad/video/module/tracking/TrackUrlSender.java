/*
 * Turns a campaign's tracking url lists, reached through campaign.M(), into calls to a.a with a
 * context, the campaign, a unit id and a boolean flag. The flag is true for progress, percent and
 * play-start urls. Progress and percent urls first get extra query text: encoded progress JSON,
 * campaign.aB() and the current second. Percent and step urls are removed from their collections
 * once sent, and the static sentUrls map records bid tokens per unit id so sendUniqueUrls
 * dispatches once per token until removeCachedUrls clears that unit. sendReportRequest builds
 * report params, lets DeviceInfoRequest add device fields, then assembles the url itself.
 */
package com.anythink.expressad.video.module.tracking;

import app.text.MiscUtils;

import log.AnalyticsApi;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.config.s;
import com.anythink.expressad.loader2.a;
import com.anythink.expressad.foundation.model.d;
import com.anythink.expressad.foundation.request.send.b;
import com.anythink.expressad.video.module.device.DeviceInfoRequest;
import com.anythink.expressad.videocommon.config.c;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class TrackUrlSender {
    // Per unit id, the campaigns whose unique urls were already sent.
    public static HashMap<String, ArrayList<String>> sentUrls = new HashMap<>();
    private static final String separator = ReflectHelper.decodeString("");

    public static void init() {
    }

    /**
     * Returns "" when the params produce no text. Otherwise it appends a separator unless baseUrl
     * already ends with one of two suffixes, choosing between two separators by whether baseUrl
     * contains a given substring, and concatenates the param text.
     */
    private static String buildUrl(String baseUrl, b params) {
        String url = "";
        String paramUrl = params.a().trim();
        if (!TextUtils.isEmpty(paramUrl)) {
            if (!baseUrl.endsWith(ReflectHelper.decodeString("")) &&
                    !baseUrl.endsWith(ReflectHelper.decodeString(""))) {
                baseUrl = AnalyticsApi.newBuilder(baseUrl).append(
                                baseUrl.contains(ReflectHelper.decodeString("")) ?
                                        ReflectHelper.decodeString("") : ReflectHelper.decodeString(""))
                        .toString();
            }
            url = MiscUtils.concat(baseUrl, paramUrl);
        }
        return url;
    }

    public static void sendOpenUrls(Context context, d campaign) {
        // Returns without sending when the campaign, its M() object or the url list is null.
        if (campaign == null || campaign.M() == null || campaign.M().o() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(
                context,
                campaign,
                unitId,
                campaign.M().o(),
                false);
    }

    public static void sendProgressUrls(Context context, d campaign, int progress,
                                        int second) {
        try {
            // M().p() is read before the null check on M(), so a null M() throws here and the
            // catch below makes the method return silently.
            String[] progressUrls = campaign.M().p();
            if (campaign.M() == null || progressUrls == null) {
                return;
            }
            String[] urls = new String[progressUrls.length];
            for (int i = 0; i < progressUrls.length; i++) {
                String baseUrl = progressUrls[i];
                JSONObject json = new JSONObject();
                // Each url gets its own JSON object holding only progress. The JSON is passed
                // through com.anythink.core.express.a.a.a and appended URL-encoded only if that
                // result is non-empty.
                json.put(ReflectHelper.decodeString(""), progress);
                String jsonString = json.toString();
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonString = com.anythink.core.express.a.a.a(jsonString);
                }
                if (!TextUtils.isEmpty(jsonString)) {
                    baseUrl += ReflectHelper.decodeString("") + URLEncoder.encode(jsonString);
                }
                // campaign.n() == 1 chooses between two suffix forms; both carry campaign.aB() and
                // second.
                if (campaign.n() == 1) {
                    baseUrl += ReflectHelper.decodeString("") + campaign.aB() + ReflectHelper.decodeString("") + second;
                } else {
                    baseUrl += ReflectHelper.decodeString("") + campaign.aB() + ReflectHelper.decodeString("") + second;
                }
                // urls keeps the same length and order as progressUrls, one finished url per
                // source url.
                urls[i] = baseUrl;
            }
            a.a(
                    context,
                    campaign,
                    campaign.L(),
                    urls,
                    true);
        } catch (Throwable th) {
        }
    }

    // Sends each percentage url once playback has reached its threshold.
    public static void sendPercentUrls(Context context, d campaign, int progress,
                                       int duration, int second) {
        // A zero duration would divide by zero on the percent line, so it returns before the
        // calculation.
        if (duration == 0 || context == null || campaign == null) {
            return;
        }
        try {
            List<Map<Integer, String>> percentUrls = campaign.M().i();
            // Integer division of the next progress step by duration. For example, progress 4 and
            // duration 20 give 5*100/20 = 25, and progress 9 and duration 30 give 1000/30 = 33.
            int percent = (((progress + 1) * 100) / duration);
            if (percentUrls != null) {
                for (int i = 0; i < percentUrls.size(); i++) {
                    Map<Integer, String> m = percentUrls.get(i);
                    if (m != null && m.size() > 0) {
                        Iterator<Map.Entry<Integer, String>> iter = m.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<Integer, String> en = iter.next();
                            int key = en.getKey();
                            String value = en.getValue();
                            if (campaign.n() == 1) {
                                value += ReflectHelper.decodeString("") + campaign.aB() +
                                        ReflectHelper.decodeString("") + second;
                            } else {
                                value += ReflectHelper.decodeString("") + campaign.aB() +
                                        ReflectHelper.decodeString("") + second;
                            }
                            // Every entry whose threshold is at or below the current percent is
                            // sent. With percent 25, keys 0 and 25 fire and key 50 waits for a
                            // later call.
                            if (key <= percent && !TextUtils.isEmpty(value)) {
                                String[] values = new String[1];
                                values[0] = value;
                                a.a(
                                        context,
                                        campaign,
                                        campaign.L(),
                                        values,
                                        true);
                                // Removing the entry, and its map from the campaign's list, keeps
                                // the threshold from being sent again on later calls. Decrementing
                                // i stops the outer loop from skipping the map that shifts into
                                // index i.
                                iter.remove();
                                percentUrls.remove(i);
                                i--;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    public static void sendReportRequest(d campaign, c configItem, String event, String errorMsg, String errorType) {
        if (campaign == null || configItem == null) {
            return;
        }
        try {
            DeviceInfoRequest deviceRequest = new DeviceInfoRequest(s.a().f());
            b params = new b();
            // The error message is passed through com.anythink.core.express.a.a.a before it is
            // stored as a parameter.
            String httpError = com.anythink.core.express.a.a.a(errorMsg);
            params.a(ReflectHelper.decodeString(""),
                    httpError);
            params.a(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            params.a(ReflectHelper.decodeString(""), configItem.a());
            params.a(ReflectHelper.decodeString(""), configItem.b() + "");
            params.a(ReflectHelper.decodeString(""), event);
            params.a(ReflectHelper.decodeString(""), campaign.ac());
            // The error type parameter is added only when errorType is non-empty, so reports
            // without a type omit that key.
            if (!TextUtils.isEmpty(errorType)) {
                params.a(ReflectHelper.decodeString(""), errorType);
            }
            // DeviceInfoRequest.a appends its device fields to this same params object, so they
            // must be added before params.a() renders the parameter text below.
            deviceRequest.a("", params);

            // Builds the url the same way buildUrl does: a separator is added only when there is
            // param text and baseStr lacks one of the two endings. With no param text, url stays
            // "".
            String baseStr = campaign.am() + ReflectHelper.decodeString("");
            String url = "";
            String paramStr = params.a().trim();
            if (!TextUtils.isEmpty(paramStr)) {
                if (!baseStr.endsWith(ReflectHelper.decodeString("")) &&
                        !baseStr.endsWith(ReflectHelper.decodeString(""))) {
                    baseStr = new StringBuilder().append(baseStr).append(
                                    baseStr.contains(ReflectHelper.decodeString("")) ?
                                            ReflectHelper.decodeString("") : ReflectHelper.decodeString(""))
                            .toString();
                }
                url = baseStr + paramStr;
            }
            a.a(
                    s.a().f(),
                    campaign,
                    campaign.L(),
                    url,
                    false);
        } catch (Throwable t) {
            // Any failure, including one from DeviceInfoRequest or the encoder, ends the report
            // without a send; the message is read and discarded.
            t.getMessage();
        }
    }

    /**
     * Hands each non-empty entry of campaign.an() to a.a separately, using the caller's unitID
     * rather than campaign.L().
     */
    public static void sendAllUrls(d campaign, String unitID) {
        try {
            if (campaign != null && campaign.an() != null && campaign.an().size() > 0) {
                for (String next : campaign.an()) {
                    if (!TextUtils.isEmpty(next)) {
                        a.a(
                                s.a().f(),
                                campaign,
                                unitID,
                                next,
                                false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the url whose key equals second, then removes that entry so the same step is not
     * sent again. An entry with an empty url is kept and not sent.
     */
    public static void sendStepUrls(d campaign, Map<Integer, String> urls, String unitID, int second) {
        try {
            if (campaign != null && urls != null && urls.size() > 0) {
                Iterator<Map.Entry<Integer, String>> iterator = urls.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, String> next = iterator.next();
                    Integer key = next.getKey();
                    String url = next.getValue();
                    // key is an Integer and is unboxed for the comparison, so a null key throws;
                    // the exception is caught and printed, and the remaining entries are skipped.
                    if (second == key) {
                        if (!TextUtils.isEmpty(url)) {
                            a.a(
                                    s.a().f(),
                                    campaign,
                                    unitID,
                                    url,
                                    false);
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping the unit's list lets sendUniqueUrls send again for bid tokens it had already
     * recorded.
     */
    public static void removeCachedUrls(String unitId) {
        sentUrls.remove(unitId);
    }

    /**
     * sendEndUrls, sendCloseUrls, sendSkipUrls and sendCompleteUrls follow the same null guards
     * and dispatch as sendOpenUrls, each with its own M() list and the flag false.
     */
    public static void sendEndUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().j() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(
                context,
                campaign,
                unitId,
                campaign.M().j(),
                false);
    }

    public static void sendCloseUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().k() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(
                context,
                campaign,
                unitId,
                campaign.M().k(),
                false);
    }

    public static void sendSkipUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().q() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(
                context,
                campaign,
                unitId,
                campaign.M().q(),
                false);
    }

    public static void sendCompleteUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().m() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(
                context,
                campaign,
                unitId,
                campaign.M().m(),
                false);
    }

    /**
     * Same guard as the public senders; only this play-start dispatch passes true as the flag.
     */
    private static void sendPlayStartUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().d() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(context, campaign, unitId, campaign.M().d(), true);
    }

    private static void sendPlayEndUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().e() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(context, campaign, unitId, campaign.M().e(), false);
    }

    private static void sendErrorUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().f() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(context, campaign, unitId, campaign.M().f(), false);
    }

    private static void sendClickUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().g() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(context, campaign, unitId, campaign.M().g(), false);
    }

    private static void sendImpressionUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().h() == null) {
            return;
        }
        String unitId = campaign.L();
        a.a(context, campaign, unitId, campaign.M().h(), false);
    }


    /**
     * The list for the unit id is created on first use and stored in sentUrls, so later calls for
     * that unit share it.
     */
    private static void sendUniqueUrls(Context context, d campaign) {
        if (campaign == null || campaign.M() == null || campaign.M().l() == null) {
            return;
        }
        String key = campaign.L();
        ArrayList<String> list = sentUrls.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sentUrls.put(key, list);
        }
        String mBidToken = campaign.bh();
        // The bid token from campaign.bh() is recorded only after a.a returns. A second call with
        // the same token and unit id sends nothing, while a new token for the same unit sends
        // again.
        if (!list.contains(mBidToken)) {
            String unitId = campaign.L();
            a.a(context, campaign, unitId, campaign.M().l(), false);
            list.add(mBidToken);
        }
    }

    public static void reportShow(Context context, com.anythink.expressad.foundation.model.Campaign2 campaign) {
    }

    public static void reportPlayAction(Context context, com.anythink.expressad.foundation.model.Campaign2 campaign, int action, int sourceType) {
    }
}
