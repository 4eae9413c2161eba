/*
 * Holds one cached event entry: a key, a request id, status, type, retry count and a JSON body,
 * plus ttl, priority and time fields set through the CacheEntry interface. The JSON body is either
 * given up front or loaded from a CacheProvider the first time getJson is called. toJsonString
 * writes key, body, request id, status, type and retry count to a JSON string, and fromJson reads
 * those same kinds of fields back. ttl, priority and the time fields are not carried through that
 * string.
 */
package com.bytedance.sdk.component.eventlog.core.model.entry;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class CacheEntryImpl implements CacheEntry {

    private String key;
    private String requestId;
    private long expireTime;
    private long fetchTime;
    private CacheProvider provider;
    private long ttl;
    private byte priority;
    /**
     * Handed to provider.loadJson as its argument when the body is loaded lazily.
     */
    private String payload;
    /**
     * Public, and may stay null until getJson fills it through the provider.
     */
    public JSONObject json;
    private byte type;
    private byte status;
    private int retryCount;


    /**
     * Used by fromJson, which fills every field through setters after construction.
     */
    private CacheEntryImpl() {

    }

    public CacheEntryImpl(String key, JSONObject json) {
        this.key = key;
        this.json = json;

    }

    /**
     * Leaves json null, so getJson loads it from the provider on demand.
     */
    public CacheEntryImpl(String key, CacheProvider provider) {
        this.key = key;
        this.provider = provider;
    }


    public static CacheEntry fromJson(String string) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(string);
            // optInt yields 0 for a missing or non-numeric field, and the byte casts below keep
            // only the low 8 bits, so 300 becomes 44.
            int type = obj.optInt(StringDecoder.decodeString(""));
            int status = obj.optInt(StringDecoder.decodeString(""));
            CacheEntry item = new CacheEntryImpl();
            item.setType((byte) type);
            item.setStatus((byte) status);
            item.setJson(obj.optJSONObject(StringDecoder.decodeString("")));
            item.setKey(obj.optString(StringDecoder.decodeString("")));
            item.setRequestId(obj.optString(StringDecoder.decodeString("")));
            item.setRetryCount(obj.optInt(StringDecoder.decodeString("")));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public synchronized JSONObject getJson() {
        // A non-null load is cached for later calls, while a null load leaves json null so the
        // next call tries again; synchronized keeps two threads from loading at once.
        if (json == null && provider != null) {
            json = provider.loadJson(getPayload());
        }
        return json;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public long getTtl() {
        return ttl;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public CacheProvider getProvider() {
        return provider;
    }

    @Override
    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void setTtl(long ttl) {
        this.ttl = ttl;
    }


    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    @Override
    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public byte getPriority() {
        return priority;
    }

    @Override
    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toJsonString() {
        // A null or empty key produces null rather than a JSON string.
        if (!TextUtils.isEmpty(key)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decodeString(""), key);
                // getJson may trigger the lazy provider load here; with org.json a null value
                // removes the field instead of writing null.
                obj.put(StringDecoder.decodeString(""), getJson());
                obj.put(StringDecoder.decodeString(""), getRequestId());
                obj.put(StringDecoder.decodeString(""), status);
                obj.put(StringDecoder.decodeString(""), type);
                obj.put(StringDecoder.decodeString(""), retryCount);
            } catch (Throwable throwable) {
            }
            return obj.toString();
        }
        return null;
    }
}
