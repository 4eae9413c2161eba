// Stand-in for the Pangle SDK's event-log control entry (a queue entry that switches the dispatch mode).
package com.bytedance.sdk.component.eventlog.core.model;

import com.bytedance.sdk.component.eventlog.core.model.entry.CacheProvider;
import org.json.JSONObject;

public class ControlEntry implements CacheEntry {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public long getExpireTime() {
        return 0L;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public byte getStatus() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public long getTtl() {
        return 0L;
    }

    @Override
    public CacheProvider getProvider() {
        return null;
    }

    @Override
    public void setType(byte type) {
    }

    @Override
    public void setRetryCount(int retryCount) {
    }

    @Override
    public void setTtl(long ttl) {
    }

    @Override
    public void setKey(String key) {
    }

    @Override
    public void setJson(JSONObject json) {
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void setFetchTime(long fetchTime) {
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public byte getPriority() {
        return 0;
    }

    @Override
    public void setStatus(byte status) {
    }

    @Override
    public void setExpireTime(long expireTime) {
    }

    @Override
    public void setRequestId(String requestId) {
    }

    @Override
    public String toJsonString() {
        return null;
    }
}
