/*
 * Collects one stats event: chained setters fill optional fields, and toJson merges them with
 * device, app and request data into one JSONObject. The type parameter lets subclasses chain
 * setters while keeping their own type through self(). toJson writes optional fields only when
 * they are non-empty, or when the retry count is positive. It parses statsJson into an object and
 * adds the SDK level, falling back to the raw string when it won't parse. On any error it returns
 * the object filled so far.
 */
package com.bytedance.sdk.openadsdk.stats;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.oLK.config.cache.ConfigCache;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class StatsReport<T extends StatsReport> implements LogStats {
    private String eventName;
    private String appName = null;
    private String requestId = null;
    private final String deviceToken = ReflectHelper.decodeString("");
    private String userAgent = null;
    /**
     * Whole seconds since the epoch, fixed when the object is built; e.g. 12,345 ms becomes 12.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    private String extraData = null;
    private String placementId = null;
    private int retryCount = 0;
    private String sessionId = null;
    private int sdkType = 0;
    private String statsJson = null;

    /**
     * Unchecked cast that holds only when T is this object's own class, as with create().
     */
    private T self() {
        return (T) this;
    }

    public static StatsReport<StatsReport> create() {
        return new StatsReport<>();
    }

    public T setAppName(String str) {
        this.appName = str;
        return self();
    }

    public T setRequestId(String str) {
        this.requestId = str;
        return self();
    }

    public T setPlacementId(String str) {
        this.placementId = str;
        return self();
    }

    public T setExtraData(String str) {
        this.extraData = str;
        return self();
    }

    public T setSessionId(String str) {
        this.sessionId = str;
        return self();
    }

    public T setStatsJson(String str) {
        this.statsJson = str;
        return self();
    }

    public T setUserAgent(String str) {
        this.userAgent = str;
        return self();
    }

    public T setEventName(String str) {
        this.eventName = str;
        return self();
    }

    public T setSdkType(int i2) {
        this.sdkType = i2;
        return self();
    }

    public T setRetryCount(int i2) {
        this.retryCount = i2;
        return self();
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getStatsJson() {
        return this.statsJson;
    }

    public int getSdkType() {
        return this.sdkType;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Never returns null; an empty token becomes "".
     */
    public String getDeviceToken() {
        return TextUtils.isEmpty(this.deviceToken) ? "" : this.deviceToken;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    /**
     * A failing put stops the remaining puts but keeps the keys already added.
     */
    @JProtect
    private JSONObject buildDeviceInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(ReflectHelper.decodeString(""), 1);
            jSONObject.put(ReflectHelper.decodeString(""), Build.MODEL);
            jSONObject.put(ReflectHelper.decodeString(""), Build.MANUFACTURER);
            jSONObject.put(ReflectHelper.decodeString(""), AdStatsUtils.getSystemInfo());
            jSONObject.put(ReflectHelper.decodeString(""), AdStatsUtils.getDeviceExtra());
            jSONObject.put(ReflectHelper.decodeString(""), ConfigCache.getInstance().getValue());
        } catch (Throwable unused) {
        }
        return jSONObject;
    }

    @Override // com.bytedance.sdk.openadsdk.stats.LogStats
    @JProtect
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        String json;
        JSONObject statsObject;
        Throwable error;
        try {
            jSONObject.put(ReflectHelper.decodeString(""), getDeviceToken());
            jSONObject.put(ReflectHelper.decodeString(""), AdStatsUtils.getAppInfo());
            jSONObject.put(ReflectHelper.decodeString(""), getTimestamp());
            jSONObject.put(ReflectHelper.decodeString(""), RequestBuilder.build(AppContextHolder.getContext()));
            jSONObject.put(ReflectHelper.decodeString(""),
                    TextUtils.isEmpty(CommonUtils.getInstance().getIdentifier()) ? "" : CommonUtils.getInstance().getIdentifier());
            jSONObject.put(ReflectHelper.decodeString(""), buildDeviceInfo());
            // Optional string fields are left out when null or empty.
            if (!TextUtils.isEmpty(getSessionId())) {
                jSONObject.put(ReflectHelper.decodeString(""), getSessionId());
            }
            jSONObject.put(ReflectHelper.decodeString(""), getSdkType());
            if (!TextUtils.isEmpty(getPlacementId())) {
                jSONObject.put(ReflectHelper.decodeString(""), getPlacementId());
            }
            if (!TextUtils.isEmpty(getEventName())) {
                jSONObject.put(ReflectHelper.decodeString(""), getEventName());
            }
            if (!TextUtils.isEmpty(getUserAgent())) {
                jSONObject.put(ReflectHelper.decodeString(""), getUserAgent());
            }
            // Zero or negative retry counts are left out.
            if (getRetryCount() > 0) {
                jSONObject.put(ReflectHelper.decodeString(""), getRetryCount());
            }
            if (!TextUtils.isEmpty(getAppName())) {
                jSONObject.put(ReflectHelper.decodeString(""), getAppName());
            }
            if (!TextUtils.isEmpty(getRequestId())) {
                jSONObject.put(ReflectHelper.decodeString(""), getRequestId());
            }
            json = getStatsJson();
            statsObject = null;
            // An empty statsJson still gets a fresh object, so the SDK level key is always written
            // in that case.
            if (TextUtils.isEmpty(json)) {
                statsObject = new JSONObject();
            } else {
                try {
                    // On a parse failure statsObject stays null, which selects the raw-string
                    // branch below.
                    statsObject = new JSONObject(json);
                } catch (Exception unused) {
                    // malformed JSON is sent below as the raw string
                }
            }
        } catch (Throwable th) {
            // A failure in the first phase returns the object with only the fields added before
            // it.
            error = th;
            Logger2.log(ReflectHelper.decodeString(""), error.getMessage());
            return jSONObject;
        }
        try {
            if (statsObject != null) {
                // The SDK level goes inside the stats object, which is then stored as a string,
                // not a nested object; e.g. {"a":1} gains the level key and is written as its
                // text.
                statsObject.put(ReflectHelper.decodeString(""), Build.VERSION.SDK_INT);
                jSONObject.put(ReflectHelper.decodeString(""), statsObject.toString());
            } else if (!TextUtils.isEmpty(json)) {
                jSONObject.put(ReflectHelper.decodeString(""), json);
            }
            if (!TextUtils.isEmpty(getExtraData())) {
                jSONObject.put(ReflectHelper.decodeString(""), getExtraData());
            }
            return jSONObject;
        } catch (Throwable th) {
            error = th;
        }
        // Reached only after a failure in the second phase; the returned object keeps every field
        // put before it.
        Logger2.log(ReflectHelper.decodeString(""), error.getMessage());
        return jSONObject;
    }
}
