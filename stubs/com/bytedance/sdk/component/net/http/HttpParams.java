// Stand-in for the Pangle network layer's form body and its builder.
package com.bytedance.sdk.component.net.http;

public class HttpParams extends RequestBody {
    public static class Builder {
        public Builder add(String name, String value) {
            return this;
        }

        public HttpParams build() {
            return new HttpParams();
        }
    }
}
