/*
 * Parses a JSON string of monitoring settings into a ServerConfig, filling absent keys from
 * HostSettings' monitor host, TCP monitor host and monitor port or from fixed numbers. fromJson
 * assigns the parsed fields once, and the getters read them back.
 */
package com.mbridge.msdk.config;

import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class ServerConfig {
    private int enabled;
    private int mode;
    private int pollInterval;
    private int cacheSwitch;
    private int dedupLimit;
    private int retryTimes;
    private int batchSize;
    private String serverUrl;
    private String trackUrl;

    /**
     * enabled, mode and dedupLimit get values here only; fromJson leaves them unchanged.
     */
    public ServerConfig() {
        this.enabled = 1;
        this.mode = 1;
        this.pollInterval = 30;
        this.cacheSwitch = 0;
        this.dedupLimit = 0;
        this.retryTimes = 0;
        this.batchSize = 0;
    }

    /**
     * A null or malformed string makes the JSONObject constructor throw before an instance exists,
     * so the result is null; a failure later returns the partly filled instance.
     */
    public static ServerConfig fromJson(String json) {
        ServerConfig config = null;

        try {
            JSONObject object = new JSONObject(json);
            config = new ServerConfig();
            config.serverUrl = object.optString(ReflectHelper.decodeString(""), HostSettings.getInstance().monitorHost);
            config.trackUrl = object.optString(ReflectHelper.decodeString(""), HostSettings.getInstance().tcpMonitorHost);
            // retryTimes falls back to the port number held by HostSettings, not to the
            // constructor's 0.
            config.retryTimes = object.optInt(ReflectHelper.decodeString(""), HostSettings.getInstance().monitorPort);
            // batchSize falls back to 1 when parsed, though the constructor sets 0.
            config.batchSize = object.optInt(ReflectHelper.decodeString(""), 1);
            config.pollInterval = object.optInt(ReflectHelper.decodeString(""), 30);
            config.cacheSwitch = object.optInt(ReflectHelper.decodeString(""), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }

    public final int getCacheSwitch() {
        return this.cacheSwitch;
    }

    public final int getPollInterval() {
        return this.pollInterval;
    }

    public final String getServerUrl() {
        return this.serverUrl;
    }

    public final String getTrackUrl() {
        return this.trackUrl;
    }

    public final int getRetryTimes() {
        return this.retryTimes;
    }
}
