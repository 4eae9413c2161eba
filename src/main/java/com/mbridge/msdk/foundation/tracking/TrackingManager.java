/*
 * Adds tracking parameters to ad campaign URLs, keeps stored campaign records in step through
 * CampaignDao, and sends event reports through ReportCacheManager. A caller first supplies the
 * campaign JSON with setCampaigns and the unit with setUnitId, and assigns campaignDao; without
 * the DAO the store methods do nothing or return a failure value. parseStatus checks a delimited
 * response string, and extractValue and parseDoubleValue read fields from it only after that check
 * passes. The methods that insert, delete or update a record each call reportEvent afterwards.
 * reportEvent also picks up selectedCampaign, which is set as a side effect of findCampaign.
 */
package com.mbridge.msdk.foundation.tracking;

import app.log.TextBuilders;

import android.text.TextUtils;

import strings.StringDecoder;

import com.mbridge.msdk.foundation.db.CampaignDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.NativeVideoTracking;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportEventParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingManager {

    /**
     * Mutable and shared by every instance; it is passed as the pushType argument on each internal
     * reportEvent call.
     */
    public static int reportType = 4;
    private static String logTag = StringDecoder.decodeString("");
    /**
     * Campaign JSON supplied through setCampaigns; parseStatus and getStatus treat a null or empty
     * array as EMPTY.
     */
    private JSONArray campaigns;
    /**
     * Set only when findCampaign matches an id in a multi-element array; once set, reportEvent
     * adds it to every later report.
     */
    private JSONObject selectedCampaign;
    private String unitId;
    /**
     * Public and may be null; every storage path checks it first and skips its work or returns
     * -1/null when it is absent.
     */
    public CampaignDao campaignDao;

    /**
     * Pairs a stored record with a numeric score so that pruneLowestScored can sort records and
     * delete the lowest-ranked ones.
     */
    public static final class ScoredCampaign {

        private double score;
        private CampaignRecord campaign;


        public ScoredCampaign(double score, CampaignRecord campaign) {
            this.score = score;
            this.campaign = campaign;
        }

        /**
         * Static accessor so the comparator in pruneLowestScored can read the private score
         * without a getter.
         */
        public static double scoreOf(ScoredCampaign entry) {
            return entry.score;
        }

        public static CampaignRecord campaignOf(ScoredCampaign entry) {
            return entry.campaign;
        }

        public final CampaignRecord getCampaign() {
            return campaign;
        }
    }

    /**
     * Returns null or empty input unchanged, and also any value that already contains one of three
     * marker substrings. Otherwise the position of the URL's query part picks one of two builder
     * chains. Each chain appends type, reportId and ecpm in that order, each after its own decoded
     * separator.
     */
    private String appendTrackingParams(String value, int type, String reportId, String ecpm) {
        if (!TextUtils.isEmpty(value) && !value.contains(StringDecoder.decodeString(""))
                && !value.contains(StringDecoder.decodeString(""))
                && !value.contains(StringDecoder.decodeString(""))) {
            if (StringUtil.indexOfQuery(value) > 0) {
                value = TextBuilders.newBuilder(value).append(StringDecoder.decodeString(""))
                        .append(type)
                        .append(StringDecoder.decodeString(""))
                        .append(reportId)
                        .append(StringDecoder.decodeString(""))
                        .append(ecpm).toString();
            } else {
                value = TextBuilders.newBuilder(value).append(StringDecoder.decodeString(""))
                        .append(type)
                        .append(StringDecoder.decodeString(""))
                        .append(reportId)
                        .append(StringDecoder.decodeString(""))
                        .append(ecpm).toString();
            }
        }
        return value;
    }

    /**
     * Builds a JSON array with one object per map entry: the integer key and the parameterised
     * URL. It returns null for a null or empty map, and also when nothing was added. An exception
     * keeps the entries built so far.
     */
    private String mapToTrackingJson(Map<Integer, String> map, int type, String reportId, String ecpm) {
        if (map == null || map.size() == 0) return null;
        JSONArray arr = new JSONArray();
        try {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                String url = entry.getValue();
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decodeString(""), entry.getKey());
                obj.put(StringDecoder.decodeString(""), appendTrackingParams(url, type, reportId, ecpm));
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr.length() == 0 ? null : arr.toString();
    }

    /**
     * Rewrites each URL in place inside the caller's maps, so the input maps are changed as well.
     * The returned list holds only the non-null, non-empty maps, so a list of [null, {1:u}] comes
     * back as [{1:u}].
     */
    private List<Map<Integer, String>> replaceInMapList(List<Map<Integer, String>> list, int eventCode, String callbackId, String encoded) {
        if (list == null || list.size() == 0) return list;
        List<Map<Integer, String>> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<Integer, String> m = list.get(i);
            if (m != null && m.size() > 0) {
                for (Map.Entry<Integer, String> entry : m.entrySet()) {
                    String url = entry.getValue();
                    m.put(entry.getKey(), appendTrackingParams(url, eventCode, callbackId, encoded));
                }
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Returns a new array of the same length, with null elements passed through
     * appendTrackingParams unchanged. A null or empty array is returned as the same object.
     */
    private String[] replaceInStrings(String[] arr, int type, String reportId, String ecpm) {
        if (arr == null || arr.length == 0) return arr;
        String[] result = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = appendTrackingParams(arr[i], type, reportId, ecpm);
        }
        return result;
    }

    /**
     * Same as replaceInStrings, but for a list; a null or empty list is returned as is, and
     * otherwise a new ArrayList is built.
     */
    private List<String> replaceInStringList(List<String> list, int type, String reportId, String ecpm) {
        if (list == null || list.size() == 0) return list;
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(appendTrackingParams(list.get(i), type, reportId, ecpm));
        }
        return result;
    }

    /**
     * Return values: 0 for no campaigns, for an empty or undecodable ecppv, or for a value ≤ 0; -1
     * when the decoded value is not a number, or when the DAO is missing or the limit is ≤ 0.
     * Otherwise it returns whatever insertCampaigns reports. Only the first campaign's ecppv is
     * checked.
     */
    public final long getPendingCount(List<CampaignEx> campaigns, String seed) {
        if (campaigns != null && campaigns.size() != 0) {
            String valueDay = campaigns.get(0).getEcppv();
            String decoded;
            if (TextUtils.isEmpty(valueDay) || TextUtils.isEmpty(decoded = CodecUtil.decode(valueDay))) {
                return 0L;
            }
            double value;
            try {
                value = Double.parseDouble(decoded);
            } catch (Exception e) {
                e.printStackTrace();
                return -1L;
            }
            if (value <= 0.0) {
                return 0L;
            }
            long pendingCount;
            // Resolving the campaign from the seed can set selectedCampaign as a side effect,
            // which changes what later reports contain.
            String cid = this.extractValue(seed);
            JSONObject campaignObj = this.findCampaign(cid);
            // Defaults to 20 when no campaign matches or the key is missing, so only an explicit
            // value of zero or below blocks the insert.
            int ecpmLimit = campaignObj != null ? campaignObj.optInt(StringDecoder.decodeString(""), 20) : 20;
            if (this.campaignDao != null && ecpmLimit > 0) {
                pendingCount = this.campaignDao.insertCampaigns(campaigns, this.unitId);
                return pendingCount;
            }
            return -1L;
        }
        return 0L;
    }

    /**
     * Sets a state only for the two failure cases, an empty campaign array or a missing DAO;
     * otherwise the status is returned with its default state.
     */
    public final CampaignStatus getStatus() {
        CampaignStatus status = new CampaignStatus();
        try {
            if (this.campaigns == null || this.campaigns.length() == 0) {
                status.setMessage(StringDecoder.decodeString(""));
                status.setState(CampaignStatus.EMPTY);
                return status;
            }
            if (this.campaignDao == null) {
                status.setMessage(StringDecoder.decodeString(""));
                status.setState(CampaignStatus.UNAVAILABLE);
                return status;
            }
        } catch (Exception e) {
            status.setMessage(StringDecoder.decodeString(""));
            status.setState(CampaignStatus.UNAVAILABLE);
        }
        return status;
    }

    /**
     * A non-negative eventType first deletes that event type's records for the unit and reports it
     * as event 1, with the type passed as strategyNumber. A negative type skips this step and only
     * queries. The query returns up to retainCount records starting at 0, or null without a DAO.
     */
    public final List<CampaignRecord> loadCampaigns(int eventType, long retainCount) {
        if (eventType >= 0 && this.campaignDao != null) {
            this.campaignDao.deleteRecords(this.unitId, eventType);
            this.reportEvent(reportType, 1, null, true, "", "", eventType, this.unitId);
        }

        return this.campaignDao != null ? this.campaignDao.queryRecords(this.unitId, 0, retainCount) : null;
    }

    public final JSONObject findCampaign(String campaignId) {
        if (this.campaigns != null) {
            // With zero or one element the id is ignored. An empty array yields null from
            // optJSONObject(0). In neither case is selectedCampaign updated.
            if (this.campaigns.length() <= 1) {
                return this.campaigns.optJSONObject(0);
            }

            if (!TextUtils.isEmpty(campaignId)) {
                for (int i = 0; i < this.campaigns.length(); ++i) {
                    // Each element sits in its own try block, so an object without the id key is
                    // skipped and the search goes on.
                    try {
                        JSONObject obj = this.campaigns.optJSONObject(i);
                        if (obj != null) {
                            String id = obj.getString(StringDecoder.decodeString(""));
                            if (campaignId.equals(id)) {
                                this.selectedCampaign = obj;
                                return obj;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Builds one report from the event fields and sends it through the shared ReportCacheManager.
     * Every exception is caught and printed, so a failed report never reaches the caller.
     */
    public final void reportEvent(int pushType, int eventType, List<CampaignEx> campaigns, boolean allValid, String requestId, String valueDay, int strategyNumber, String placementId) {
        ReportEventParams report = new ReportEventParams();

        try {
            report.put(StringDecoder.decodeString(""), "" + eventType);
            report.put(StringDecoder.decodeString(""), StringDecoder.decodeString(allValid ? "" : ""));
            report.put(StringDecoder.decodeString(""), "" + strategyNumber);
            report.put(StringDecoder.decodeString(""), "" + placementId);
            report.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            if (this.selectedCampaign != null) {
                report.put(StringDecoder.decodeString(""), this.selectedCampaign.toString());
            }

            // For event 1 with no valueDay, it adds a snapshot of every stored record for the
            // placement (query arguments -1, -1), with each record's ecpm encoded by CodecUtil.
            if (eventType == 1 && TextUtils.isEmpty(valueDay) && this.campaignDao != null) {
                try {
                    List<CampaignRecord> debaseList = this.campaignDao.queryRecords(placementId, -1, -1L);
                    JSONArray arr = new JSONArray();
                    if (debaseList != null && debaseList.size() > 0) {
                        for (int i = 0; i < debaseList.size(); ++i) {
                            CampaignRecord record = debaseList.get(i);
                            if (record != null) {
                                JSONObject obj = new JSONObject();
                                obj.put(StringDecoder.decodeString(""), record.getRequestId());
                                obj.put(StringDecoder.decodeString(""), record.getState());
                                obj.put(StringDecoder.decodeString(""), record.getLocalRequestId());
                                obj.put(StringDecoder.decodeString(""), CodecUtil.encode("" + record.getEcpm()));
                                obj.put(StringDecoder.decodeString(""), record.getCreateTime());
                                obj.put(StringDecoder.decodeString(""), record.getUpdateTime());
                                obj.put(StringDecoder.decodeString(""), record.getUnitId());
                                arr.put(obj);
                            }
                        }
                    }

                    report.put(StringDecoder.decodeString(""), arr.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            ReportParams reportCache = null;
            if (campaigns != null && campaigns.size() > 0) {
                try {
                    JSONArray arr = new JSONArray();
                    CampaignEx campaign0 = campaigns.get(0);
                    if (campaign0 != null) {
                        // the first campaign's local request id is reported in place of the given value
                        valueDay = campaign0.getCurrentLocalRid();
                        // Reuses a cached report keyed by the local request id when one exists, so
                        // this event's params join that report instead of a new one.
                        reportCache = ReportCacheManager.getInstance().getReport(valueDay, "");
                    }

                    for (int i = 0; i < campaigns.size(); ++i) {
                        CampaignEx campaign = campaigns.get(i);
                        if (campaign != null) {
                            JSONObject obj = new JSONObject();
                            obj.put(StringDecoder.decodeString(""), campaign.getRequestId());
                            obj.put(StringDecoder.decodeString(""), campaign.getRequestIdNotice());
                            arr.put(obj);
                        }
                    }

                    report.put(StringDecoder.decodeString(""), arr.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            report.put(StringDecoder.decodeString(""), requestId);
            report.put(StringDecoder.decodeString(""), valueDay);
            // If there were no campaigns, or no cached report was found, a fresh ReportParams
            // carries the event.
            if (reportCache == null) {
                reportCache = new ReportParams();
            }

            reportCache.setCachedId(placementId);
            reportCache.putRequestParams(StringDecoder.decodeString(""), report);
            ReportCacheManager.getInstance().report(StringDecoder.decodeString(""), reportCache);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A no-op when the DAO is missing or attachment1 is empty; attachment1 serves only as this
     * guard. Type 1 inserts and reports event 3, type 2 deletes and reports event 1, type 3
     * updates and reports event 4, and any other type does nothing. msgType is reported as
     * valueDay and campaignId as requestId.
     */
    public final void updateCampaignStatus(String msgType, String campaignId, int type, String attachment1) {
        try {
            if (this.campaignDao == null) {
                return;
            }

            if (TextUtils.isEmpty(attachment1)) {
                return;
            }

            switch (type) {
                case 1:
                    this.campaignDao.insertRecord(campaignId, msgType, this.unitId, type);
                    reportEvent(reportType, 3, null, true, campaignId, msgType, -1, this.unitId);
                    break;
                case 2:
                    this.campaignDao.deleteRecord(this.unitId, campaignId, msgType);
                    reportEvent(reportType, 1, null, true, campaignId, msgType, -1, this.unitId);
                    break;
                case 3:
                    this.campaignDao.updateRecord(campaignId, msgType, this.unitId);
                    reportEvent(reportType, 4, null, true, campaignId, msgType, -1, this.unitId);
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void pruneLowestScored(List<ScoredCampaign> scored, int threshold) {
        try {
            if (scored == null || scored.size() <= 0) {
                return;
            }

            // Sorts the caller's list in place in ascending score order, so the caller sees it
            // reordered afterwards.
            Collections.sort(scored, new Comparator<ScoredCampaign>() {
                @Override
                public int compare(ScoredCampaign s1, ScoredCampaign s2) {
                    return Double.compare(ScoredCampaign.scoreOf(s1), ScoredCampaign.scoreOf(s2));
                }
            });

            // entries beyond the threshold, lowest scores first, are removed
            int excess = scored.size() - threshold;
            // Example: five entries with threshold 3 give excess 2, so the two lowest-scored
            // records are deleted. A threshold of 0 deletes all of them. A negative threshold
            // makes excess exceed the size, so subList throws and the error is logged.
            if (excess <= 0) {
                return;
            }

            // subList is a view; the entries stay in the caller's list, and only their stored
            // records are deleted and reported.
            List<ScoredCampaign> toTrim = scored.subList(0, excess);
            if (this.campaignDao == null || toTrim.size() <= 0) {
                return;
            }

            int i;
            for (i = 0; i < toTrim.size(); ++i) {
                CampaignRecord campaign = ScoredCampaign.campaignOf(toTrim.get(i));
                this.campaignDao.deleteRecord(this.unitId, campaign.getRequestId(), campaign.getLocalRequestId());
                this.reportEvent(reportType, 1, null, true, campaign.getRequestId(), campaign.getLocalRequestId(), -1, this.unitId);
            }
        } catch (Exception e) {
            SdkLog.error(logTag, e);
        }

    }

    /**
     * Resets each campaign's ready state, stamps it with the report id, reason and request type,
     * and adds the tracking parameters to every URL field it carries. The exception handler wraps
     * the whole loop, so a failure on one campaign skips all the campaigns after it.
     */
    public final void replaceTrackingUrls(List<CampaignEx> list, ReportParams reportParams, String reportId, int requestType, String bidTimeout, int eventType, double ecpm) {
        try {
            if (list != null && list.size() > 0) {
                // The ecpm is encoded once, then reused for every URL of every campaign in the
                // list.
                String ecpmEncoded = CodecUtil.encode("" + ecpm);

                for (int i = 0; i < list.size(); ++i) {
                    CampaignEx c = list.get(i);
                    c.setReadyState(0);
                    if (reportParams != null) {
                        // The NL request id changes only when reportParams is given; otherwise the
                        // campaign keeps its earlier value.
                        c.setNLRid(reportParams.getPrefix());
                    }

                    c.setNRid(reportId);
                    c.setReasond(bidTimeout);
                    c.setTyped(requestType);

                    c.setNoticeUrl(appendTrackingParams(c.getNoticeUrl(), eventType, reportId, ecpmEncoded));
                    c.setClickURL(appendTrackingParams(c.getClickURL(), eventType, reportId, ecpmEncoded));
                    c.setImpressionURL(appendTrackingParams(c.getImpressionURL(), eventType, reportId, ecpmEncoded));
                    c.setOnlyImpressionURL(appendTrackingParams(c.getOnlyImpressionURL(), eventType, reportId, ecpmEncoded));

                    // The advertiser impression map becomes a JSON string, and an empty map leaves
                    // the field null.
                    c.setAdvImp(mapToTrackingJson(c.getAdvImpList(), eventType, reportId, ecpmEncoded));

                    NativeVideoTracking video = c.getNativeVideoTracking();
                    if (video != null) {
                        video.setResumeUrls(replaceInStrings(video.getResumeUrls(), eventType, reportId, ecpmEncoded));
                        video.setStartUrls(replaceInStrings(video.getStartUrls(), eventType, reportId, ecpmEncoded));
                        video.setFullscreenUrls(replaceInStrings(video.getFullscreenUrls(), eventType, reportId, ecpmEncoded));
                        video.setRewindUrls(replaceInStrings(video.getRewindUrls(), eventType, reportId, ecpmEncoded));
                        video.setImpressionUrls(replaceInStrings(video.getImpressionUrls(), eventType, reportId, ecpmEncoded));
                        video.setClickUrls(replaceInStrings(video.getClickUrls(), eventType, reportId, ecpmEncoded));
                        video.setCollapseUrls(replaceInStrings(video.getCollapseUrls(), eventType, reportId, ecpmEncoded));
                        video.setEndCardUrls(replaceInStrings(video.getEndCardUrls(), eventType, reportId, ecpmEncoded));
                        video.setCreativeViewUrls(replaceInStrings(video.getEndCardUrls(), eventType, reportId, ecpmEncoded));
                        video.setEndCardClickUrls(replaceInStrings(video.getEndCardClickUrls(), eventType, reportId, ecpmEncoded));
                        video.setMuteUrls(replaceInStrings(video.getMuteUrls(), eventType, reportId, ecpmEncoded));
                        video.setExitFullscreenUrls(replaceInStrings(video.getExitFullscreenUrls(), eventType, reportId, ecpmEncoded));
                        video.setExpandUrls(replaceInStrings(video.getExpandUrls(), eventType, reportId, ecpmEncoded));
                        video.setErrorUrls(replaceInStrings(video.getErrorUrls(), eventType, reportId, ecpmEncoded));
                        video.setMidpointUrls(replaceInStrings(video.getMidpointUrls(), eventType, reportId, ecpmEncoded));
                        video.setThirdQuartileUrls(replaceInStrings(video.getThirdQuartileUrls(), eventType, reportId, ecpmEncoded));
                        video.setCompleteUrls(replaceInStrings(video.getCompleteUrls(), eventType, reportId, ecpmEncoded));
                        video.setUnmuteUrls(replaceInStrings(video.getUnmuteUrls(), eventType, reportId, ecpmEncoded));
                        video.setPauseUrls(replaceInStrings(video.getPauseUrls(), eventType, reportId, ecpmEncoded));
                        video.setCloseUrls(replaceInStrings(video.getCloseUrls(), eventType, reportId, ecpmEncoded));
                        video.setProgressUrls(replaceInMapList(video.getProgressUrls(), eventType, reportId, ecpmEncoded));
                        video.setFirstQuartileUrls(replaceInStrings(video.getFirstQuartileUrls(), eventType, reportId, ecpmEncoded));
                        video.setSkipUrls(replaceInStrings(video.getSkipUrls(), eventType, reportId, ecpmEncoded));
                        // The tracking object is set back on the campaign and also serialized, so
                        // the object and its string form hold the same URLs.
                        c.setNativeVideoTracking(video);
                        c.setNativeVideoTrackingString(CampaignEx.object2TrackingStr(video));
                    }

                    c.setPv_urls(replaceInStringList(c.getPv_urls(), eventType, reportId, ecpmEncoded));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void setCampaigns(JSONArray campaignArray) {
        this.campaigns = campaignArray;
    }

    /**
     * Returns the second piece of the decoded fourth field, or "" when the check fails or that
     * field has only one piece.
     */
    public final String extractValue(String seed) {
        CampaignStatus status = this.parseStatus(seed);
        // The check passes only if parseStatus set neither EMPTY nor UNAVAILABLE. That can happen
        // only after the seed splits into more than three parts and its decoded fourth part starts
        // with a number, so parts[3] exists here.
        if (status != null && status.getState() != CampaignStatus.UNAVAILABLE && status.getState() != CampaignStatus.EMPTY) {
            String[] parts = seed.split(StringDecoder.decodeString(""));
            parts = CodecUtil.decode(parts[3]).split(StringDecoder.decodeString(""));
            if (parts.length > 1) {
                return parts[1];
            }
        }

        return "";
    }

    /**
     * Accepts the body only when it splits into more than three parts with a non-empty fourth
     * part, campaigns are loaded, and that part decodes to text whose first piece parses as a
     * double. Failing any of these gives EMPTY. Passing all of them gives UNAVAILABLE if unitId is
     * empty, and otherwise leaves the default state.
     */
    public final CampaignStatus parseStatus(String responseBody) {
        CampaignStatus status = new CampaignStatus();
        String ecpm;
        if (!TextUtils.isEmpty(responseBody) && responseBody.split(StringDecoder.decodeString("")).length > 3 && !TextUtils.isEmpty(responseBody.split(StringDecoder.decodeString(""))[3])) {
            if (this.campaigns != null && this.campaigns.length() != 0) {
                ecpm = CodecUtil.decode(responseBody.split(StringDecoder.decodeString(""))[3]);
                if (TextUtils.isEmpty(ecpm)) {
                    status.setMessage(StringDecoder.decodeString(""));
                    status.setState(CampaignStatus.EMPTY);
                    return status;
                } else {
                    String[] ecppvArray = ecpm.split(StringDecoder.decodeString(""));
                    if (ecppvArray.length == 0) {
                        status.setMessage(StringDecoder.decodeString(""));
                        status.setState(CampaignStatus.EMPTY);
                        return status;
                    }

                    if (ecppvArray.length > 0) {
                        try {
                            // The parsed value is discarded; this only checks that the first piece
                            // is numeric, which parseDoubleValue relies on.
                            Double.parseDouble(ecppvArray[0]);
                        } catch (Exception e) {
                            status.setMessage(StringDecoder.decodeString(""));
                            status.setState(CampaignStatus.EMPTY);
                            return status;
                        }
                    }

                    if (TextUtils.isEmpty(this.unitId)) {
                        status.setMessage(StringDecoder.decodeString(""));
                        status.setState(CampaignStatus.UNAVAILABLE);
                    }

                    return status;
                }
            } else {
                status.setMessage(StringDecoder.decodeString(""));
                status.setState(CampaignStatus.EMPTY);
                return status;
            }
        } else {
            status.setMessage(StringDecoder.decodeString(""));
            status.setState(CampaignStatus.EMPTY);
            return status;
        }
    }

    /**
     * Returns the first piece of the decoded fourth field as a double, or -1.0 when parseStatus
     * rejects the seed or parsing fails.
     */
    public final double parseDoubleValue(String seed) {
        CampaignStatus status = this.parseStatus(seed);
        if (status != null && status.getState() != CampaignStatus.UNAVAILABLE && status.getState() != CampaignStatus.EMPTY) {
            try {
                String ecppvStr = seed.split(StringDecoder.decodeString(""))[3];
                ecppvStr = CodecUtil.decode(ecppvStr);
                String[] ecppvArray = ecppvStr.split(StringDecoder.decodeString(""));
                if (ecppvArray.length > 0) {
                    return Double.parseDouble(ecppvArray[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return -1.0;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
