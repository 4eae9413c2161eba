// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.config.url;

public class UrlProvider {
    public static String getUrl(Object p0) {
        return null;
    }

    public static String getUrl(String p0) {
        return null;
    }
}
