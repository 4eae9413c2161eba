// Stand-in for the Pangle SDK's event-reporting setup (event log class): the builder takes the app's parts.
package com.bytedance.sdk.component.stats.core;

import com.bytedance.sdk.component.event.core.CacheConfig;
import com.bytedance.sdk.component.log.core.db.ServiceInfo2;
import com.bytedance.sdk.component.log.core.upload.LogUploader;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;

public class RequestConfig {

    public static class Builder {
        public Builder setLoader(LogUploader loader) {
            return this;
        }

        public Builder setDefaultPool(PoolConfig pool) {
            return this;
        }

        public Builder setPrewarmedPool(PoolConfig pool) {
            return this;
        }

        public Builder setNoExpiryPool(PoolConfig pool) {
            return this;
        }

        public Builder setMainProcess(boolean mainProcess) {
            return this;
        }

        public Builder setRequestConfig(CacheConfig config) {
            return this;
        }

        public Builder setDatabase(ServiceInfo2 database) {
            return this;
        }

        public Builder setMaxCacheSize(int size) {
            return this;
        }

        public Builder setUploadInterval(long interval) {
            return this;
        }

        public Builder setEventOptions(Object options) {
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig();
        }
    }
}
