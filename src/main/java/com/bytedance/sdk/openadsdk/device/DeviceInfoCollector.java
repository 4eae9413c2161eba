/*
 * Gathers device, display and locale attributes into JSON and reshapes lists of AdEventData for
 * upload. A single instance is created lazily through the nested Holder, and its root flag,
 * application context and device type are fixed when it is built. buildReport feeds the first
 * event of each batch to applyConfig, which may update retryCount and cacheExpiry. getDeviceInfo
 * later copies those two fields into its output, so its values depend on which batches were built
 * before it. Most methods catch failures and return partial or empty results instead of throwing.
 */
package com.bytedance.sdk.openadsdk.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.GeckoConfig;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.oLK.config.cache.ConfigCache;
import com.bytedance.sdk.openadsdk.event.AdEventData;
import com.bytedance.sdk.openadsdk.event.WrappedEventData;
import com.bytedance.sdk.openadsdk.utils.DeviceEnv;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;
import com.bytedance.sdk.openadsdk.utils.SdkExtras;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class DeviceInfoCollector {

    /**
     * Field initializers run in declaration order: appContext must stay above deviceType, because
     * getDeviceType reads appContext and would see null if the two were swapped.
     */
    private final boolean isRooted = detectRoot();
    private final Context appContext = AppContextHolder.getContext().getApplicationContext();
    private final String deviceType = getDeviceType();
    /**
     * Both start at 0 and change only in applyConfig, which keeps the old value whenever a parsed
     * value is 0; getDeviceInfo reads them back.
     */
    private int retryCount;
    private long cacheExpiry;

    /**
     * The instance is built when Holder is first initialized; class initialization runs once even
     * under concurrent access, so only one instance exists, without explicit locking.
     */
    public static class Holder {
        private static final DeviceInfoCollector instance = new DeviceInfoCollector();

        public static DeviceInfoCollector getInstance() {
            return instance;
        }
    }

    public static DeviceInfoCollector getInstance() {
        return Holder.getInstance();
    }

    private DeviceInfoCollector() {
    }

    private String getDeviceType() {
        // Tablet is tested before TV, so a device matching both gets the tablet label; anything
        // else falls to the third label.
        if (DeviceUtils.isTablet(appContext)) {
            return StringDecoder.decodeString("");
        } else if (DeviceUtils.isTv(appContext)) {
            return StringDecoder.decodeString("");
        } else {
            return StringDecoder.decodeString("");
        }
    }

    private String getDensityBucket(int dpi) {
        // Only the six standard densities have their own labels; any other value, for example 400
        // or 420, gets the default label.
        switch (dpi) {
            case 120:
                return StringDecoder.decodeString("");
            case 160:
                return StringDecoder.decodeString("");
            case 240:
                return StringDecoder.decodeString("");
            case 320:
                return StringDecoder.decodeString("");
            case 480:
                return StringDecoder.decodeString("");
            case 640:
                return StringDecoder.decodeString("");
            default:
                return StringDecoder.decodeString("");
        }
    }

    private String getSimOperator(Context context) {
        try {
            TelephonyManager t = (TelephonyManager) context.getSystemService(StringDecoder.decodeString(""));
            // A missing telephony service or any Throwable yields an empty string rather than
            // null.
            if (t == null) {
                return "";
            }
            return t.getSimOperator();
        } catch (Throwable th) {
            return "";
        }
    }

    private void applyConfig(AdEventData event, boolean forServer) {
        if (event == null) {
            return;
        }
        try {
            String configData;
            // With forServer the value comes from a nested object; if that object is absent,
            // optJSONObject returns null and the resulting NullPointerException is caught and
            // logged below, leaving both fields unchanged.
            if (forServer) {
                configData = event.getData().optJSONObject(StringDecoder.decodeString(""))
                        .optString(StringDecoder.decodeString(""), "");

            } else {
                configData = event.getData().optString(StringDecoder.decodeString(""), "");
            }
            long timing = AdModel.parseCacheExpiry(configData);
            int retry = AdModel.parseRetryCount(configData);
            // A parsed zero keeps the previous value: timing 0 with retry 3 leaves cacheExpiry as
            // it was and sets retryCount to 3.
            cacheExpiry = timing == 0 ? cacheExpiry : timing;
            retryCount = retry == 0 ? retryCount : retry;
        } catch (Exception e) {
            Logger2.log(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e.getMessage());
        }
    }

    private boolean detectRoot() {
        // True when either of two fixed paths exists; an exception while checking counts as not
        // rooted.
        try {
            //noinspection ConstantConditions
            return new File(StringDecoder.decodeString("")).exists() ||
                    //noinspection ConstantConditions
                    new File(StringDecoder.decodeString("")).exists();
        } catch (Exception e) {
            return false;
        }
    }

    private int getTimezoneOffset() {
        // The raw offset ignores daylight saving, and integer division truncates toward zero:
        // +5:30 gives 19800000 / 3600000 = 5, and -3:30 gives -3. Results outside -12..12, such as
        // +14, are clamped to the nearest bound.
        int offset = TimeZone.getDefault().getRawOffset() / 3600000;
        if (offset < -12) {
            offset = -12;
        }
        if (offset > 12) {
            offset = 12;
        }
        return offset;
    }

    @JProtect
    private String getBuildInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            // The three ROM checks are exclusive and tried in order. Only the last branch adds the
            // ROM version string, preceded by a label when hasRomPrefix accepts it.
            if (DeviceEnv.isCustomRom()) {
                sb.append(StringDecoder.decodeString(""));
            } else if (DeviceEnv.isVendorRom()) {
                sb.append(StringDecoder.decodeString(""));
            } else {
                String emuiVer = DeviceEnv.getRomVersion();
                if (DeviceEnv.hasRomPrefix(emuiVer)) {
                    sb.append(StringDecoder.decodeString(""));
                }
                if (!TextUtils.isEmpty(emuiVer)) {
                    sb.append(emuiVer).append(StringDecoder.decodeString(""));
                }
            }
            // The incremental build number is appended after every branch; if anything above
            // throws, the text built so far is returned without it.
            sb.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable ignore) {
        }
        return sb.toString();
    }

    public String getFirstId(List<AdEventData> events) {
        // An empty list, a null first event or a first event without data yields formatId(""); a
        // null list itself would throw.
        return AdStatsUtils.formatId(events.size() > 0 && events.get(0) != null && events.get(0).getData() != null ? events.get(0).getData().optString(StringDecoder.decodeString("")) : "");
    }

    /**
     * Builds a new record per event with an id, a log time that defaults to now when absent, and
     * that time formatted as a date. Every source key except one excluded key is copied into a
     * nested object, and copy adds a marker value 3 there. An event whose processing throws is
     * logged and skipped, so the result can be shorter than the input.
     */
    public List<AdEventData> wrapEvents(List<AdEventData> events, boolean copy) {
        List<AdEventData> adEventDataList = new ArrayList<>();
        for (AdEventData event : events) {
            try {
                JSONObject data = new JSONObject();
                JSONObject sourceData = event.getData();
                String id = sourceData.optString(StringDecoder.decodeString(""));
                data.putOpt(StringDecoder.decodeString(""), id);
                long logTime = sourceData.optLong(StringDecoder.decodeString(""), System.currentTimeMillis());
                data.putOpt(StringDecoder.decodeString(""), logTime);
                data.putOpt(StringDecoder.decodeString(""), WrappedEventData.DATE_FORMAT.format(new Date(logTime)));
                JSONObject extraData = new JSONObject();
                Iterator<String> iterator = sourceData.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.equals(key, StringDecoder.decodeString(""))) {
                        extraData.putOpt(key, sourceData.opt(key));
                    }
                }
                if (copy) {
                    extraData.putOpt(StringDecoder.decodeString(""), 3);
                }
                data.putOpt(StringDecoder.decodeString(""), extraData);
                adEventDataList.add(new WrappedEventData(event.tag, data));
            } catch (Exception e) {
                Logger2.log(StringDecoder.decodeString(""), e.getMessage());
            }
        }
        return adEventDataList;
    }

    /**
     * Only the first event drives applyConfig, so the list must be non-empty: get(0) on an empty
     * list throws IndexOutOfBoundsException, which the JSONException handler does not catch.
     * includeConfig picks the key under which the payload array is stored, adds one fixed field,
     * and is passed to every toJson call. A JSONException leaves the result partly filled.
     */
    public JSONObject buildReport(List<AdEventData> events, long seed, JSONObject header, boolean includeConfig) {
        JSONObject result = new JSONObject();
        try {
            this.applyConfig(events.get(0), includeConfig);
            result.put(StringDecoder.decodeString(""), header);
            JSONArray payload = new JSONArray();
            for (AdEventData event : events) {
                payload.put(event.toJson(includeConfig));
            }
            if (includeConfig) {
                result.put(StringDecoder.decodeString(""), payload);
                result.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            } else {
                result.put(StringDecoder.decodeString(""), payload);
            }
            result.put(StringDecoder.decodeString(""), seed);
            // seed is stored raw and again after integer division by 1000, so 5123 also yields 5.
            result.put(StringDecoder.decodeString(""), seed / 1000);
        } catch (JSONException ignored) {
        }

        return result;
    }

    /**
     * Sets marker 1 on each event's data object and wraps it in a new AdEventData with the same
     * tag; events that throw are logged and left out.
     */
    public List<AdEventData> markEvents(List<AdEventData> events) {
        List<AdEventData> adEventDataList = new ArrayList<>();
        for (AdEventData event : events) {
            try {
                JSONObject data = event.getData();
                data.putOpt(StringDecoder.decodeString(""), 1);
                adEventDataList.add(new AdEventData(event.tag, data));
            } catch (Exception e) {
                Logger2.log(StringDecoder.decodeString(""), e.getMessage());
            }
        }
        return adEventDataList;
    }

    /**
     * 获取设备信息数据
     *
     * @return JsonObject
     */
    @JProtect
    @SuppressLint("HardwareIds")
    public JSONObject getDeviceInfo() {
        // Keys are filled in a fixed order; the first exception stops filling, and the partly
        // built object is returned. retryCount and cacheExpiry reflect the last applyConfig call,
        // or 0 before any call.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeString(""), AdStatsUtils.getConnectionType());
            json.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            json.put(StringDecoder.decodeString(""), AdStatsUtils.getDeviceId());
            json.put(StringDecoder.decodeString(""), getSimOperator(appContext));
            // Root status is sent as 1 or 0 and was computed once, when the instance was built.
            json.put(StringDecoder.decodeString(""), isRooted ? 1 : 0);
            json.put(StringDecoder.decodeString(""), getTimezoneOffset());
            json.put(StringDecoder.decodeString(""), ScreenUtils.getScreenInfo(appContext));
            json.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            json.put(StringDecoder.decodeString(""), Build.VERSION.RELEASE);
            json.put(StringDecoder.decodeString(""), Build.VERSION.SDK_INT);
            json.put(StringDecoder.decodeString(""), deviceType);
            json.put(StringDecoder.decodeString(""), Build.MODEL);
            json.put(StringDecoder.decodeString(""), Build.BRAND);
            json.put(StringDecoder.decodeString(""), Build.MANUFACTURER);
            json.put(StringDecoder.decodeString(""), Locale.getDefault().getLanguage());
            // Width and height go into one string joined by a fixed separator, while the dpi is
            // sent both as a bucket label and as the raw number.
            json.put(StringDecoder.decodeString(""), DisplayUtils.getScreenWidth(appContext) + StringDecoder.decodeString("") + DisplayUtils.getScreenHeight(appContext));
            json.put(StringDecoder.decodeString(""), getDensityBucket(DisplayUtils.getDensityDpi(appContext)));
            json.put(StringDecoder.decodeString(""), DisplayUtils.getDensityDpi(appContext));
            json.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            json.put(StringDecoder.decodeString(""), GeckoConfig.getAccessKey(appContext));
            json.put(StringDecoder.decodeString(""), getBuildInfo());
            json.put(StringDecoder.decodeString(""), Build.CPU_ABI);
            json.put(StringDecoder.decodeString(""), retryCount);
            json.put(StringDecoder.decodeString(""), cacheExpiry);
            json.put(StringDecoder.decodeString(""), ConfigCache.getInstance().getValue());
            json.put(StringDecoder.decodeString(""), DeviceUtils.getUptime());

            float families = DeviceUtils.getBatteryLevel();
            // Battery level is rounded up to one decimal: 0.73 becomes ceil(7.3) / 10 = 0.8.
            json.put(StringDecoder.decodeString(""), Math.ceil(families * 10) / 10);
            // Power-save mode on maps to 0 and off maps to 1.
            json.put(StringDecoder.decodeString(""), DeviceUtils.isPowerSaveMode() ? 0 : 1);

            SdkSettings ads = AppContextHolder.getSettings();
            json.put(StringDecoder.decodeString(""), ContextUtils.getValue(appContext, StringDecoder.decodeString("")));
            // Each of the two optional extras is added only when the settings enable its own key.
            if (ads.isEnabled(StringDecoder.decodeString(""))) {
                json.put(StringDecoder.decodeString(""), SdkExtras.getExtraInfo());
            }
            if (ads.isEnabled(StringDecoder.decodeString(""))) {
                json.put(StringDecoder.decodeString(""), SdkExtras.getExtraToken());
            }
        } catch (Exception ignored) {
        }

        return json;
    }

}
