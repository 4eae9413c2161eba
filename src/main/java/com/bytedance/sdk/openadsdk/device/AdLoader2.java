/*
 * Uploads a batch of cached log entries, choosing a path from the type byte of the first entry.
 * For type 0, entries are grouped by one field of their JSON data, each group is sent through
 * requestAds on a priority-7 task, and all results are handed to the callback in a single call at
 * the end. For type 1, the whole list is wrapped as LogBody items and sent in one requestLogs call
 * on a priority-6 task. Both paths count requests and outcomes in EventCounter, and both request
 * methods share the lazily filled adSource.
 */
package com.bytedance.sdk.openadsdk.device;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.log.core.model.CacheEntry;
import com.bytedance.sdk.component.log.core.upload.LogUploader;
import com.bytedance.sdk.component.log.core.upload.UploadCallback;
import com.bytedance.sdk.component.log.core.upload.result.UploadResult;
import com.bytedance.sdk.component.log.core.upload.result.UploadStatus;
import com.bytedance.sdk.component.thread.task.PriorityTask;
import com.bytedance.sdk.component.utils.DigestUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ErrorResult;
import com.bytedance.sdk.openadsdk.core.settings.SettingsManager;
import com.bytedance.sdk.openadsdk.core.settings.StatsSettings;
import com.bytedance.sdk.openadsdk.event.AdEventData;
import com.bytedance.sdk.openadsdk.event.LogResponse;
import com.bytedance.sdk.openadsdk.stats.upload.body.LogBody;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 实现日志框架的上传接口
 */
public class AdLoader2 implements LogUploader {

    /**
     * Event sender shared by requestAds and requestLogs; if null, it is fetched from
     * AppContextHolder on the next request.
     */
    public ErrorResult<AdEventData> adSource;
    private final DeviceInfoCollector store = DeviceInfoCollector.getInstance();

    @Override
    public void loadAds(List<CacheEntry> list, @Nullable final UploadCallback callback) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry's type is checked, and the whole list is routed by it.
        CacheEntry cacheEntry = list.get(0);
        if (cacheEntry == null) return;
        byte type = cacheEntry.getType();
        // Holds the per-group results; it is filled only when both the callback and the response
        // are non-null.
        final List<UploadResult> events = new ArrayList<>();
        if (type == 0) {
            ThreadUtils.execute(new PriorityTask(7, StringDecoder.decodeString("")) {
                @Override
                public void run() {
                    // Stays null if grouping throws, so the callback still gets the empty results
                    // list instead of never being called.
                    Iterator<Map.Entry<String, List<CacheEntry>>> iterator = null;
                    try {
                        HashMap<String, List<CacheEntry>> hashMap = groupByKey(list);
                        iterator = hashMap.entrySet().iterator();
                    } catch (Throwable tr) {
                        Logger2.log(StringDecoder.decodeString(""), tr.getMessage());
                    }
                    if (iterator == null) {
                        if (callback != null) {
                            callback.onResult(events);
                        }
                        return;
                    }
                    while (iterator.hasNext()) {
                        // Each group has its own try, so one failing group does not stop the rest;
                        // a failed group's entries get no UploadResult.
                        try {
                            // The request is counted before sending, while an outcome is recorded
                            // only for a non-null response with a callback present.
                            EventCounter.recordRequest(EventCounter.primaryTrackCounter);
                            Map.Entry<String, List<CacheEntry>> entry = iterator.next();
                            List<CacheEntry> groupItems = entry.getValue();
                            List<AdEventData> eventDataList = new ArrayList();
                            for (CacheEntry groupItem : groupItems) {
                                JSONObject jsonData = groupItem.getData();
                                eventDataList.add(new AdEventData(groupItem.getId(), jsonData));
                            }
                            LogResponse resp = requestAds(eventDataList);
                            if (callback != null && resp != null) {
                                boolean shouldRetry = resp.needRetry;
                                // This can only turn retry on, never off: for example, code 404
                                // with needRetry false becomes a retry when the first event
                                // carries a non-empty key field.
                                if (isRetryable(eventDataList, resp)) {
                                    shouldRetry = true;
                                }
                                UploadStatus status = new UploadStatus(resp.success, resp.code,
                                        resp.message, shouldRetry, "");
                                events.add(new UploadResult(status, groupItems));

                                // Code 200 counts as a success, and any other code counts as a
                                // failure only when it will be retried; a non-200 code without
                                // retry records nothing.
                                if (resp.code == 200) {
                                    EventCounter.recordResult(EventCounter.primaryTrackCounter, true);
                                } else if (shouldRetry) {
                                    EventCounter.recordResult(EventCounter.primaryTrackCounter, false);
                                }
                            }
                        } catch (Throwable tr) {
                            Logger2.log(StringDecoder.decodeString(""), tr.getMessage());
                        }
                    }
                    if (callback != null) {
                        callback.onResult(events);
                    }
                }
            });
        } else if (type == 1) {
            final List<LogBody> bodies = new ArrayList<>();
            for (CacheEntry log: list) {
                JSONObject jsonData = log.getData();
                bodies.add(new LogBody(log.getId(), jsonData));
            }
            // Counted before the upload is queued; bodies is never empty here because the list was
            // checked non-empty above.
            EventCounter.recordRequest(EventCounter.secondaryTrackCounter);
            if (bodies.size() > 0) {
                ThreadUtils.execute(new PriorityTask(6, StringDecoder.decodeString("")) {
                    @Override
                    public void run() {
                        LogResponse resp = requestLogs(bodies);
                        if (callback != null && resp != null) {
                            UploadStatus status = new UploadStatus(resp.success, resp.code,
                                    resp.message, resp.needRetry, "");
                            // The whole input list goes into a single result, so the callback sees
                            // the batch succeed or fail as one unit.
                            events.add(new UploadResult(status, list));
                            // The callback fires before the counters are updated, and it is not
                            // called at all when requestLogs returns null.
                            callback.onResult(events);

                            if (resp.code == 200) {
                                EventCounter.recordResult(EventCounter.secondaryTrackCounter, true);
                            } else if (resp.needRetry) {
                                EventCounter.recordResult(EventCounter.secondaryTrackCounter, false);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds one bucket per value of the key field; groups come out in HashMap order, not input
     * order.
     */
    private HashMap<String, List<CacheEntry>> groupByKey(List<CacheEntry> list) {
        final HashMap<String, List<CacheEntry>> arranged = new HashMap<>();
        final List<AdEventData> eventList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            CacheEntry item = list.get(i);
            JSONObject extra = item.getData();
            // Entries with null data are left out of every group, so they get no UploadResult.
            if (extra != null) {
                // Entries lacking the field share one bucket, keyed by optString's default.
                String adId = extra.optString(StringDecoder.decodeString(""));
                List<CacheEntry> sameEvents = arranged.get(adId);
                if (sameEvents == null) {
                    arranged.put(adId, sameEvents = new ArrayList<>());
                }
                sameEvents.add(item);
            }
        }
        return arranged;
    }

    /**
     * A 4xx response (400 to 499) is retryable unless isEmptyResponse finds no usable key in the
     * batch.
     */
    private boolean isRetryable(List<AdEventData> list, LogResponse response) {
        if (isEmptyResponse(list)) {
            return false;
        }
        return response.code >= 400 && response.code < 500;
    }

    /**
     * Looks only at the first event; the result is true for a null or empty list, a null JSON
     * object, or an empty key field.
     */
    private boolean isEmptyResponse(List<AdEventData> list) {
        if (list == null || list.size() == 0) {
            return true;
        }

        AdEventData data = list.get(0);
        JSONObject obj = data.getJson();
        if (obj != null) {
            String adId = obj.optString(StringDecoder.decodeString(""));
            return TextUtils.isEmpty(adId);
        }
        return true;
    }

    /**
     * Returns null when no sender is available, and the caller then adds no result for the group.
     * The upload mode picks how events are wrapped and how many sends are made.
     */
    public LogResponse requestAds(List<AdEventData> list) {
        if (adSource == null) {
            adSource = AppContextHolder.getEventSender();
        }
        if (adSource == null) return null;
        LogResponse statusCode = null;
        int useKeyEventCase = SettingsManager.getInstance().getEventUploadMode();
        if (3 == useKeyEventCase) {
            // Mode 3 sends one report of wrapped events with the flag set to true, and that
            // response is returned.
            List<AdEventData> keyEvent = store.wrapEvents(list, false);
            long timestamp = System.currentTimeMillis();
            JSONObject deviceInfo = store.getDeviceInfo();
            JSONObject filterReqData = store.buildReport(keyEvent, timestamp, deviceInfo, true);
            statusCode = adSource.sendEvents(filterReqData, store.getFirstId(list), true);
        } else if (2 == useKeyEventCase) {
            long timestamp = System.currentTimeMillis();
            JSONObject deviceInfo = store.getDeviceInfo();
            List<AdEventData> keyEvent = store.wrapEvents(list, true);
            JSONObject filterReqData = store.buildReport(keyEvent, timestamp, deviceInfo, true);
            adSource.sendEvents(filterReqData, store.getFirstId(list), true);
            List<AdEventData> all = store.markEvents(list);
            filterReqData = store.buildReport(all, timestamp, deviceInfo, false);
            statusCode = adSource.sendEvents(filterReqData, store.getFirstId(list), false);
        } else {
            long timestamp = System.currentTimeMillis();
            JSONObject deviceInfo = store.getDeviceInfo();
            JSONObject filterReqData = store.buildReport(list, timestamp, deviceInfo, false);
            statusCode = adSource.sendEvents(filterReqData, store.getFirstId(list), false);
        }

        return statusCode;
    }

    /**
     * Returns null for an empty or null list, or when StatsSettings is disabled; otherwise it
     * posts a single JSON object.
     */
    public LogResponse requestLogs(List<LogBody> bodies) {
        if (adSource == null) {
            adSource = AppContextHolder.getEventSender();
        }
        if (bodies != null && bodies.size() != 0) {
            if (StatsSettings.isEnabled()) {
                JSONObject obj = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    for (LogBody wrapper : bodies) {
                        array.put(wrapper.json);
                    }
                    obj.put(StringDecoder.decodeString(""), array);
                    // The timestamp is in seconds, and the signature is the digest of that
                    // number's decimal text followed by a constant.
                    long timestamp = System.currentTimeMillis() / 1000L;
                    obj.put(StringDecoder.decodeString(""), timestamp);
                    String signSrc = String.valueOf(timestamp).concat(StringDecoder.decodeString(""));
                    obj.put(StringDecoder.decodeString(""), DigestUtils.digest(signSrc));
                }catch (Exception ignored) {
                }

                return adSource.sendStats(obj);
            }
        }
        return null;
    }
}
