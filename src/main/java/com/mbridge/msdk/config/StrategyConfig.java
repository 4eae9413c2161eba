/*
 * Parses a JSON string into endpoint settings. HostSettings' revenue host, TCP revenue host and
 * TCP revenue port serve as fallbacks for the two URLs and timeoutMs, and the numeric fields fall
 * back to fixed values. fromJson fills the fields once, and the getters read them back.
 */
package com.mbridge.msdk.config;

import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class StrategyConfig {
    private int maxCount;
    private int priority;
    private int sampleRate;
    private int pollInterval;
    private int timeoutMs;
    private int retryDelay;
    private String endpointUrl;
    private String clickUrl;

    /**
     * maxCount starts at 1, matching the floor fromJson enforces; the other counters start at 0.
     */
    public StrategyConfig() {
        this.maxCount = 1;
        this.priority = 0;
        this.sampleRate = 0;
        this.pollInterval = 0;
        this.timeoutMs = 0;
        this.retryDelay = 0;
    }

    /**
     * Returns null when the string is null or not a JSON object, because the JSONObject
     * constructor throws before an instance is created; later failures return a partly filled
     * instance.
     */
    public static StrategyConfig fromJson(String json) {
        StrategyConfig config = null;

        try {
            JSONObject object = new JSONObject(json);
            config = new StrategyConfig();
            config.endpointUrl = object.optString(ReflectHelper.decodeString(""), HostSettings.getInstance().revenueHost);
            config.clickUrl = object.optString(ReflectHelper.decodeString(""), HostSettings.getInstance().tcpRevenueHost);
            // Without the key, timeoutMs takes the value of HostSettings' tcpRevenuePort.
            config.timeoutMs = object.optInt(ReflectHelper.decodeString(""), HostSettings.getInstance().tcpRevenuePort);
            config.retryDelay = object.optInt(ReflectHelper.decodeString(""), 0);
            // Example: 0 or -3 becomes 1, 4 stays 4, and a missing key gives 1 through the
            // fallback.
            int count = object.optInt(ReflectHelper.decodeString(""), 1);
            // values below 1 fall back to 1
            config.maxCount = count >= 1 ? count : 1;
            config.sampleRate = object.optInt(ReflectHelper.decodeString(""), 0);
            config.priority = object.optInt(ReflectHelper.decodeString(""), 0);
            config.pollInterval = object.optInt(ReflectHelper.decodeString(""), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final int getPollInterval() {
        return this.pollInterval;
    }

    public final String getEndpointUrl() {
        return this.endpointUrl;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final int getRetryDelay() {
        return this.retryDelay;
    }
}
