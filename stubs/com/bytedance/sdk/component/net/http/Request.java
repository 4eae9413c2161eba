// Stand-in for the Pangle network layer's request: its URL and method.
package com.bytedance.sdk.component.net.http;

import java.net.MalformedURLException;
import java.net.URL;

public class Request {
    public Timer timer;
    private HttpUrl httpUrl;
    private String method;

    public HttpUrl httpUrl() {
        return httpUrl;
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    public String getMethod() {
        return method;
    }

    public void setEngine(BaseEngine engine) {
    }

    public static class Builder {
        private final Request request = new Request();

        public Builder url(String url) {
            request.httpUrl = new HttpUrl(url);
            return this;
        }

        public Builder get() {
            request.method = "GET";
            return this;
        }

        public Builder post(RequestBody body) {
            request.method = "POST";
            return this;
        }

        public Builder addHeader(String name, String value) {
            return this;
        }

        public Builder tag(Object tag) {
            return this;
        }

        public Builder priority(int priority) {
            return this;
        }

        public Builder cacheConfig(CacheConfig config) {
            return this;
        }

        public Builder userAgent(String userAgent) {
            return this;
        }

        public Builder timeout(int timeout) {
            return this;
        }

        public Request build() {
            return request;
        }
    }

    public static class HttpUrl {
        private final String url;

        HttpUrl(String url) {
            this.url = url;
        }

        public URL url() {
            try {
                return url == null ? null : new URL(url);
            } catch (MalformedURLException e) {
                return null;
            }
        }

        public URL getUrl() {
            return url();
        }
    }

    public static class Timer {
        public void markRender() {
        }

        public void markFinish() {
        }
    }
}
