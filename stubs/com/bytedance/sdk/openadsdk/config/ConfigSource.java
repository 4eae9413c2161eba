// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.os.Handler;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import org.json.JSONObject;

public interface ConfigSource {
    Map<String, String> getHeaders();

    String getUrl();

    ExecutorService getExecutor();

    JSONObject transformJson(JSONObject p0);

    String getAppName();

    Handler getHandler();

    Context getContext();

    JSONObject getRequestBody();

    default String getBaseUrl() {
        return null;
    }

    default String getName() {
        return null;
    }

    default JSONObject loadLocalConfig() {
        return null;
    }

    default JSONObject transformConfig(JSONObject p0) {
        return null;
    }

    public static class AdStatsUtils {
    }

    public static class AppContextHolder {
    }

    public static class CipherUtils {
    }

    public static class CommonUtils {
    }

    public static class Host {
    }

    public static class Logger2 {
    }

    public static class PrefUtils {
    }

    public static class SettingsLoader {
    }

    public static class ThreadUtils {
    }
}
