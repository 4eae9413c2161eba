// Stand-in for the Pangle SDK's app context holder (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core;

import com.bytedance.sdk.component.eventlog.core.dispatch.Dispatcher;
import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.core.storage.ServiceInfo2;
import com.bytedance.sdk.component.ymc.dispatch.queue.ResponseInfo;
import java.util.List;
import org.json.JSONObject;

public class AppContextHolder {
    public static AppContextHolder getInstance() {
        return null;
    }

    public static AppContextHolder.Uploader getUploader() {
        return null;
    }

    public ServiceInfo2 getServiceInfo() {
        return null;
    }

    public CacheConfig getConfig() {
        return null;
    }

    public Dispatcher getDispatcher() {
        return null;
    }

    public long getStoreLimit() {
        return 0L;
    }

    public boolean isUploadDisabled() {
        return false;
    }

    public AppContextHolder.Dispatchers getDispatchers() {
        return null;
    }

    public Object getContext() {
        return null;
    }

    public long getMaxAgeMillis() {
        return 0L;
    }

    public CacheConfig getCacheConfig() {
        return null;
    }

    public AppContextHolder.DbConfig getDbConfig() {
        return null;
    }

    public AppContextHolder.Crypto getCrypto() {
        return null;
    }

    public static class Crypto {
        public String decrypt(String p0) {
            return null;
        }
    }

    public static class DbConfig {
        public String getEventTable() {
            return null;
        }
    }

    public static class Dispatchers {
        public Object get(int p0) {
            return null;
        }
    }

    public static class Uploader {
        public ResponseInfo upload(List<CacheEntry> p0) {
            return null;
        }

        public ResponseInfo uploadJson(JSONObject p0) {
            return null;
        }
    }
}
