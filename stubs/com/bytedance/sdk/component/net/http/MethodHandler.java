// Stand-in for the Pangle network layer's URL helper: resolves nothing; its builder joins the URL parts.
package com.bytedance.sdk.component.net.http;

import android.net.Uri;

public class MethodHandler {
    public static Object resolve(String path) {
        return null;
    }

    public static class MethodResult {
        private final Uri.Builder builder = new Uri.Builder();

        public void scheme(String scheme) {
            builder.scheme(scheme);
        }

        public void host(String host) {
            builder.authority(host);
        }

        public void path(String path) {
            builder.path(path);
        }

        public void addQueryParam(String key, String value) {
            builder.appendQueryParameter(key, value);
        }

        public String build() {
            return builder.build().toString();
        }
    }
}
