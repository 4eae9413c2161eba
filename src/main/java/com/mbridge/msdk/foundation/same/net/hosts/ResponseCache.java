/*
 * Caches response bodies under a signature so a request can be answered from memory. A single
 * instance, built through a holder class, reads its lifetime in seconds and its allowed response
 * codes from the ad config, with defaults for both. put stores a body only for an allowed code and
 * only once per signature. Lookups build a signature from URL, host tag, unit id and code, fetch
 * the entry under expiry rules, and wrap a live body in a ResponseParser with an HTTP 200
 * response.
 */
package com.mbridge.msdk.foundation.same.net.hosts;

import app.text.CommonUtils;

import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.tracker.network.Header;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.strings.ReflectHelper;
import app.log.TextBuilders;

/**
 * 请求返回缓存
 */
public final class ResponseCache {
    private final String TAG = ReflectHelper.decodeString("");
    // 缓存使用的 HashMap.
    private ConcurrentHashMap<String, CacheEntry> entries;
    /**
     * Response codes that put accepts; filled only in the constructor and only read afterwards.
     */
    private ArrayList<Integer> allowedCodes;
    /**
     * 缓存时间,单位为毫秒。
     */
    private int cacheTimeMillis;

    /**
     * Runs once, from the holder's static field, so the config is read a single time and the
     * lifetime and codes stay fixed for the life of the process.
     */
    private ResponseCache() {
        entries = new ConcurrentHashMap<>();
        allowedCodes = new ArrayList<>();
        //优先从 ConfigManager 获取配置, 为空时采用 DefaultConfig 的默认配置
        AdConfig adConfig = CommonUtils.resolveRequest(ConfigManager.getInstance());
        if(adConfig == null){
            ConfigManager.getInstance();
            adConfig = DefaultConfig.createDefaultConfig();
        }
        //配置中的缓存时间单位为秒
        cacheTimeMillis = adConfig.getTimeout() *  1000 ;
        //配置中允许缓存的错误码
        if(adConfig.getArrayList() !=null && adConfig.getArrayList().size() >0){
            SdkLog.d(ReflectHelper.decodeString(""),ReflectHelper.decodeString(""));
            allowedCodes.addAll(adConfig.getArrayList());
        }else {
            //配置为空时采用该默认值
            SdkLog.d(ReflectHelper.decodeString(""),ReflectHelper.decodeString(""));
            // Built-in allowed codes, used when the config list is null or empty.
            allowedCodes.addAll(Arrays.asList(-1, -10, -1201, -1202, -1203, -1205, -1206, -1208, -1301, -1302, -1305, -1306, -1307, -1915, 10602, 10603, 10604, 10609, 10610, 10616));

        }
    }

    /**
     * Returns the entry for a signature, or null when it is absent or expired. Entries with code
     * -1 skip the age check and are returned regardless of age; buildResponse applies its own
     * per-unit lifetime to them. An expired hit is removed and also starts a sweep of every other
     * stale entry. It shares the instance lock with put.
     */
    private synchronized CacheEntry getEntry(String sig) {
        SdkLog.d(TAG, ReflectHelper.decodeString("") + sig);
        CacheEntry entry = null;
        if (entries.containsKey(sig)) {
            entry = entries.get(sig);
            if (entry != null) {
                if (entry.code == -1) {
                    return entry;
                }
                long expireTime;
                // With a configured timeout of 300 seconds, cacheTimeMillis is 300000, so an entry
                // stamped at T counts as expired once the clock passes T + 300000.
                expireTime = entry.timestamp + cacheTimeMillis;

                if (System.currentTimeMillis() > expireTime) {
                    entries.remove(sig);
                    // Removing through the map during iteration works because ConcurrentHashMap
                    // iterators are weakly consistent and never throw
                    // ConcurrentModificationException.
                    if (entries.size() > 0) {
                        Set<Map.Entry<String, CacheEntry>> set = entries.entrySet();
                        for (Iterator<Map.Entry<String, CacheEntry>> it = set.iterator(); it.hasNext(); ) {
                            SdkLog.d(TAG, ReflectHelper.decodeString(""));
                            Map.Entry<String, CacheEntry> next = it.next();
                            CacheEntry tem = next.getValue();
                            long timeoutTime = System.currentTimeMillis() - tem.timestamp;
                            if (timeoutTime > cacheTimeMillis) {
                                entries.remove(next.getKey());
                            }
                        }

                    }
                    // The expired entry is reported to the caller as a miss.
                    entry = null;
                } else {
                    SdkLog.d(TAG, ReflectHelper.decodeString("") + entry.body);
                }

            }

        }
        return entry;
    }

    public static ResponseCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Joins url, host tag, unit id and code with separators into the lookup key; pv is not part of
     * the key. Null means no usable cached response.
     */
    private ResponseParser buildResponse(String url, String hostTag, String unitId, String pv, String code) {
        String sig = TextBuilders.newBuilder(url).append(ReflectHelper.decodeString("")).append(hostTag).append(ReflectHelper.decodeString("")).append(unitId)
                .append(ReflectHelper.decodeString("")).append(code).toString();
        ResponseCache.CacheEntry entry = getEntry(sig);
        ArrayList<Header> headers = new ArrayList<>();
        headers.add(new Header(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        if (entry != null && !TextUtils.isEmpty(entry.body)) {
            try {
                // An entry with any allowed code other than -1 is served as soon as getEntry has
                // found it fresh.
                if (entry.code != -1) {
                    return ResponseParser.parse(
                            new JSONObject(entry.body),
                            new NetResponseInfo(HttpURLConnection.HTTP_OK,
                                    entry.body.getBytes(), headers));
                }
                // For code -1 entries, a non-empty pv always bypasses the cache.
                if(!TextUtils.isEmpty(pv)){
                    return null;
                }
                // An empty code also skips this block and ends in the null return below.
                if(code != null && !TextUtils.isEmpty(code)){
                    int code_int = Integer.parseInt(code);
                    // Request codes 287 and 94 are never served from a -1 entry and fall through
                    // to null.
                    if (code_int != 287 && code_int != 94) {
                        int second = ConfigManager.getInstance().getSetting(url, unitId).getCacheTime();
                        long expireTime;
                        // The lifetime here comes from the per-url, per-unit setting in seconds:
                        // with 60 seconds and timestamp T, the body is served until T + 60000 ms,
                        // and after that the entry is removed.
                        expireTime = entry.timestamp + second * 1000;

                        if (System.currentTimeMillis() < expireTime) {
                            return ResponseParser.parse(
                                    new JSONObject(entry.body),
                                    new NetResponseInfo(HttpURLConnection.HTTP_OK,
                                            entry.body.getBytes(), headers));
                        }
                        entries.remove(sig);
                        return null;
                    }
                }
            } catch (Exception e) {
                // Malformed JSON in the body or a non-numeric code lands here, and the method
                // returns null.
                SdkLog.d(TAG, e.getMessage());
            }
        }
        SdkLog.d(TAG, ReflectHelper.decodeString(""));
        return null;
    }


    // 定义内部通用缓存对象
    public static final class CacheEntry {
        /**
         * Milliseconds supplied by the caller of put and compared against
         * System.currentTimeMillis.
         */
        public long timestamp;
        /**
         * Response code the body was stored under; -1 selects the pv and per-setting lifetime path
         * in buildResponse.
         */
        public int code;
        public String body;

        public CacheEntry(long timestamp, int code, String body) {
            this.timestamp = timestamp;
            this.code = code;
            this.body = body;
        }
    }

    /**
     * 根据请求参数取出缓存内容.
     */
    public final ResponseParser getCachedResponse(RequestParams request) {
        // Each parameter is cast to String, so a non-string value throws ClassCastException to the
        // caller.
        String url = (String) request.getParams().get(ReflectHelper.decodeString(""));
        String hostTag = (String) request.getParams().get(ReflectHelper.decodeString(""));
        hostTag = TextUtils.isEmpty(hostTag) ? "" : hostTag;
        String unitId = (String) request.getParams().get(ReflectHelper.decodeString(""));
        // When the first unit id key is empty, a second key is tried, with two substrings stripped
        // from its value.
        if (TextUtils.isEmpty(unitId)) {
            unitId = (String) request.getParams().get(ReflectHelper.decodeString(""));
            if (!TextUtils.isEmpty(unitId)) {
                unitId = unitId.replace(ReflectHelper.decodeString(""), "").replace(ReflectHelper.decodeString(""), "");
            }
        }
        String code = (String) request.getParams().get(ReflectHelper.decodeString(""));
        code = TextUtils.isEmpty(code) ? ReflectHelper.decodeString("") : code;
        String pv = (String) request.getParams().get(ReflectHelper.decodeString(""));
        return buildResponse(url,hostTag,unitId,pv,code);
    }

    /**
     * 手动传参数取出缓存内容
     */
    public final ResponseParser getCachedResponse(String url, String unitId, String hostTag, String pv, String code) {
        return buildResponse(url,hostTag,unitId,pv,code);
    }


    /**
     * 新增缓存.
     */
    public final synchronized void put(String sig, int responseCode, String body, long timeStamp) {
        if (entries.containsKey(sig)) {
            return;
        }
        if (TextUtils.isEmpty(body)) {
            return;
        }
        if (allowedCodes.contains(responseCode)) {
            SdkLog.d(TAG, ReflectHelper.decodeString("") + sig + " " + body);
            CacheEntry entry = new CacheEntry(timeStamp, responseCode, body);
            entries.put(sig, entry);
        }
    }

    /**
     * 静态持有单例
     */
    private static final class InstanceHolder {
        /**
         * Class initialization creates the instance on the first getInstance call, and the JVM
         * makes that initialization thread-safe.
         */
        private static final ResponseCache instance = new ResponseCache();

        public static ResponseCache getInstance() {
            return instance;
        }
    }
}
