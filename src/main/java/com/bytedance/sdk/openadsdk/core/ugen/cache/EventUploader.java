/*
 * Caches downloaded template payloads and event records in the SqlAdCache store, keyed by an id
 * and an md5, and downloads missing payloads over HTTP. fetch looks up a suffix-prefixed id. A hit
 * refreshes the entry's timestamp and is returned as parsed JSON. A miss goes to sendRequest,
 * which downloads the URL, stores the body, trims the store and then reports through Callback.
 * submitEvent moves work to a background thread, where dispatch either stores the supplied data or
 * downloads the URL. Failures carry code 1 for missing input, 2 for a body that is not JSON, and 3
 * for network, HTTP-status or empty-body errors.
 */
package com.bytedance.sdk.openadsdk.core.ugen.cache;

import app.log.TextBuilders;

import android.text.TextUtils;

import concat.BuilderHelper;
import decoder.StringDecoder;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.ResultCallback;
import com.bytedance.sdk.component.cache.download.BaseRequest;
import com.bytedance.sdk.component.cache.download.GetRequest;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.core.ugen.model.TemplateInfo;
import com.bytedance.sdk.openadsdk.network.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader {

    /**
     * Volatile together with the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    private static volatile EventUploader instance;

    public interface Callback {
        void onSuccess(JSONObject jsonObject, String adExtraData);
        void onFailure(int code, String msg, String adExtraData);
    }

    public static EventUploader getInstance() {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Needs a non-empty path, id and md5; otherwise it reports code 1 synchronously. When the
     * inputs are valid the request runs asynchronously, and the callback fires from the HTTP
     * client's response path. The value 7 is handed to setTimeout in whatever unit the client
     * uses.
     */
    private void sendRequest(String path, String id, String md5, String extraData, final Callback callback) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(md5)) {
            GetRequest getRequest = NetworkManager.getInstance().getHttpClient().newGetRequest();
            getRequest.setUrl(path);
            getRequest.setTimeout(7);
            getRequest.setUserAgent(StringDecoder.decode(""));

            getRequest.execute(new ResultCallback() {
                @Override
                public void onResponse(BaseRequest baseRequest, HttpResponse httpResponse) {
                    // A null response reaches neither callback method, so the caller hears nothing
                    // in that case.
                    if (httpResponse != null) {
                        if (httpResponse.isSuccess()) {
                            String body = httpResponse.getBody();
                            if (TextUtils.isEmpty(body)) {
                                if (callback != null) {
                                    callback.onFailure(3, StringDecoder.decode(""), StringDecoder.decode(""));
                                }
                                return;
                            }

                            // The body is stored before it is parsed, so a non-JSON body is still
                            // cached. A later fetch then hits that entry and reports code 2 from
                            // the cache.
                            CacheEntry newEntry = new CacheEntry()
                                    .setId(id)
                                    .setMd5(md5).setUrl(path)
                                    .setExtra(extraData).setData(body)
                                    .setTime(System.currentTimeMillis());
                            SqlAdCache.getInstance().put(newEntry);

                            // Trimming after every stored download keeps the table near the
                            // configured limit.
                            EventUploader.trimCache(EventUploader.this);

                            if (callback != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    callback.onSuccess(jsonObject, StringDecoder.decode(""));
                                } catch (JSONException e) {
                                    callback.onFailure(2, StringDecoder.decode("") + body, StringDecoder.decode(""));
                                }
                            }
                            
                            return;
                        }

                        if (callback != null) {
                            callback.onFailure(3, StringDecoder.decode("") + httpResponse.getCode()
                                    + StringDecoder.decode("") + httpResponse.getMessage(), StringDecoder.decode(""));
                        }
                    }
                }

                @Override
                public void onFailure(BaseRequest baseRequest, IOException e) {
                    if (callback != null) {
                        callback.onFailure(3, StringDecoder.decode("") + e.getMessage(), StringDecoder.decode(""));
                    }
                }
            });

            return;
        }

        if (callback != null) {
            callback.onFailure(1, StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Writes the entry back with the current time on a background thread at priority 10. Because
     * trimEntries evicts by oldest time, entries read through fetch or getValue are evicted later.
     */
    private void saveEntry(final CacheEntry entry) {
        entry.setTime(Long.valueOf(System.currentTimeMillis()));
        ThreadUtils.execute(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                SqlAdCache.getInstance().put(entry);
            }
        }, 10);
    }

    /**
     * Returns null for an empty id or md5 without querying the store.
     */
    private CacheEntry findEntry(String id, String md5) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (TextUtils.isEmpty(md5)) {
            return null;
        }

        return SqlAdCache.getInstance().getEntry(id, md5);
    }

    /**
     * If an entry is already cached, it is rewritten only when new eventData is supplied; md5 is
     * already known to be non-empty, because findEntry found a match. If nothing is cached, empty
     * eventData triggers a download with no callback, and non-empty eventData is stored directly.
     */
    private void dispatch(final String id, final String path, final String md5, final String eventData, final String extraData) {
        CacheEntry entry = findEntry(id, md5);
        if (entry != null) {
            if (!TextUtils.isEmpty(eventData) && !TextUtils.isEmpty(md5)) {
                saveRecord(path, md5, extraData, eventData, id);
            }
            return;
        }

        if (TextUtils.isEmpty(eventData)) {
            sendRequest(path, id, md5, extraData, (Callback) null);
        } else {
            saveRecord(path, md5, extraData, eventData, id);
        }
    }

    /**
     * Callers pass (path, md5, extraData, eventData, id), so eventKey receives the md5 and
     * eventName receives the extra value.
     */
    private void saveRecord(String path, String eventKey, String eventName, String eventData, String appId) {
        CacheEntry newEntry = new CacheEntry();
        newEntry.setUrl(path).setExtra(eventName).setData(eventData)
                .setMd5(eventKey)
                .setId(appId)
                .setTime(System.currentTimeMillis());
        SqlAdCache.getInstance().put(newEntry);

        trimEntries();
    }

    /**
     * Uses the limit from settings, or 100 when that limit is zero or negative. Nothing is evicted
     * while the entry count stays at or below the limit. Example: with a limit of 100 and 130
     * entries, spaceNeeded = (int)(130 - 75.0) = 55, so the 55 oldest entries are removed and 75
     * remain.
     */
    private void trimEntries() {
        int maxEntries = AppContextHolder.getSettings().getTemplateCacheLimit();
        if (maxEntries <= 0) {
            maxEntries = 100;
        }

        List<CacheEntry> jsEntries = SqlAdCache.getInstance().getAll();
        if (jsEntries == null || jsEntries.isEmpty() || maxEntries >= jsEntries.size()) {
            if (jsEntries != null) {
                jsEntries.size();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        // Remove the oldest entries so that about three quarters of the limit remain.
        int spaceNeeded = (int) (jsEntries.size() - maxEntries * 0.75f);
        if (spaceNeeded <= 0) {
            return;
        }

        // The TreeMap iterates in ascending time, so the oldest entries come first. Entries
        // sharing the same millisecond timestamp collapse into one key, and only the last one put
        // is considered.
        TreeMap<Long, CacheEntry> sorterMap = new TreeMap<Long, CacheEntry>();
        for (CacheEntry cacheEntry : jsEntries) {
            sorterMap.put(cacheEntry.getTime(), cacheEntry);
        }

        int index = 0;
        HashSet<String> toRemove = new HashSet<String>();
        for (Map.Entry<Long, CacheEntry> entry : sorterMap.entrySet()) {
            // The loop visits every key but collects ids only until spaceNeeded have been taken.
            if (entry != null && index < spaceNeeded) {
                ++index;
                CacheEntry cacheEntry = entry.getValue();
                if (cacheEntry != null) {
                    toRemove.add(cacheEntry.getId());
                }
            }
        }

        // Deletion goes by id, so every stored row with one of these ids is passed to the store's
        // delete.
        deleteEntries(toRemove);
    }

    /**
     * Builds the cache key from suffix and id the same way fetch does. Returns the stored data, or
     * null on a miss, and refreshes the entry's timestamp in the background.
     */
    public String getValue(String suffix, String id, String md5) {
        CacheEntry entry = findEntry(BuilderHelper.appendThree("", TextBuilders.newBuilder(suffix), id), md5);
        if (entry == null) {
            return null;
        }

        saveEntry(entry);
        return entry.getData();
    }

    /**
     * Returns null for an empty id; otherwise it returns whatever set the store holds for that id.
     */
    public Set<CacheEntry> getEntries(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        return SqlAdCache.getInstance().getEntries(id);
    }

    /**
     * The event's fields are read on the caller's thread, and dispatch then runs on a background
     * runnable at priority 10. The key joins suffix, a separator and the event id. suffix must be
     * non-null whenever the event has no extra value, because equals is called on it only then.
     */
    public void submitEvent(final TemplateInfo event, final String suffix) {
        if (event == null) {
            return;
        }

        if (TextUtils.isEmpty(event.getId())) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        final String formatId = TextBuilders.newBuilder(suffix)
                .append(StringDecoder.decode(""))
                .append(event.getId())
                .toString();
        final String jsUrl = event.getUrl();
        final String md5 = event.getMd5();
        final String eventData = event.getData();
        String eventName = event.getExtra();
        // The default extra from CommonUtils is used only when the event has none and the suffix
        // matches one particular value.
        if (TextUtils.isEmpty(eventName) && suffix.equals(StringDecoder.decode(""))) {
            eventName = CommonUtils.getInstance().getDefaultExtra();
        }

        final String extraData = eventName;
        ThreadUtils.execute(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                dispatch(formatId, jsUrl, md5, eventData, extraData);
            }
        }, 10);
    }

    /**
     * A cache hit is answered synchronously on the caller's thread. A miss or empty data is
     * answered asynchronously through sendRequest, whose wrapper forwards to the caller and
     * tolerates a null callback. An empty id or md5 reports code 1; an empty jsUrl on a miss also
     * ends as code 1 inside sendRequest.
     */
    public void fetch(String suffix, final String jsUrl, String id, final String md5, final String extraData, final Callback callback) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(md5)) {
            final String formatId = BuilderHelper.appendThree("", TextBuilders.newBuilder(suffix), id);
            CacheEntry entry = findEntry(formatId, md5);
            if (entry == null || TextUtils.isEmpty(entry.getData())) {
                sendRequest(jsUrl, formatId, md5, extraData, new Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, String r) {
                        if (callback != null) {
                            callback.onSuccess(jsonObject, r);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, String s2) {
                        if (callback != null) {
                            callback.onFailure(i, s, s2);
                        }
                    }
                });
                return;
            }

            // The timestamp is refreshed before parsing, so even an entry that later fails JSON
            // parsing counts as recently used.
            saveEntry(entry);
            if (callback != null) {
                try {
                    JSONObject jsonObject = new JSONObject(entry.getData());
                    callback.onSuccess(jsonObject, StringDecoder.decode(""));
                } catch (JSONException e) {
                    callback.onFailure(2, StringDecoder.decode("") + entry.getData(), StringDecoder.decode(""));
                }
            }

            return;
        }

        if (callback != null) {
            callback.onFailure(1, StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }


    /**
     * Any Throwable from the store is caught and discarded, so callers never see a failed delete.
     */
    public void deleteEntries(Set<String> idList) {
        try {
            SqlAdCache.getInstance().delete(idList);
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    /**
     * Static entry point that lets other code run the private dispatch logic on a given instance,
     * on the calling thread.
     */
    public static void upload(EventUploader uploader, String id, String path, String md5, String eventData, String extraData) {
        uploader.dispatch(id, path, md5, eventData, extraData);
    }

    /**
     * Static entry point to the private eviction step; sendRequest uses it from inside its
     * anonymous callback.
     */
    public static void trimCache(EventUploader uploader) {
        uploader.trimEntries();
    }
}
