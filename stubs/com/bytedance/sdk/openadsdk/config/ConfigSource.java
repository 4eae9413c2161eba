// Stand-in for the Pangle SDK's settings-fetch source (URL, request body, executor, handler the ConfigFetcher uses).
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

    JSONObject transformJson(JSONObject json);

    String getAppName();

    Handler getHandler();

    Context getContext();

    JSONObject getRequestBody();
}
