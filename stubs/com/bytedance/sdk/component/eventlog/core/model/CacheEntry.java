// Stand-in for the Pangle SDK's cache entry (event log interface): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.model;

import com.bytedance.sdk.component.eventlog.core.model.entry.CacheProvider;
import org.json.JSONObject;

public interface CacheEntry {
    long getExpireTime();

    JSONObject getJson();

    byte getStatus();

    int getRetryCount();

    long getTtl();

    CacheProvider getProvider();

    void setType(byte p0);

    void setRetryCount(int p0);

    void setTtl(long p0);

    void setKey(String p0);

    void setJson(JSONObject p0);

    String getKey();

    void setFetchTime(long p0);

    byte getType();

    byte getPriority();

    void setStatus(byte p0);

    void setExpireTime(long p0);

    void setRequestId(String p0);

    String toJsonString();

    default int getSubType() {
        return 0;
    }

    default Object getPayload() {
        return null;
    }

    default int getChannel() {
        return 0;
    }

    default long getRequestTime() {
        return 0L;
    }

    default void setResponseTime(long p0) {
    }

    default long getStartTime() {
        return 0L;
    }

    default void setStartTime(long p0) {
    }

    default String getLabel() {
        return null;
    }
}
