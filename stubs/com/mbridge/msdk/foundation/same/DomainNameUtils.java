// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class DomainNameUtils {
    private static final DomainNameUtils INSTANCE = new DomainNameUtils();
    public static java.lang.String DEFAULT_CDN_SPARE_SETTING_URL;
    public static java.lang.String DEFAULT_HB_HOST;
    public static java.lang.String DEFAULT_HOST_ANALYTICS;
    public static java.lang.String DEFAULT_HOST_API;
    public static java.lang.String DEFAULT_HOST_APPLETS;
    public static java.lang.String DEFAULT_HOST_MONITOR_DEFAULT;
    public static java.lang.String DEFAULT_HOST_PRIVACY;
    public static java.lang.String DEFAULT_HOST_REVENUE_DEFAULT;
    public static java.lang.String DEFAULT_HOST_SETTING;
    public static java.lang.String DEFAULT_HOST_TCP_ANALYTICS;
    public static java.lang.String DEFAULT_HOST_TCP_MONITOR;
    public static java.lang.String DEFAULT_HOST_TCP_REVENUE;
    public static java.lang.String DEFAULT_HOST_TCP_SETTING;
    public static java.util.ArrayList<String> SPARE_SETTING_HOST;
    public static java.util.ArrayList<String> SPARE_TCP_SETTING_HOST;
    public static java.lang.String VERIFICATION_URL;
    public static com.mbridge.msdk.foundation.same.DomainNameUtils getInstance() {
        return INSTANCE;
    }
    public <T> T isExcludeCNDomain() {
        return null;
    }
}
