// Stand-in for the Pangle SDK's url provider (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.config.url;

public class UrlProvider {
    public static String getUrl(Object p0) {
        return null;
    }

    public static String getUrl(String p0) {
        return null;
    }
}
