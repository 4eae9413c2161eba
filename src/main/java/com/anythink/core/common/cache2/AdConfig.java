/*
 * Turns a JSON configuration string into an AdConfig, which extends BaseConfig with one int,
 * priority2, read back through getFillMode. parse creates the instance first, then copies each
 * keyed value into it through BaseConfig setters, with every key name produced at run time by
 * StringDecoder.decodeString. Values are read in three styles: plain opt reads that fall back to 0
 * or a given literal, has-guarded reads that leave the inherited value alone, and has-guarded
 * reads with an explicit else default. A few fields are then set to fixed values that do not
 * depend on the JSON, and the one instance created at the start is returned on every path.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * Configuration parsed from JSON, extending {@link BaseConfig} with one extra value.
 */
public final class AdConfig extends BaseConfig {

    // Extra value parsed from the JSON, returned by getFillMode().
    public int priority2;

    /**
     * Sets the second priority value.
     *
     * @param priority2 The second priority value to set.
     */
    private void setPriority2(final int priority2) {
        // Private, so inside this class only parse calls it; the field itself is public, so other
        // code can still assign it directly.
        this.priority2 = priority2;
    }

    /**
     * Retrieves the second priority value.
     *
     * @return The second priority value.
     */
    public final int getFillMode() {
        // Returns priority2 as stored by parse through setPriority2, so it reflects the JSON key
        // read there.
        return priority2;
    }

    /**
     * Creates and populates an {@link AdConfig} instance from a JSON string.
     * This method parses various configuration parameters from the provided JSON.
     *
     * @param jsonString The JSON string containing the ad configuration.
     * @return A new {@link AdConfig} instance populated with values from the JSON,
     *         an empty {@link AdConfig} if the JSON string is null or empty,
     *         or a partially populated one if parsing fails.
     */
    public static AdConfig parse(String jsonString) {
        // The instance is created before the emptiness check so that the null, empty and
        // malformed-input paths all return a usable object holding only what the constructors set.
        AdConfig adConfig = new AdConfig();
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither reaches the
        // JSONObject constructor.
        if (TextUtils.isEmpty(jsonString)) {
            return adConfig;
        }

        try {
            // Malformed text makes this constructor throw JSONException before any setter runs;
            // the opt and has calls below return fallbacks instead of throwing.
            JSONObject jsonObject = new JSONObject(jsonString);

            // Parse various integer and long values from the JSON.
            adConfig.setLoadTotal(jsonObject.optInt(StringDecoder.decodeString("")));
            // optInt gives 0 when the key is missing or its value can't be read as a number; a
            // numeric string such as "5" is read as 5.
            adConfig.setShowCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setClickCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setViewCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setInstallCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setDownloadCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setRequestLimit(jsonObject.optInt(StringDecoder.decodeString("")));
            // Unlike the neighbouring reads, a missing or non-numeric value here falls back to
            // 604800000 rather than 0.
            adConfig.setSessionStartTime(jsonObject.optLong(
                    StringDecoder.decodeString(""),
                    604800000L));
            adConfig.setDeliveryCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setStartTime(jsonObject.optLong(StringDecoder.decodeString("")));
            adConfig.setRequestCount(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setEndTime(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setAppName(jsonObject.optString(StringDecoder.decodeString("")));
            adConfig.setSessionLimit(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setSortOrder(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setWidthPx(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setHeightPx(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setTitle(jsonObject.optString(StringDecoder.decodeString("")));
            // Set the second priority.
            adConfig.setPriority2(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setMaxAge(jsonObject.optLong(StringDecoder.decodeString("")));
            adConfig.setWeight(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setRank(jsonObject.optInt(StringDecoder.decodeString("")));
            adConfig.setTier(jsonObject.optInt(StringDecoder.decodeString("")));

            // Parse optional modes and other settings, checking for existence before optInt.
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setFillMode(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setFetchMode(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setBidMode(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setSourceMode(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setOrderMode(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setCacheTtl(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setRetryCount(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setAdType(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setCacheMode(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setPriority(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setMaxPages(jsonObject.optInt(StringDecoder.decodeString("")));
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setWaitTimeout(jsonObject.optLong(StringDecoder.decodeString("")));
            }
            // The else default applies only when the key is absent; a present but non-numeric
            // value still passes has and yields 0 from optInt, not 3600000.
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setAdPoolSize(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setAdPoolSize(3600000); // Default value
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setBufferSize(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setBufferSize(1); // Default value
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setMinPages(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setMinPages(1); // Default value
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setMaxPageCap(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setMaxPageCap(2); // Default value
            }

            // The -1 fallback lets callers tell an absent key from an explicit 0.
            adConfig.setAdSourceId(jsonObject.optInt(StringDecoder.decodeString(""), -1));

            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setAdLimit(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setAdLimit(100); // Default value
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setDisplayMode(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setDisplayMode(0); // Default value
            }
            if (jsonObject.has(StringDecoder.decodeString(""))) {
                adConfig.setCloseMode(jsonObject.optInt(StringDecoder.decodeString("")));
            } else {
                adConfig.setCloseMode(2); // Default value
            }

            // Parse boolean-like values (1 means true, anything else false; default 2).
            adConfig.setAutoRefresh(jsonObject.optInt(StringDecoder.decodeString(""), 2) == 1);
            adConfig.setPreload(jsonObject.optInt(StringDecoder.decodeString(""), 2) == 1);
            adConfig.setSkipCache(jsonObject.optInt(StringDecoder.decodeString(""), 2) == 1);

            // Parse timeout and time-based settings.
            adConfig.setConnectTimeout(jsonObject.optLong(StringDecoder.decodeString(""), 5000L));
            adConfig.setReadTimeout(jsonObject.optLong(StringDecoder.decodeString(""), 5000L));
            adConfig.setWriteTimeout(jsonObject.optLong(StringDecoder.decodeString(""), 5000L));
            adConfig.setIdleTimeout(jsonObject.optLong(StringDecoder.decodeString(""), 5000L));
            // With a 0 fallback this read behaves like a plain optLong.
            adConfig.setLastClickTime(jsonObject.optLong(StringDecoder.decodeString(""), 0L));
            adConfig.setClickInterval(jsonObject.optLong(StringDecoder.decodeString(""), 2000L));
            adConfig.setImpressionInterval(jsonObject.optLong(StringDecoder.decodeString(""), 5000L));

            // Parse integer-based enum-like values with defaults.
            adConfig.setCacheStrategy(jsonObject.optInt(StringDecoder.decodeString(""), 1));
            adConfig.setCacheWindow(jsonObject.optInt(StringDecoder.decodeString(""), 2));
            adConfig.setLoadOnStart(jsonObject.optInt(StringDecoder.decodeString(""), 1));
            adConfig.setShowMode(jsonObject.optInt(StringDecoder.decodeString(""), 2));
            adConfig.setRefreshLevel(jsonObject.optInt(StringDecoder.decodeString(""), 1));
            adConfig.setPremiumLevel(jsonObject.optInt(StringDecoder.decodeString(""), 2));

            // Set fixed values not read from the JSON.
            adConfig.setBidCount(2);
            // Copies whatever getMaxPages returns at this point, so it must stay after the
            // has-guarded maxPages read; when that key is absent it picks up the inherited value.
            adConfig.setPriceIndex(adConfig.getMaxPages());
            adConfig.setBidLimit(800);

            // Initialize price steps.
            ArrayList<Double> priceSteps = new ArrayList<>();
            priceSteps.add(15.0);
            priceSteps.add(10.0);
            adConfig.setPriceSteps(priceSteps);

            return adConfig;
        } catch (JSONException e) {
            // Since only the JSONObject constructor throws here, the instance returned from this
            // branch has had none of the setters above applied.
            e.printStackTrace();
            return adConfig; // Return partially populated config on error
        }
    }

    public java.lang.String getFormat() {
        return null;
    }

    public int getMaxAge() {
        return 0;
    }

    public <T> T getUrlType() {
        return null;
    }

    public void setEndTime(int a0) {
    }

    public void setMaxAge(long a0) {
    }

    public void setMinPages(int a0) {
    }
}
