/*
 * Loads a remote JSON configuration for one registry entry (picked by sourceId) and hands it to
 * that entry's config handler. A fetch cycle tries the provider's URLs in order on a shared
 * executor, adding location, ABI and app query parameters to each request. The cycle ends by
 * posting message 101 or 102 to the handler, and handleMessage then clears the requesting and
 * fetching flags. Time fields, together with a timestamp kept in SharedPreferences, limit how
 * often cycles start. When isSupported is false, the network path is skipped and the handler's
 * refreshConfig runs at most once per hour instead.
 */
package com.bytedance.sdk.component.config;

import app.log.TextBuilders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.HttpClient;
import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.download.BaseRequest;
import com.bytedance.sdk.component.cache.download.GetRequest;
import com.bytedance.sdk.component.net.util.ConfigStorage;
import com.bytedance.sdk.component.thread.pool.HandlerThreadPool;
import com.bytedance.sdk.component.utils.ResultFactory;
import com.bytedance.sdk.component.utils.SupportChecker;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import strings.StringDecoder;

public class ConfigLoader implements ResultFactory.MessageHandler {
    /**
     * When true, addDeviceInfo appends one extra query parameter to every request.
     */
    private volatile boolean debugFlag = false;
    /**
     * Cleared by the first scheduleFetch call, which also zeroes both timestamps so that the first
     * check always passes.
     */
    private boolean firstRun = true;
    private int sourceId;
    public final ResultFactory handler;
    /**
     * Fallback executor, built lazily by getExecutor only when no holder pool is available.
     */
    private static ThreadPoolExecutor threadPool;
    private HttpClient httpClient;
    private boolean requesting = false;
    private long lastFetchTime = 0;
    private long lastAttemptTime = 0;
    /**
     * Keeps fetch cycles from overlapping: asyncFetch sets it with compareAndSet, and
     * handleMessage resets it on 101 or 102.
     */
    private AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * Set once by loadCache; scheduleFetch applies the two-minute attempt gap only after it is
     * set.
     */
    private volatile boolean loaded = false;
    private final Context context;
    private final boolean isSupported;

    private static ThreadPoolHolder holder;
    /**
     * Builds the client lazily on first use, with 10-second connect, read and write timeouts.
     */
    private HttpClient getHttpClient() {
        if (httpClient == null) {
            HttpClient.Builder builder = new HttpClient.Builder();
            httpClient = builder.connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    /**
     * Prefers the holder's pool; otherwise creates a two-thread pool with double-checked locking.
     * Its queue is unbounded, and idle threads, including core threads, exit after 20 seconds.
     */
    public static ExecutorService getExecutor() {
        if (holder != null) {
            ExecutorService pool = holder.getThreadPool();
            if (pool != null) {
                return pool;
            }
        }
        if (threadPool == null) {
            synchronized (ConfigLoader.class) {
                if (threadPool == null) {
                    threadPool = new ThreadPoolExecutor(2, 2,
                                    20L, TimeUnit.SECONDS,
                                    new LinkedBlockingQueue<>());
                    threadPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return threadPool;
    }

    private static boolean enabled = false;

    /**
     * Registers this object as the handler callback, so messages 101 and 102 reach handleMessage.
     */
    public ConfigLoader(Context context, int sourceId) {
        this.context = context;
        this.isSupported = SupportChecker.isSupported(context);
        this.sourceId = sourceId;
        this.handler = HandlerThreadPool.getInstance().obtainWithCallback(ConfigLoader.this, StringDecoder.decodeString(""));
    }

    /**
     * getUrls never returns null, so only an empty URL list prevents the chain from starting at
     * index 0.
     */
    private boolean tryFirstUrl() {
        String domains[] = getUrls();
        if (domains == null || domains.length == 0) return false;
        fetchAt(0);
        return false;
    }

    /**
     * Returns null for a null or empty value, which fetchAt treats as the end of the chain.
     */
    private String prepareValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        return TextBuilders.appendStringPair("", sb, value, "");
    }

    // Tries the configured URLs one after another until one returns a valid config.
    private void fetchAt(final int i) {
        final String[] domains = getUrls();
        // Stepping past the last URL ends the chain; with two URLs, fetchAt(2) posts 102.
        if (domains == null || domains.length <= i) {
            sendMessage(102);
            return;
        }
        String domain = domains[i];
        // An empty entry ends the whole chain with 102 instead of moving on to the next URL.
        if (TextUtils.isEmpty(domain)) {
            sendMessage(102);
            return;
        }
        try {
            String base = prepareValue(domain);
            if (TextUtils.isEmpty(base)) {
                sendMessage(102);
                return;
            }
            GetRequest getRequest = getHttpClient().newGetRequest();
            getRequest.setUrl(base);
            addDeviceInfo(getRequest);
            getRequest.execute(new com.bytedance.sdk.component.cache.callback.ResultCallback() {
                @Override
                public void onResponse(BaseRequest call, HttpResponse response) {
                    // Any missing or unsuccessful response, including one with a body that is not
                    // JSON, moves on to index i + 1.
                    if (response != null && response.isSuccessful()) {
                        Object obj;
                        try {
                            obj = new JSONObject(response.body());
                        } catch (Exception e) {
                            obj = null;
                        }
                        if (obj == null) {
                            fetchAtFrom(ConfigLoader.this, i + 1);
                            return;
                        }
                        boolean isSuccess = false;
                        try {
                            // A missing status field throws, which leaves isSuccess false and
                            // moves the chain to the next URL.
                            String code = ((JSONObject) obj).getString(StringDecoder.decodeString(""));
                            if (StringDecoder.decodeString("").equals(code)) {
                                isSuccess = true;
                            }
                        } catch (Exception ignored) {}
                        if (!isSuccess) {
                            fetchAtFrom(ConfigLoader.this, i + 1);
                            return;
                        }
                        try {
                            // Passing the JSONObject skips parseResponse's own status check, since
                            // it was already done here. If parseResponse throws, the exception is
                            // swallowed and no message is posted.
                            if (handleResponse(ConfigLoader.this, obj)) {
                                sendMessageTo(ConfigLoader.this, 101);
                            } else {
                                fetchAtFrom(ConfigLoader.this, i + 1);
                            }
                        } catch (Exception ignored) {}
                        return;
                    }
                    fetchAtFrom(ConfigLoader.this, i + 1);
                }

                @Override
                public void onFailure(BaseRequest call, IOException e) {
                    fetchAtFrom(ConfigLoader.this, i + 1);
                }
            });
        } catch (Throwable e) {
            StringDecoder.decodeString("");
            e.toString();
        }
    }

    public static void fetchAtFrom(ConfigLoader loader, int i) {
        loader.fetchAt(i);
    }

    public static void setThreadPoolHolder(ThreadPoolHolder holder1) {
        holder = holder1;
    }

    /**
     * Location parameters are added only when the address has both latitude and longitude; the
     * locality is URI-encoded first. getEntry(sourceId) is dereferenced without a null check.
     */
    private void addDeviceInfo(GetRequest builder) {
        if (builder == null) return;
        android.location.Address address = null;
        if (ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider() != null) {
            address = ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getAddress(context);
        }
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            builder.addQueryParam(StringDecoder.decodeString(""), "" + address.getLatitude());
            builder.addQueryParam(StringDecoder.decodeString(""), "" + address.getLongitude());
            String localInfo = address.getLocality();
            if (!TextUtils.isEmpty(localInfo)) {
                builder.addQueryParam(StringDecoder.decodeString(""), android.net.Uri.encode(localInfo));
            }
        }
        if (debugFlag) {
            builder.addQueryParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        }
        try {
            // Reading the first supported ABI can throw on an empty array; the catch simply leaves
            // that parameter out.
            String arch = android.os.Build.SUPPORTED_ABIS[0];
            builder.addQueryParam(StringDecoder.decodeString(""), arch);
        } catch (Throwable ignored) {}

        if (ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider() != null) {
            builder.addQueryParam(StringDecoder.decodeString(""), ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getAppId() + "");
            builder.addQueryParam(StringDecoder.decodeString(""), ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getAppName());
            builder.addQueryParam(StringDecoder.decodeString(""), ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getChannel());
            builder.addQueryParam(StringDecoder.decodeString(""), ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getVersionCode() + "");
            builder.addQueryParam(StringDecoder.decodeString(""), ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getDeviceId());
        }
    }

    public static boolean handleResponse(ConfigLoader loader, Object obj) throws Exception {
        return loader.parseResponse(obj);
    }

    /**
     * A String input is parsed and its status is checked, a JSONObject is used as is, and any
     * other type returns false. A missing nested object makes getJSONObject throw to the caller.
     */
    private boolean parseResponse(Object obj) throws Exception {
        JSONObject jSONObject = null;
        if (obj instanceof String) {
            String str = (String) obj;
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            jSONObject = new JSONObject(str);
            final String status = jSONObject.getString(StringDecoder.decodeString(""));
            if (!StringDecoder.decodeString("").equals(status)) {
                return false;
            }
        } else if (obj instanceof JSONObject) {
            jSONObject = (JSONObject) obj;
        }
        if (jSONObject == null) {
            return false;
        }
        final JSONObject data = jSONObject.getJSONObject(StringDecoder.decodeString(""));
        // Locks the same monitor as loadCache, so the stored timestamp that loadCache reads is
        // written under the same lock.
        synchronized (this) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decodeString(""), 0);
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
            long now = System.currentTimeMillis();
            editor.putLong(StringDecoder.decodeString(""), now);
            editor.apply();
        }

        // The handler receives the nested object only after the fetch timestamp has been stored.
        if (ConfigRegistry.getInstance().getEntry(sourceId).getConfigHandler() != null) {
            ConfigRegistry.getInstance().getEntry(sourceId).getConfigHandler().onConfigReceived(data);
        }
        return true;
    }

    /**
     * With stale false the interval is 12 hours; with stale true it is 6 minutes. For example, a
     * last fetch 5 hours ago gives 18000000 <= 43200000, so nothing happens. Even past the
     * interval, a cycle is skipped if an attempt started within the last 2 minutes and the cache
     * is loaded.
     */
    private void scheduleFetch(boolean stale) {
        if (requesting) return;
        if (firstRun) {
            firstRun = false;
            lastFetchTime = 0;
            lastAttemptTime = 0;
        }
        long interval = (long) (stale ? 360000L : 43200000L);
        long currentTime = System.currentTimeMillis();
        long l = currentTime - lastFetchTime;
        if (l <= interval) {
            return;
        }
        if (currentTime - lastAttemptTime <= 120000L && loaded) {
            return;
        }
        asyncFetch();
    }

    public static AtomicBoolean getFetching(ConfigLoader loader) {
        return loader.fetching;
    }

    private void sendMessage(int what) {
        Handler h = this.handler;
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }

    public static void sendMessageTo(ConfigLoader loader, int what) {
        loader.sendMessage(what);
    }

    public static void setEnabled(boolean enabled) {
        ConfigLoader.enabled = enabled;
    }

    /**
     * Does nothing on the main thread. Supported devices only load the cache here; other devices
     * refresh at most once per hour.
     */
    public void refreshIfNeeded() {
        if (Looper.myLooper() == Looper.getMainLooper()) return;
        try {
            if (isSupported) {
                loadCache();
            } else {
                fetchIfStale();
            }
        } catch (Throwable ignored) {}
    }

    public void fetch() {
        fetchInternal(false);
    }

    // 101: a config was received and stored, 102: no URL delivered a valid config
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 102:
                requesting = false;
                if (firstRun) {
                    fetch();
                }
                fetching.set(false);
                break;
            case 101:
                requesting = false;
                lastFetchTime = System.currentTimeMillis();
                if (firstRun) {
                    fetch();
                }
                fetching.set(false);
                break;
        }
    }

    /**
     * On devices where isSupported is false, this queues fetchIfStale only while lastFetchTime is
     * still 0. fetchIfStale sets it, so later calls return early.
     */
    public synchronized void fetchInternal(final boolean stale) {
        if (isSupported) {
            scheduleFetch(stale);
            return;
        }
        if (lastFetchTime > 0) return;
        try {
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    fetchIfStale();
                }
            });
        } catch (Throwable ignored) {}
    }

    /**
     * Loads the cache first so lastFetchTime and the local config are ready. Setting requesting
     * blocks scheduleFetch until a message arrives. With stale false, 102 is posted right away,
     * clearing the flags without any network request.
     */
    public void forceFetch(boolean stale) {
        loadCache();
        requesting = true;
        if (!stale) {
            handler.sendEmptyMessage(102);
            return;
        }
        try {
            tryFirstUrl();
        } catch (Exception ignored) {
            fetching.set(false);
        }
    }

    /**
     * Returns true once the task is queued. The task records the attempt time before the
     * compareAndSet, so the time is updated even when another cycle already holds the flag.
     * forceFetch always receives true here.
     */
    public boolean asyncFetch() {
        StringDecoder.decodeString("");
        fetching.get();
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean shouldFetch = ConfigStorage.shouldFetch(getContext(ConfigLoader.this));

                if (!shouldFetch) {
                    return;
                }

                setLastAttemptTime(ConfigLoader.this, System.currentTimeMillis());

                if (!getFetching(ConfigLoader.this).compareAndSet(false, true)) {
                    return;
                }

                forceFetch(shouldFetch);
            }
        });
        return true;
    }

    public static Context getContext(ConfigLoader loader) {
        return loader.context;
    }

    public static long setLastAttemptTime(ConfigLoader loader, long time) {
        loader.lastAttemptTime = time;
        return time;
    }

    /**
     * Runs only once. A stored timestamp later than now is clamped: stored 5000 with now 3000
     * gives 3000, so the computed age is never negative.
     */
    public synchronized void loadCache() {
        if (loaded) return;
        loaded = true;
        long cached;
        {
            SharedPreferences sp = context.getSharedPreferences(StringDecoder.decodeString(""), 0);
            cached = sp.getLong(StringDecoder.decodeString(""), 0L);
            long now = System.currentTimeMillis();
            if (cached > now) cached = now;
        }
        lastFetchTime = cached;
        try {
            if (ConfigRegistry.getInstance().getEntry(sourceId).getConfigHandler() != null) {
                ConfigRegistry.getInstance().getEntry(sourceId).getConfigHandler().loadLocalConfig();
            }
        } catch (Exception ignored) {}
    }

    /**
     * lastFetchTime is set before the handler is called, so the one-hour window restarts even if
     * no handler exists or refreshConfig throws.
     */
    public synchronized void fetchIfStale() {
        long threshold = 3600000L;
        long now = System.currentTimeMillis();
        if (now - lastFetchTime <= threshold) return;
        lastFetchTime = System.currentTimeMillis();
        try {
            if (ConfigRegistry.getInstance().getEntry(sourceId).getConfigHandler() != null) {
                ConfigRegistry.getInstance().getEntry(sourceId).getConfigHandler().refreshConfig();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Never returns null: a missing provider or a null or empty list gives an empty array.
     */
    public String[] getUrls() {
        String[] urls = null;
        if (ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider() != null) {
            urls = ConfigRegistry.getInstance().getEntry(sourceId).getInfoProvider().getDomains();
        }
        if (urls == null || urls.length <= 0) urls = new String[0];
        return urls;
    }
}
