// Stand-in for the Pangle SDK's event-reporting config interface (what the app's request config supplies).
package com.bytedance.sdk.component.event.core;

import android.content.Context;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.event.core.task.HttpSession;
import com.bytedance.sdk.component.event.core.task.StatsHandler;
import com.bytedance.sdk.component.event.queue.EventRecord;
import com.bytedance.sdk.component.ipc.aidl.CacheService;
import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface CacheConfig {
    boolean isLogEnabled();

    boolean isAsync();

    boolean isBlocked();

    boolean isDisabled();

    boolean isEnabled();

    boolean isMultiProcess();

    String decodeString(String str);

    boolean checkNetwork(Context context);

    void setLogEnabled(boolean enabled);

    String transformString(String str);

    String getAppName();

    Executor getIoExecutor();

    Executor getWorkExecutor();

    int getConfigInt(String str);

    ResponseMetrics getErrorReporter();

    CacheEntry parseResponse(JSONObject json);

    CacheService getStorage();

    int getVersion();

    void flush();

    StatsHandler createStatsHandler();

    void reportResult(boolean success, int code, long duration, EventRecord record);

    default Executor getExecutor() {
        return null;
    }

    default int getMode() {
        return 0;
    }

    default HttpSession getSession() {
        return null;
    }

    default String getHeaderValue() {
        return null;
    }
}
