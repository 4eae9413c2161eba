/*
 * A singleton that turns ad-campaign activity into report events and hands them to a lazily
 * created Tracker. Most entry points build or look up a ReportParams, attach per-event EventParams
 * and pass it to sendReport. sendReport stamps listed events, merges any params registered through
 * putExtraParams, and forwards the result to a new ReportDataReporter together with getTracker().
 * getTracker pushes the current common params into the tracker on every call. The JSON methods
 * skip ReportParams and track an EventPayload directly, and most methods catch their own
 * exceptions, printing them only in debug builds.
 */
package com.mbridge.msdk.foundation.same.report.cache;

import app.log.TextBuilders;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CommandRequest;
import com.mbridge.msdk.foundation.same.JsonHelper;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.same.report.ReportEventDecorator;
import com.mbridge.msdk.foundation.same.report.ReportResponseHandler;
import com.mbridge.msdk.foundation.same.report.ReportUtils;
import com.mbridge.msdk.foundation.same.report.TcpReportStack;
import com.mbridge.msdk.foundation.same.report.cache.callback.ReportCallback;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SpUtils;
import com.mbridge.msdk.tracker.EventPayload;
import com.mbridge.msdk.tracker.Reporter;
import com.mbridge.msdk.tracker.Tracker;
import com.mbridge.msdk.tracker.TrackerConfig;
import com.mbridge.msdk.tracker.network.toolbox.ForegroundCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ReportCacheManager {
    private static ReportCacheManager instance;
    /**
     * Parameter snapshots keyed by a report's cached id; cacheParams writes them and getParams
     * reads them.
     */
    private Map<String, EventParams> cachedEntries = new HashMap<>();
    /**
     * Looked up by a campaign's local request id in the report and campaign methods, and by
     * eventKey + suffix in getReport and removeReportEntry. This class only reads and removes
     * entries; it never adds any.
     */
    private LinkedHashMap<String, ReportParams> reportCache = new LinkedHashMap<>();
    /**
     * EventParams registered per event key; sendReport and report(String, ReportParams) attach
     * them to every report sent under that key.
     */
    private Map<String, EventParams> extraParams = new HashMap<>();
    /**
     * Volatile so a tracker created in getTracker is visible to other threads. It stays null when
     * creation fails, and getTracker then retries on its next call.
     */
    private volatile Tracker tracker;

    public static ReportCacheManager getInstance() {
        if (instance == null) {
            synchronized (ReportCacheManager.class) {
                if (instance == null) {
                    instance = new ReportCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the tracker as soon as the singleton exists and seeds it with the common report
     * params, so the first report does not pay that setup cost.
     */
    private ReportCacheManager() {
        if (tracker == null) {
            tracker = Tracker.getInstance(ReflectHelper.decode(""), SdkController.getInstance().getContext(), buildTrackerConfig());
        }
        JSONObject publicJson = ReportUtils.getCommonParams();
        if (tracker != null) {
            tracker.setExtraInfo(publicJson);
            tracker.getSessionId();
        }
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes through it affect later lookups
     * in this class.
     */
    public final LinkedHashMap<String, ReportParams> getReportCache() {
        return reportCache;
    }

    /**
     * Each setting is read from SpUtils, falling back first to a global SpUtils value and then to
     * the literal default, for example 50 for maxSize. The settings feed a TrackerConfig that also
     * wires in the store, filter policy and uploader.
     */
    private TrackerConfig buildTrackerConfig() {
        try {
            int maxAge = SpUtils.getInstance().getInt(ReflectHelper.decode(""), ReflectHelper.decode(""),
                    SpUtils.getInstance().getGlobalInt(ReflectHelper.decode(""), 604800000));
            int maxSize = SpUtils.getInstance().getInt(ReflectHelper.decode(""), ReflectHelper.decode(""),
                    SpUtils.getInstance().getGlobalInt(ReflectHelper.decode(""), 50));
            int maxRecords = SpUtils.getInstance().getInt(ReflectHelper.decode(""), ReflectHelper.decode(""),
                    SpUtils.getInstance().getGlobalInt(ReflectHelper.decode(""), 50));
            int timeout = SpUtils.getInstance().getInt(ReflectHelper.decode(""), ReflectHelper.decode(""),
                    SpUtils.getInstance().getGlobalInt(ReflectHelper.decode(""), 15000));
            int retryCount = SpUtils.getInstance().getInt(ReflectHelper.decode(""), ReflectHelper.decode(""),
                    SpUtils.getInstance().getGlobalInt(ReflectHelper.decode(""), 2));
            int mode = SpUtils.getInstance().getInt(ReflectHelper.decode(""), ReflectHelper.decode(""),
                    SpUtils.getInstance().getGlobalInt(ReflectHelper.decode(""), 1));
            // Only modes 0 and 1 are known; anything else falls back to 0
            if (mode != 0 && mode != 1) {
                mode = 0;
            }
            // The priority mode picks the reporter. Mode 1 uses a TCP stack on tcpAnalyticsHost
            // and defaultPort, and mode 0 uses a ForegroundCallback on analyticsHost with port 0.
            // A stored mode of 5 is reset to 0 above and takes the second branch.
            return new TrackerConfig.Builder()
                    .setMaxAge(maxAge)
                    .setMaxSize(maxSize)
                    .setMaxRecords(maxRecords)
                    .setTimeout(timeout)
                    .setRetryCount(retryCount)
                    .setStore(new ReportEventDecorator())
                    .setPolicy(ReportUtils.getEventFilter())
                    .setUploader(new ReportResponseHandler())
                    .setPriority(mode, mode == 1
                            ? new Reporter(new TcpReportStack((byte) 2),
                            HostSettings.getInstance().tcpAnalyticsHost,
                            HostSettings.getInstance().defaultPort)
                            : new Reporter(new ForegroundCallback(), HostSettings.getInstance().analyticsHost, 0))
                    .build();
        } catch (Exception e) {
            // Any failure while reading or building yields a null config, which is then passed to
            // Tracker.getInstance.
            String decoded = ReflectHelper.decode("");
            TextBuilders.logException("", new StringBuilder(), e, decoded);
            return null;
        }
    }

    /**
     * The bid token is stored only when hasAnchor is true. If a put throws, the partly filled
     * params are still returned.
     */
    public final EventParams buildParams(int adType, int templateId, String extraInfo, boolean hasAnchor, int bidToken) {
        EventParams params = new EventParams();
        try {
            params.put(ReflectHelper.decode(""), adType);
            params.put(ReflectHelper.decode(""), templateId);
            params.put(ReflectHelper.decode(""), extraInfo);
            if (hasAnchor) {
                params.put(ReflectHelper.decode(""), bidToken);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Finds the cached report by the campaign's current local rid, or by "" when the campaign is
     * null. When nothing is cached, a fresh ReportParams is used and is not stored back into
     * reportCache.
     */
    public final void updateCampaign(String eventName, CampaignEx campaign) {
        try {
            String localRid = "";
            if (campaign != null) {
                localRid = campaign.getCurrentLocalRid();
            }
            ReportParams reportParams = reportCache.get(localRid);
            if (reportParams == null) {
                reportParams = new ReportParams();
            }
            // Replaces the first cached campaign with the same id in place, so later reads of the
            // campaign cache see the updated object.
            if (reportParams.getCampaignCache() != null && !reportParams.getCampaignCache().isEmpty() && campaign != null) {
                for (int i = 0; i < reportParams.getCampaignCache().size(); i++) {
                    CampaignEx campaignEx = (CampaignEx) reportParams.getCampaignCache().get(i);
                    if (campaignEx.getId().equals(campaign.getId())) {
                        reportParams.getCampaignCache().set(i, campaign);
                        break;
                    }
                }
            }
            reportParams.setCurrentCampaign(campaign);
            reportParams.setPrefix(localRid);
            sendReport(eventName, reportParams, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With an empty prefix, the cache key is the event name alone.
     */
    public final void removeReport(String eventName) {
        removeReportEntry(eventName, "");
    }

    public final void report(String eventName, CampaignEx campaign) {
        report(eventName, campaign, null);
    }

    /**
     * Unlike updateCampaign, this looks the report up by getLocalRequestId. When no campaign is
     * given or nothing is cached, a new ReportParams with an empty prefix is sent.
     */
    public final void report(String eventName, CampaignEx campaign, ReportParams2 params) {
        try {
            String localRequestId = "";
            ReportParams reportParams = null;
            if (campaign != null) {
                localRequestId = campaign.getLocalRequestId();
                reportParams = reportCache.get(localRequestId);
            }
            if (reportParams != null) {
                // Events in this list work on their own copy of the cached report
                if (Arrays.asList(ReportKeys.headerKeys).contains(eventName)) {
                    // Without the clone, setting the campaign, prefix and request params below
                    // would overwrite the shared cached entry. If the clone fails, it is null and
                    // the next call throws into the catch, so nothing is sent.
                    reportParams = copyReport(reportParams);
                }
            } else {
                reportParams = new ReportParams();
            }
            reportParams.setCurrentCampaign(campaign);
            reportParams.setPrefix(localRequestId);
            // The caller's params are attached under eventName before sendReport adds any
            // registered extra params for the same key.
            reportParams.putRequestParams(eventName, params);
            sendReport(eventName, reportParams, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both for a null source and when cloning is not supported.
     */
    public final ReportParams copyReport(ReportParams source) {
        ReportParams result = null;
        if (source == null) return null;
        try {
            result = (ReportParams) source.clone();
        } catch (CloneNotSupportedException e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Copies the command's ad type, template, unit id, bid type and two extra values into params
     * and reports them under the command's event key. There is no try block here, so a null
     * command throws to the caller.
     */
    public final void reportImpression(CommandRequest command, CampaignEx campaign) {
        EventParams params = new EventParams();
        params.put(ReflectHelper.decode(""), command.getAdType());
        params.put(ReflectHelper.decode(""), command.getExtraValue(ReflectHelper.decode(""), ""));
        params.put(ReflectHelper.decode(""), command.getTemplate());
        params.put(ReflectHelper.decode(""), command.getExtraValue(ReflectHelper.decode(""), ""));
        params.put(ReflectHelper.decode(""), command.getUnitId());
        params.put(ReflectHelper.decode(""), command.getBidType());
        getInstance().report(command.getEventKey(), campaign, params);
    }

    /**
     * The key is plain concatenation: eventKey "a" and prefix "b" give "ab", and two empty strings
     * give "", which is skipped.
     */
    public final void removeReportEntry(String eventKey, String prefix) {
        try {
            String key = eventKey + prefix;
            if (!TextUtils.isEmpty(key) && reportCache != null) {
                if (reportCache.containsKey(key)) {
                    reportCache.remove(key);
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early for an empty event name. A non-null report is mutated in place; a null one is
     * replaced by a fresh ReportParams.
     */
    public final void reportEvent(String eventName, ReportParams report, CampaignEx campaign, Context context, ReportCallback callback) {
        try {
            if (TextUtils.isEmpty(eventName)) return;
            ReportParams params = (report == null) ? new ReportParams() : report;
            EventParams extra = new EventParams();
            // The timestamp is taken when the event is built, not when the tracker uploads it.
            extra.put(ReflectHelper.decode(""), System.currentTimeMillis());
            if (campaign != null) {
                extra.put(ReflectHelper.decode(""), campaign.getId());
                extra.put(ReflectHelper.decode(""), campaign.getLocalRequestId());
                extra.put(ReflectHelper.decode(""), campaign.getRequestId());
                extra.put(ReflectHelper.decode(""), campaign.getRequestIdNotice());
                extra.put(ReflectHelper.decode(""), campaign.getAdType());
                if (!extra.contains(ReflectHelper.decode(""))) {
                    extra.put(ReflectHelper.decode(""), campaign.getCampaignUnitId());
                }
                extra.put(ReflectHelper.decode(""), campaign.isBidCampaign() ? 1 : 0);
                extra.put(ReflectHelper.decode(""), campaign.getBidToken());
            }
            // Network type is added only when a context is supplied.
            if (context != null) {
                extra.put(ReflectHelper.decode(""), DeviceInfoUtils.getNetworkType(context));
            }
            params.putRequestParams(eventName, extra);
            sendReport(eventName, params, callback);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The steps run in order: stamp the time for keys in ReportKeys.eventKeys, then merge params
     * registered for the key, then hand off. The caller's ReportParams is modified before it is
     * sent.
     */
    private void sendReport(String eventKey, ReportParams report, ReportCallback callback) {
        try {
            if (Arrays.asList(ReportKeys.eventKeys).contains(eventKey)) {
                report.recordTimestamp(eventKey);
            }
            if (extraParams != null && extraParams.containsKey(eventKey)) {
                report.putRequestParams(eventKey, extraParams.get(eventKey));
            }
            new ReportDataReporter().reportEvent(eventKey, getTracker(), report, callback);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public final void reportWithCallback(String eventKey, ReportParams report, ReportCallback callback) {
        sendReport(eventKey, report, callback);
    }

    /**
     * Replaces any params already registered for the key; they stay attached to every later report
     * of that key.
     */
    public final void putExtraParams(String eventKey, EventParams params) {
        if (extraParams != null) {
            extraParams.put(eventKey, params);
        }
    }

    /**
     * The cache lookup uses the first campaign's current local rid, or "" when the list is empty
     * or its first element is null. The campaign cache of the chosen report is then replaced with
     * the whole list.
     */
    public final void reportCampaigns(String eventKey, List<CampaignEx> campaigns, EventParams params) {
        try {
            String localRid = "";
            if (campaigns != null && campaigns.size() > 0) {
                CampaignEx first = campaigns.get(0);
                if (first != null) {
                    localRid = first.getCurrentLocalRid();
                }
            }
            ReportParams existing = reportCache.get(localRid);
            ReportParams update = existing == null ? new ReportParams() : existing;
            update.setCampaignCache(campaigns);
            if (campaigns != null && campaigns.size() > 0) {
                update.setPrefix(campaigns.get(0).getCurrentLocalRid());
            }
            update.putRequestParams(eventKey, params);
            sendReport(eventKey, update, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The third argument is ignored; only the key and the report are used.
     */
    public final void report(String eventKey, ReportParams report, ReportParams2 extra) {
        report(eventKey, report);
    }

    /**
     * Unlike sendReport, this skips the timestamp step and passes a null report through to
     * ReportDataReporter.
     */
    public final void report(String eventKey, ReportParams report) {
        try {
            if (extraParams != null && extraParams.containsKey(eventKey) && report != null) {
                report.putRequestParams(eventKey, extraParams.get(eventKey));
            }
            new ReportDataReporter().reportEvent(eventKey, getTracker(), report, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh report, sets its cached id from any non-null value and its prefix only when
     * the value is a String, then sends it through reportBasicEvent rather than reportEvent. A
     * null params map throws into the catch.
     */
    public final void reportEventParams(String eventKey, EventParams params) {
        try {
            ReportParams report = new ReportParams();
            if (params.get(ReflectHelper.decode("")) != null) {
                report.setCachedId(String.valueOf(params.get(ReflectHelper.decode(""))));
            }
            Object reqId = params.get(ReflectHelper.decode(""));
            if (reqId != null && reqId instanceof String) {
                report.setPrefix(String.valueOf(params.get(ReflectHelper.decode(""))));
            }
            report.putRequestParams(eventKey, params);
            new ReportDataReporter().reportBasicEvent(eventKey, getTracker(), report, null);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new empty EventParams when the key is empty or unknown; otherwise it returns the
     * stored object itself.
     */
    public final EventParams getParams(String cacheKey) {
        EventParams result = new EventParams();
        try {
            if (!TextUtils.isEmpty(cacheKey) && cachedEntries != null && cachedEntries.containsKey(cacheKey)) {
                result = cachedEntries.get(cacheKey);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Stores a snapshot of the report's unit, placement, request type and bid type, overwriting
     * any earlier entry with the same cached id.
     */
    public final void cacheParams(ReportParams report) {
        try {
            if (report != null && cachedEntries != null) {
                EventParams params = new EventParams();
                params.put(ReflectHelper.decode(""), report.getUnitId());
                params.put(ReflectHelper.decode(""), report.getPlacementId());
                params.put(ReflectHelper.decode(""), report.getRequestType());
                params.put(ReflectHelper.decode(""), report.getBidType());
                cachedEntries.put(report.getCachedId(), params);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the combined key is empty or not cached.
     */
    public final ReportParams getReport(String eventKey, String suffix) {
        try {
            String key = eventKey + suffix;
            if (!TextUtils.isEmpty(key) && reportCache != null && reportCache.containsKey(key)) {
                return reportCache.get(key);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Common params are fetched on every call and set on the tracker, so each report carries
     * current values. The return value can be null if tracker creation keeps failing.
     */
    public final Tracker getTracker() {
        try {
            JSONObject publicJson = ReportUtils.getCommonParams();
            if (tracker == null) {
                tracker = Tracker.getInstance(ReflectHelper.decode(""), SdkController.getInstance().getContext(), buildTrackerConfig());
                if (tracker != null) {
                    tracker.setExtraInfo(publicJson);
                    tracker.getSessionId();
                }
            } else {
                tracker.setExtraInfo(publicJson);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return tracker;
    }

    /**
     * Requires a non-empty object with a non-empty event name. The event is sent with report type
     * and priority 0, and it is dropped without notice when the tracker is missing or inactive.
     */
    public final void reportConfigJson(JSONObject json) {
        try {
            if (json == null || json.length() == 0) return;
            String eventName = json.optString(ReflectHelper.decode(""));
            if (TextUtils.isEmpty(eventName)) return;
            EventPayload payload = new EventPayload(eventName);
            payload.setReportType(0);
            payload.setPriority(0);
            payload.setConfig(ReportUtils.getEventConfig());
            payload.setProperties(json);
            Tracker tr = getInstance().getTracker();
            if (tr != null && tr.isActive()) {
                tr.track(payload);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                String decoded = ReflectHelper.decode("");
                TextBuilders.logException("", new StringBuilder(), e, decoded);
            }
        }
    }

    /**
     * Same path as reportConfigJson, except the string is parsed first. A parse result that is
     * null or empty ends the call without tracking anything.
     */
    public final void reportCachedJson(String jsonStr) {
        try {
            JSONObject json = JsonHelper.parseObject(jsonStr);
            if (json == null || json.length() == 0) return;
            String eventName = json.optString(ReflectHelper.decode(""));
            if (TextUtils.isEmpty(eventName)) return;
            EventPayload payload = new EventPayload(eventName);
            payload.setReportType(0);
            payload.setPriority(0);
            payload.setConfig(ReportUtils.getEventConfig());
            payload.setProperties(json);
            Tracker tr = getInstance().getTracker();
            if (tr != null && tr.isActive()) {
                tr.track(payload);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                String decoded = ReflectHelper.decode("");
                TextBuilders.logException("", new StringBuilder(), e, decoded);
            }
        }
    }
}
