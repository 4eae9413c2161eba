// Stand-in for the crash SDK's local key store: keeps values in memory.
package com.ralnevan.insight.runtime;

import org.json.JSONArray;

public final class LocalStore {
    private static final LocalStore instance = new LocalStore();
    private String deviceUuid;

    public static LocalStore getInstance() {
        return instance;
    }

    public String readDeviceUuid(String fallback) {
        return deviceUuid != null ? deviceUuid : fallback;
    }

    public void saveDeviceUuid(String uuid) {
        deviceUuid = uuid;
    }

    public JSONArray getLogcat(long pid) {
        return new JSONArray();
    }
}
