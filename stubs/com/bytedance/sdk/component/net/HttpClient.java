// Stand-in for the Pangle SDK's HTTP client facade: its requests are the SDK's own GetRequest on its engine.
package com.bytedance.sdk.component.net;

import com.bytedance.sdk.component.cache.download.GetRequest;
import com.bytedance.sdk.component.net.http.BaseEngine;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    private final BaseEngine engine;

    HttpClient(BaseEngine engine) {
        this.engine = engine;
    }

    public GetRequest newGetRequest() {
        return new GetRequest(engine);
    }

    public static class Builder {
        private final BaseEngine.EngineConfig config = new BaseEngine.EngineConfig();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            config.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            config.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            config.writeTimeout(timeout, unit);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(config.build());
        }
    }
}
