/*
 * Builds a fixed set of host and endpoint strings once, when the class is first loaded, and
 * exposes them as public constants. Host fields are assigned first from decoded literals, four of
 * them passed through an extra CodecUtils.decode step. Each endpoint field then hands a builder
 * seeded with a decoded prefix, a chosen host and a trailing literal to AnalyticsApi.appendTwo.
 * Host choice depends on EventLogger's enabled flag and, in places, ATSDK.isCnSDK(), read only at
 * class-load time, so later changes to either do not alter the stored values.
 */
package com.anythink.core.common.config2;

import log.AnalyticsApi;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.util.CodecUtils;

import strings.StringDecoder;

public final class EndpointConfig {

    public static final String fallbackHost;
    public static final String reportPath;
    public static final String configPath;
    public static final String logPath;
    public static final String primaryHost;
    public static final String cnHost;
    public static final String cnFallbackHost;
    public static final String overseasHost;
    public static final String adPath;
    public static final String impressionPath;
    public static final String versionKey;
    public static final String clickPath;
    public static final String settingsPath;
    public static final String bidPath;
    public static final String userAgentSuffix;
    public static final String dataPath;
    public static final String logUploadPath;
    public static final String debugPath;
    public static final String crashPath;
    public static final String sdkPath;
    public static final String loadPath;
    public static final String statusPath;
    public static final String defaultHost;

    static {
        fallbackHost = StringDecoder.decodeString(""
        );
        reportPath = StringDecoder.decodeString(""
        );
        configPath = StringDecoder.decodeString(""
        );
        logPath = StringDecoder.decodeString(""
        );
        // These four hosts get a second CodecUtils.decode pass, unlike the plain-decoded host and
        // path fields above.
        primaryHost = CodecUtils.decode(StringDecoder.decodeString(""
        ));
        cnHost = CodecUtils.decode(StringDecoder.decodeString(""
        ));
        cnFallbackHost = CodecUtils.decode(StringDecoder.decodeString(""
        ));
        overseasHost = CodecUtils.decode(StringDecoder.decodeString(""));
        // Every endpoint below must stay after the host assignments, because the helpers read the
        // host fields and would return null if they ran before them.
        adPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getPrimaryHost(),""
        );
        impressionPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getPrimaryHost(),""
        );
        versionKey = StringDecoder.decodeString(""
        );
        clickPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getPrimaryHost(),""
        );
        // Chooses the host inline rather than through a helper: cnFallbackHost when logging is
        // enabled, otherwise a separately decoded literal.
        settingsPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), EventLogger.getInstance().isEnabled()? cnFallbackHost : StringDecoder.decodeString(""
        ),""
        );
        bidPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getCnHost(),""
        );
        // Three-way host choice: primaryHost when logging is enabled, else a decoded literal for
        // the CN SDK, else the host reported by EventLogger.
        userAgentSuffix = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), EventLogger.getInstance().isEnabled()? primaryHost : ATSDK.isCnSDK()? StringDecoder.decodeString(""
        ) : EventLogger.getInstance().getHost(),""
        );
        dataPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getOverseasHost(),""
        );
        logUploadPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getOverseasHost(),""
        );
        debugPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getCnHost(),""
        );
        crashPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getOverseasHost(),""
        );
        sdkPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getCnHost(),""
        );
        loadPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getPrimaryHost(),""
        );
        statusPath = AnalyticsApi.appendTwo(new StringBuilder(StringDecoder.decodeString(""
        )), getPrimaryHost(),""
        );
        // Assigned null and never set elsewhere, so callers reading it always get null.
        defaultHost = null;
    }

    /**
     * Returns primaryHost when EventLogger is enabled, otherwise fallbackHost; both must already
     * be assigned when this runs during static initialisation.
     */
    private static String getPrimaryHost() {
        if (EventLogger.getInstance().isEnabled()) {
            return primaryHost;
        }
        return fallbackHost;
    }

    /**
     * Returns cnHost when logging is enabled, otherwise a decoded literal; feeds bidPath,
     * debugPath and sdkPath.
     */
    private static String getCnHost() {
        if (EventLogger.getInstance().isEnabled()) {
            return cnHost;
        }
        return StringDecoder.decodeString(""
        );
    }

    /**
     * Same enabled-flag pattern as the other host helpers, returning cnFallbackHost or a decoded
     * literal.
     */
    private static String getCnFallbackHost() {
        if (EventLogger.getInstance().isEnabled()) {
            return cnFallbackHost;
        }
        return StringDecoder.decodeString(""
        );
    }

    /**
     * Returns overseasHost when logging is enabled, otherwise a decoded literal; feeds dataPath,
     * logUploadPath and crashPath.
     */
    private static String getOverseasHost() {
        if (EventLogger.getInstance().isEnabled()) {
            return overseasHost;
        }
        return StringDecoder.decodeString(""
        );
    }

    /**
     * Priority order: primaryHost if logging is enabled, then fallbackHost for the CN SDK, then
     * EventLogger's own host.
     */
    private static String resolveHost() {
        if (EventLogger.getInstance().isEnabled()) {
            return primaryHost;
        }
        if (ATSDK.isCnSDK()) {
            return fallbackHost;
        }
        return EventLogger.getInstance().getHost();
    }

    private static String getBlank() {
        return StringDecoder.decodeString(""
        );
    }
}
