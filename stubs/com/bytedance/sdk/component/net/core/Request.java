// Stand-in for the Pangle SDK's network request (network layer) and its two builders.
package com.bytedance.sdk.component.net.core;

public class Request {

    public static class Builder {
        public Builder addHeader(String name, String value) {
            return this;
        }

        public Builder url(String url) {
            return this;
        }

        public Builder get() {
            return this;
        }

        public Builder tag(Object tag) {
            return this;
        }

        public Builder priority(int priority) {
            return this;
        }

        public Request build() {
            return new Request();
        }
    }

    public static class RequestBuilder {
        public RequestBuilder header(String name, String value) {
            return this;
        }

        public RequestBuilder url(String url) {
            return this;
        }

        public RequestBuilder cacheControl() {
            return this;
        }

        public RequestBuilder tag(Object tag) {
            return this;
        }

        public RequestBuilder priority(int priority) {
            return this;
        }

        public Request build() {
            return new Request();
        }
    }
}
