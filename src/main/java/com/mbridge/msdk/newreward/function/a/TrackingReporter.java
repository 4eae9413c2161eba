/*
 * Rewrites the tracking URLs of campaign offers by appending a type, a score and a request id, and
 * builds report parameter sets that it sends through a command handler. It also checks and parses
 * delimited result strings against a stored JSON array. Setters fill the shared state (placement
 * id, owner, command handler, request id, ad unit id, data array) before use, and reportCampaigns
 * dereferences commandHandler, so setCommandHandler must run before reportEvent. parseResult,
 * getSecondValue and parseDoubleValue share one scheme: split the input on a delimiter, take the
 * fourth piece, pass it through z.a, then split the result again.
 */
package com.mbridge.msdk.newreward.function.a;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.j;
import com.mbridge.msdk.foundation.same.report.cache.d;
import com.mbridge.msdk.foundation.tools.aq;
import com.mbridge.msdk.foundation.tools.z;
import com.mbridge.msdk.newreward.queue.e;
import com.mbridge.msdk.newreward.function.command.f;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingReporter {

    private static String tag = ReflectHelper.decodeString("");
    private int placementId;
    private String requestId;
    private String adUnitId;
    /**
     * Set by setDataArray. When it is null, findCampaign returns null; when it is null or empty,
     * parseResult and validateData report status c.a.
     */
    private JSONArray dataArray;
    /**
     * reportEvent passes baseType as the type argument of each reportCampaigns call; the static
     * block sets it to 4 and defaultType to 5.
     */
    public static int baseType;
    public static int defaultType;
    /**
     * Set only by findCampaign's scan over arrays of two or more entries; the single-entry
     * shortcut does not change it. Every report includes it while it is non-null.
     */
    private JSONObject selectedObject;
    static {
        baseType = 4;
        defaultType = 5;
    }


    /**
     * Passed as the first argument when reportCampaigns dispatches a report through
     * commandHandler.
     */
    private e owner;
    private com.mbridge.msdk.newreward.function.command.c commandHandler;


    /**
     * Returns the url unchanged when it is empty or already contains any of three marker
     * substrings, so a tagged URL is not tagged twice. Otherwise it appends scoreType, score and
     * requestId in that order, each after its own separator. The aq.c result picks between two
     * separator sets: a value above 0 takes the first branch, and 0 or a negative value takes the
     * second. The branches differ only in those separators.
     */
    private String appendParams(String url, int scoreType, String score, String requestId) {
        if (!TextUtils.isEmpty(url) && !url.contains(ReflectHelper.decodeString("")) && !url.contains(ReflectHelper.decodeString(""))
                && !url.contains(ReflectHelper.decodeString(""))) {
            int indexOf = aq.c(url);
            if (indexOf > 0) {
                StringBuilder sb = TextBuilders.newBuilder(url);
                sb.append(ReflectHelper.decodeString(""));
                sb.append(scoreType);
                sb.append(ReflectHelper.decodeString(""));
                sb.append(score);
                sb.append(ReflectHelper.decodeString(""));
                sb.append(requestId);
                return sb.toString();
            } else {
                StringBuilder sb = TextBuilders.newBuilder(url);
                sb.append(ReflectHelper.decodeString(""));
                sb.append(scoreType);
                sb.append(ReflectHelper.decodeString(""));
                sb.append(score);
                sb.append(ReflectHelper.decodeString(""));
                sb.append(requestId);
                return sb.toString();
            }
        }
        return url;
    }

    /**
     * Builds a new array of the same length and leaves the input array as it is. A null or
     * zero-length input is returned as the same reference.
     */
    private String[] appendParamsToArray(String[] urls, int scoreType, String score, String requestId) {
        if (urls != null && urls.length != 0) {
            String[] newUrls = new String[urls.length];
            for (int i = 0; i < urls.length; i++) {
                newUrls[i] = appendParams(urls[i], scoreType, score, requestId);
            }
            return newUrls;
        }
        return urls;
    }

    /**
     * Collects the rewritten URLs into a new ArrayList in the same order. A null or empty list is
     * returned as is.
     */
    private List<String> appendParamsToList(List<String> urls, int scoreType, String score, String requestId) {
        if (urls != null && urls.size() != 0) {
            List<String> newUrls = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                newUrls.add(appendParams(urls.get(i), scoreType, score, requestId));
            }
            return newUrls;
        }
        return urls;
    }

    /**
     * Rewrites the URLs inside each map in place. put replaces values for keys that already exist,
     * so changing the map during entrySet iteration is allowed. Null or empty maps are left out,
     * so [m1, null, {}] yields [m1]. A null or empty list is returned unchanged.
     */
    private List<Map<Integer, String>> appendParamsToMapList(List<Map<Integer, String>> list, int scoreType, String score, String requestId) {
        if (list != null && list.size() != 0) {
            List<Map<Integer, String>> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Map<Integer, String> map = list.get(i);
                if (map != null && map.size() > 0) {
                    for (Map.Entry<Integer, String> entry : map.entrySet()) {
                        String url = entry.getValue();
                        String newUrl = appendParams(url, scoreType, score, requestId);
                        map.put(entry.getKey(), newUrl);
                    }
                    newList.add(map);
                }
            }
            return newList;
        }
        return list;
    }

    /**
     * Turns each map entry into a JSON object holding the key and the rewritten URL, and returns
     * the array as a string. It returns null for a null or empty map, or when no object was added.
     * If an exception is thrown mid-loop, the objects added before it are kept.
     */
    private String appendParamsToMap(Map<Integer, String> map, int scoreType, String score, String requestId) {
        if (map != null && map.size() != 0) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (Map.Entry<Integer, String> entry : map.entrySet()) {
                    String url = entry.getValue();
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put(ReflectHelper.decodeString(""), entry.getKey());
                    jsonObj.put(ReflectHelper.decodeString(""), appendParams(url, scoreType, score, requestId));
                    jsonArray.put(jsonObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonArray.length() == 0) {
                return null;
            }
            return jsonArray.toString();
        }
        return null;
    }

    /**
     * For each offer, resets its ready state to 0 and stamps the ids, reason and typed value. It
     * then rewrites every tracking URL field of its CampaignEx with the type, requestId and
     * scoreString values. A null or empty offers list returns at once. Any exception stops the
     * loop, and offers already processed keep their changes.
     */
    public final void updateCampaigns(List<com.mbridge.msdk.newreward.function.c.a.a> offers, com.mbridge.msdk.foundation.same.report.d.c reportParams, String requestId, int typed, String reason, int type, double score) {
        try {
            if (offers == null || offers.size() <= 0) {
                return;
            }

            for (int i = 0; i < offers.size(); i++) {
                com.mbridge.msdk.newreward.function.c.a.a offer = offers.get(i);
                CampaignEx campaign = offer.h();
                campaign.setReadyState(0);
                // The NLRid is only replaced when reportParams is given; otherwise the campaign
                // keeps its earlier value.
                if (reportParams != null) {
                    campaign.setNLRid(reportParams.f());
                }
                campaign.setNRid(requestId);
                campaign.setReasond(reason);
                campaign.setTyped(typed);

                // The double is made into a string by concatenation before z.b, so a score of 1.5
                // goes in as "1.5".
                String scoreString = z.b("" + score);
                campaign.setNoticeUrl(appendParams(campaign.getNoticeUrl(), type, requestId, scoreString));
                campaign.setClickURL(appendParams(campaign.getClickURL(), type, requestId, scoreString));
                campaign.setImpressionURL(appendParams(campaign.getImpressionURL(), type, requestId, scoreString));
                campaign.setOnlyImpressionURL(appendParams(campaign.getOnlyImpressionURL(), type, requestId, scoreString));
                // The advertiser-impression maps are changed in place, and null or empty maps drop
                // out of the stored list.
                campaign.setAdvImp(appendParamsToMapList(campaign.getAdvImpList(), type, requestId, scoreString));

                // Each array getter's result is rewritten and stored back through the matching
                // setter on the same tracking object.
                j videoTracking = campaign.getNativeVideoTracking();
                if (videoTracking != null) {
                    videoTracking.k(appendParamsToArray(videoTracking.l(), type, requestId, scoreString));
                    videoTracking.c(appendParamsToArray(videoTracking.c(), type, requestId, scoreString));
                    videoTracking.o(appendParamsToArray(videoTracking.p(), type, requestId, scoreString));
                    videoTracking.s(appendParamsToArray(videoTracking.t(), type, requestId, scoreString));
                    videoTracking.a(appendParamsToArray(videoTracking.a(), type, requestId, scoreString));
                    videoTracking.b(appendParamsToArray(videoTracking.b(), type, requestId, scoreString));
                    videoTracking.r(appendParamsToArray(videoTracking.s(), type, requestId, scoreString));
                    videoTracking.u(appendParamsToArray(videoTracking.v(), type, requestId, scoreString));
                    videoTracking.t(appendParamsToArray(videoTracking.v(), type, requestId, scoreString));
                    videoTracking.v(appendParamsToArray(videoTracking.w(), type, requestId, scoreString));
                    videoTracking.h(appendParamsToArray(videoTracking.h(), type, requestId, scoreString));
                    videoTracking.p(appendParamsToArray(videoTracking.q(), type, requestId, scoreString));
                    videoTracking.q(appendParamsToArray(videoTracking.r(), type, requestId, scoreString));
                    videoTracking.n(appendParamsToArray(videoTracking.o(), type, requestId, scoreString));
                    videoTracking.e(appendParamsToArray(videoTracking.e(), type, requestId, scoreString));
                    videoTracking.f(appendParamsToArray(videoTracking.f(), type, requestId, scoreString));
                    videoTracking.g(appendParamsToArray(videoTracking.g(), type, requestId, scoreString));
                    videoTracking.i(appendParamsToArray(videoTracking.j(), type, requestId, scoreString));
                    videoTracking.j(appendParamsToArray(videoTracking.k(), type, requestId, scoreString));
                    videoTracking.l(appendParamsToArray(videoTracking.m(), type, requestId, scoreString));
                    videoTracking.a(appendParamsToMapList(videoTracking.i(), type, requestId, scoreString));
                    videoTracking.d(appendParamsToArray(videoTracking.d(), type, requestId, scoreString));
                    videoTracking.m(appendParamsToArray(videoTracking.n(), type, requestId, scoreString));
                    // The tracking object is set again and its string form rebuilt from it. This
                    // must follow all the setters above so the serialized string matches the
                    // rewritten arrays.
                    campaign.setNativeVideoTracking(videoTracking);
                    campaign.setNativeVideoTrackingString(CampaignEx.object2TrackingStr(videoTracking));
                }
                campaign.setPv_urls(appendParamsToList(campaign.getPv_urls(), type, requestId, scoreString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a report parameter set in a fixed order: position, force-load flag, render status,
     * request id, a constant entry and, if present, the selected object. It then adds unit info
     * for position 1, campaign ids, the error message and a rid. Finally it dispatches the set as
     * command f.T. Any exception is caught and printed, and the report is then not sent.
     */
    private void reportCampaigns(int type, int position, List<CampaignEx> campaigns, boolean isForceLoad, String errorMessage, String errorCode, int renderStatus, String requestId) {
        com.mbridge.msdk.foundation.same.report.d.e params = new com.mbridge.msdk.foundation.same.report.d.e();
        try {
            params.a(ReflectHelper.decodeString(""), position + "");
            params.a(ReflectHelper.decodeString(""), ReflectHelper.decodeString(isForceLoad ? "" : ""));
            params.a(ReflectHelper.decodeString(""), renderStatus + "");

            // Concatenating with "" turns a null requestId into the text "null" rather than
            // failing.
            params.a(ReflectHelper.decodeString(""), requestId + "");
            params.a(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            if (this.selectedObject != null) {
                params.a(ReflectHelper.decodeString(""), this.selectedObject.toString());
            }

            // Unit info is added only for position 1 with an empty errorCode. reportEvent calls
            // this with eventType as errorCode, so subtype 2 with an empty eventType takes this
            // branch.
            if (position == 1) {
                if (TextUtils.isEmpty(errorCode)) {
                    try {
                        // Queries units by the stored placementId and adUnitId together with the
                        // given requestId.
                        List<com.mbridge.msdk.newreward.function.c.a.b> units = com.mbridge.msdk.newreward.function.d.c.a().b().a(placementId, adUnitId, requestId, true, 0, "");
                        JSONArray unitInfoArray = new JSONArray();
                        if (units != null && units.size() > 0) {
                            for (int i = 0; i < units.size(); i++) {
                                com.mbridge.msdk.newreward.function.c.a.b unit = units.get(i);
                                // Null units are skipped, so the array can be shorter than the
                                // query result.
                                if (unit == null) {
                                    continue;
                                }
                                JSONObject object = new JSONObject();
                                object.put(ReflectHelper.decodeString(""), unit.f());
                                object.put(ReflectHelper.decodeString(""), unit.I());
                                object.put(ReflectHelper.decodeString(""), unit.g());
                                // The s() value is concatenated into a string before it is passed
                                // to z.b.
                                object.put(ReflectHelper.decodeString(""), z.b(unit.s() + ""));
                                object.put(ReflectHelper.decodeString(""), unit.j());
                                object.put(ReflectHelper.decodeString(""), unit.t());
                                object.put(ReflectHelper.decodeString(""), unit.q());
                                unitInfoArray.put(object);
                            }
                        }
                        // A null or empty query result still adds an empty JSON array string. A
                        // JSONException thrown earlier in the block skips this entry entirely.
                        params.a(ReflectHelper.decodeString(""), unitInfoArray.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 放入campaignEx数组
            com.mbridge.msdk.foundation.same.report.d.c reportParams = null;
            // rid starts as errorCode. reportEvent always passes null campaigns, so for those
            // reports the rid sent is the eventType.
            String rid = errorCode;
            if (campaigns != null && campaigns.size() > 0) {
                try {
                    JSONArray campaignArray = new JSONArray();
                    CampaignEx firstCampaign = campaigns.get(0);
                    if (firstCampaign != null) {
                        // Only the first campaign decides the rid and the lookup. If that campaign
                        // is null, rid stays errorCode and reportParams stays null, while the
                        // later campaigns are still listed.
                        rid = firstCampaign.getCurrentLocalRid();
                        reportParams = d.a().a(rid, "");
                    }
                    for (int i = 0; i < campaigns.size(); i++) {
                        CampaignEx campaign = campaigns.get(i);
                        if (campaign != null) {
                            JSONObject campaignObj = new JSONObject();
                            // Each non-null campaign adds an object holding its request id and its
                            // notice request id; null campaigns are skipped.
                            campaignObj.put(ReflectHelper.decodeString(""), campaign.getRequestId());
                            campaignObj.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
                            campaignArray.put(campaignObj);
                        }
                    }
                    params.a(ReflectHelper.decodeString(""), campaignArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            params.a(ReflectHelper.decodeString(""), errorMessage);
            params.a(ReflectHelper.decodeString(""), rid);

            // When no entry was found for the rid, an empty instance takes its place.
            if (reportParams == null) {
                reportParams = new com.mbridge.msdk.foundation.same.report.d.c();
            }

            // If setCommandHandler was never called, this is null and the call below throws. The
            // outer catch prints the exception and the report is dropped.
            com.mbridge.msdk.newreward.function.command.c executor = this.commandHandler;
            // The inner executor.a wraps the named parameter set, and the outer call dispatches it
            // for owner as command f.T.
            executor.a(this.owner, f.T, executor.a(ReflectHelper.decodeString(""), params));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null array. With zero or one entry it returns optJSONObject(0) without
     * looking at targetId; that is null when the array is empty. With more entries, an empty
     * targetId gives null; otherwise the first entry whose id field equals targetId is stored in
     * selectedObject and returned.
     */
    public final JSONObject findCampaign(String targetId) {
        if (this.dataArray == null) {
            return null;
        }
        if (this.dataArray.length() <= 1) {
            return this.dataArray.optJSONObject(0);
        }
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }

        for (int i = 0; i < this.dataArray.length(); i++) {
            try {
                JSONObject current = this.dataArray.optJSONObject(i);
                if (current != null) {
                    // getString throws when the field is missing or null; the catch prints the
                    // exception and the scan moves on to the next entry.
                    String currentId = current.getString(ReflectHelper.decodeString(""));
                    if (targetId.equals(currentId)) {
                        this.selectedObject = current;
                        return current;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public final void setPlacementId(int id) {
        this.placementId = id;
    }

    public final void setOwner(e owner) {
        this.owner = owner;
    }

    public final void setCommandHandler(com.mbridge.msdk.newreward.function.command.c executor) {
        this.commandHandler = executor;
    }

    public final void setRequestId(String id) {
        this.requestId = id;
    }

    public final void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    /**
     * Runs the same unit query as reportCampaigns, but passes position and errorCode as its first
     * two arguments, with the stored requestId.
     */
    public final List<com.mbridge.msdk.newreward.function.c.a.b> queryItems(int type, int position, String errorCode) {
        return com.mbridge.msdk.newreward.function.d.c.a().b().a(position, errorCode, requestId, true, 0, "");
    }

    public final void setDataArray(JSONArray dataArray) {
        this.dataArray = dataArray;
    }

    /**
     * Maps eventSubType to a report position: 1 gives 3, 2 gives 1 and 3 gives 4; any other
     * subtype sends nothing. Each report uses baseType, null campaigns, force-load true, render
     * status -1, eventId as the error message and eventType as the error code.
     */
    public final void reportEvent(String eventType, String eventId, int eventSubType, double value) {
        // The check is exact equality, so -0.0 also returns here while NaN goes on to the switch.
        if (value == 0.0) {
            return;
        }

        switch (eventSubType) {
            case 1:
                try {
                    reportCampaigns(baseType, 3, null, true, eventId, eventType, -1, requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    reportCampaigns(baseType, 1, null, true, eventId, eventType, -1, requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    reportCampaigns(baseType, 4, null, true, eventId, eventType, -1, requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns "" when parseResult reports status c.c or c.a. Otherwise it decodes the fourth piece
     * of result again and returns the second part of its split, or "" when the split gives only
     * one part.
     */
    public final String getSecondValue(String result) {
        b parseResult = parseResult(result);
        if (parseResult == null || parseResult.h() == com.mbridge.msdk.foundation.b.c.c || parseResult.h() == com.mbridge.msdk.foundation.b.c.a) {
            return "";
        }
        // parseResult has already checked that result splits into more than three pieces and that
        // the fourth piece is non-empty, so index 3 exists here.
        String encoded = result.split(ReflectHelper.decodeString(""))[3];
        String decoded = z.a(encoded);
        String[] parts = decoded.split(ReflectHelper.decodeString(""));
        if (parts.length > 1) {
            return parts[1];
        }
        return "";
    }

    /**
     * Returns -1 when parseResult reports c.c or c.a, or when parsing throws. Otherwise it returns
     * the first part of the decoded fourth piece as a double; decoded parts "2.5" and "foo" give
     * 2.5.
     */
    public final double parseDoubleValue(String result) {
        b parseResult = parseResult(result);
        if (parseResult == null || parseResult.h() == com.mbridge.msdk.foundation.b.c.c || parseResult.h() == com.mbridge.msdk.foundation.b.c.a) {
            return -1;
        }
        try {
            String encoded = result.split(ReflectHelper.decodeString(""))[3];
            String decoded = z.a(encoded);
            String[] parts = decoded.split(ReflectHelper.decodeString(""));
            if (parts.length > 0) {
                return Double.parseDouble(parts[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Runs checks in order and stops at the first failure, calling d with a message and a with a
     * status. A missing or empty fourth piece, an empty dataArray, an empty decoded value or a
     * non-numeric first part gives c.a; an empty requestId gives c.c. Since the requestId check
     * comes last, malformed input with no requestId reports c.a. On success the b is returned
     * without d or a having been called.
     */
    public final b parseResult(String data) {
        b result = new b();
        if (TextUtils.isEmpty(data) || data.split(ReflectHelper.decodeString("")).length <= 3
                || TextUtils.isEmpty(data.split(ReflectHelper.decodeString(""))[3])) {
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.a);
            return result;
        }
        if (this.dataArray == null || this.dataArray.length() == 0) {
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.a);
            return result;
        }

        String encoded = data.split(ReflectHelper.decodeString(""))[3];
        String decoded = z.a(encoded);
        if (TextUtils.isEmpty(decoded)) {
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.a);
            return result;
        }

        String[] parts = decoded.split(ReflectHelper.decodeString(""));
        if (parts.length == 0) {
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.a);
            return result;
        }

        if (parts.length > 0) {
            try {
                // The parsed value is thrown away; this step only checks that the first part is a
                // number.
                Double.parseDouble(parts[0]);
            } catch (Exception e) {
                result.d(ReflectHelper.decodeString(""));
                result.a(com.mbridge.msdk.foundation.b.c.a);
                return result;
            }
        }

        if (TextUtils.isEmpty(this.requestId)) {
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.c);
            return result;
        }
        return result;
    }

    /**
     * Checks only that dataArray is non-null and non-empty, and returns a b without d or a having
     * been called when it is. A null or empty array sets status c.a; the catch branch sets c.c.
     */
    public final b validateData() {
        b result = new b();
        try {
            if (this.dataArray != null && this.dataArray.length() != 0) {
                return result;
            }
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.a);
        } catch (Exception e) {
            result.d(ReflectHelper.decodeString(""));
            result.a(com.mbridge.msdk.foundation.b.c.c);
        }
        return result;
    }

    /**
     * Pairs a double weight with a c.a.b item; only the item has a getter.
     */
    public static final class WeightedItem {

        private double weight;
        private com.mbridge.msdk.newreward.function.c.a.b item;

        public WeightedItem(double weight, com.mbridge.msdk.newreward.function.c.a.b item) {
            this.weight = weight;
            this.item = item;
        }

        public final com.mbridge.msdk.newreward.function.c.a.b getItem() {
            return this.item;
        }

    }

}
