/*
 * Holds the SDK's process-wide table of server hosts, ports and the full URLs built from them,
 * starting from DomainNameUtils defaults. Each URL is a host plus a fixed suffix, so whenever a
 * host changes its URLs must be rebuilt; refreshSettingUrls, refreshTcpSettingUrls and the inline
 * assignments in loadSettings do this. loadSettings overwrites hosts from the fetched AdConfig
 * and, when the server config allows, initializes EventTracker with a reporter aimed at the
 * monitor host. switchToNextHost then walks the spare setting-host lists by index. All callers
 * share the single instance held by InstanceHolder.
 */
package com.mbridge.msdk.foundation.same.net.hosts;

import app.log.TextBuilders;
import app.text.CommonUtils;
import app.strings.ReflectHelper;

import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.ServerConfig;
import com.mbridge.msdk.config.StrategyConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.DomainNameUtils;
import com.mbridge.msdk.foundation.same.report.ReportEventDecorator;
import com.mbridge.msdk.foundation.same.report.ReportResponseHandler;
import com.mbridge.msdk.foundation.same.report.ReportUtils;
import com.mbridge.msdk.foundation.same.report.TcpNetworkStack;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;
import com.mbridge.msdk.tracker.EventTracker;
import com.mbridge.msdk.tracker.Reporter;
import com.mbridge.msdk.tracker.TrackerConfig;
import com.mbridge.msdk.tracker.network.toolbox.HttpNetworkStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * The constructor is private and InstanceHolder creates the only instance, so getInstance()
 * callers and the InstanceHolder.get() calls inside loadSettings all see these same fields.
 */
public final class HostSettings {

    private final String logTag = ReflectHelper.decodeString("");

    public String appletsHost = DomainNameUtils.getInstance().DEFAULT_HOST_APPLETS;
    public String cdnSpareSettingUrl = DomainNameUtils.getInstance().DEFAULT_CDN_SPARE_SETTING_URL;

    /**
     * These hosts start at DomainNameUtils defaults and may be replaced at runtime by loadSettings
     * or switchToNextHost.
     */
    public String analyticsHost = DomainNameUtils.getInstance().DEFAULT_HOST_ANALYTICS;
    public String apiHost = DomainNameUtils.getInstance().DEFAULT_HOST_API;
    public String monitorHost = DomainNameUtils.getInstance().DEFAULT_HOST_MONITOR_DEFAULT;
    public String privacyHost = DomainNameUtils.getInstance().DEFAULT_HOST_PRIVACY;
    public String revenueHost = DomainNameUtils.getInstance().DEFAULT_HOST_REVENUE_DEFAULT;
    public String settingHost = DomainNameUtils.getInstance().DEFAULT_HOST_SETTING;
    public String tcpAnalyticsHost = DomainNameUtils.getInstance().DEFAULT_HOST_TCP_ANALYTICS;

    public String tcpMonitorHost = DomainNameUtils.getInstance().DEFAULT_HOST_TCP_MONITOR;
    public String tcpRevenueHost = DomainNameUtils.getInstance().DEFAULT_HOST_TCP_REVENUE;
    public String tcpSettingHost = DomainNameUtils.getInstance().DEFAULT_HOST_TCP_SETTING;
    public String defaultSdkHost = "";
    public String defaultSdkPath = "";
    public int defaultPort = 9377;
    public int monitorPort = 9377;
    public int tcpRevenuePort = 9988;
    public int tcpPort = 9377;

    /**
     * When true, running off the end of either spare list resets both indices to zero so the next
     * walk starts over. When false, switchToNextHost leaves the indices unchanged and returns
     * false.
     */
    public boolean cycleSpareHosts = false;
    /**
     * Chooses which spare list switchToNextHost walks; loadSettings sets it true only when the
     * protocol type is 2.
     */
    public boolean useTcp = false;
    public int protocolType = 1;

    /**
     * This is the same list object DomainNameUtils exposes, not a copy, so the add(0, ...) in
     * loadSettings also changes DomainNameUtils.getInstance().SPARE_SETTING_HOST.
     */
    public ArrayList<String> spareSettingHosts = DomainNameUtils.getInstance().SPARE_SETTING_HOST;
    public int spareSettingIndex = 0;
    public int spareTcpSettingIndex = 0;
    public ArrayList<String> spareTcpSettingHosts = DomainNameUtils.getInstance().SPARE_TCP_SETTING_HOST;

    /**
     * Field initializers run top to bottom, so each host and suffix must be declared above the URL
     * built from them; if hbSuffix were moved below hbUrl, hbUrl would become hbHost followed by
     * the text "null".
     */
    private String hbHost = DomainNameUtils.getInstance().DEFAULT_HB_HOST;
    private String hbSuffix = ReflectHelper.decodeString("");
    public String hbUrl = hbHost + hbSuffix;

    private String settingSuffix = ReflectHelper.decodeString("");
    /**
     * Derived URLs are snapshots: assigning settingHost later does not change them until
     * refreshSettingUrls runs.
     */
    public String settingUrl = settingHost + settingSuffix;
    public String tcpSettingUrl = tcpSettingHost + settingSuffix;

    private String apiSuffix = ReflectHelper.decodeString("");
    public String apiUrl = apiHost + apiSuffix;
    private String hbSecondarySuffix = ReflectHelper.decodeString("");
    public String hbSecondaryUrl = hbHost + hbSecondarySuffix;

    private String settingSecondarySuffix = ReflectHelper.decodeString("");

    public String settingSecondaryUrl = settingHost + settingSecondarySuffix;
    public String tcpSettingSecondaryUrl = tcpSettingHost + settingSecondarySuffix;

    private String monitorSuffix = "";
    public String monitorUrl = revenueHost + monitorSuffix;
    private String revenueSuffix = ReflectHelper.decodeString("");

    public String revenueUrl = revenueHost + revenueSuffix;

    private String analyticsSuffix = ReflectHelper.decodeString("");
    public String analyticsUrl = settingHost + analyticsSuffix;

    public String tcpAnalyticsUrl = tcpSettingHost + analyticsSuffix;
    private String monitorAltSuffix = ReflectHelper.decodeString("");

    public String settingMonitorUrl = settingHost + monitorAltSuffix;
    public String tcpMonitorUrl = tcpSettingHost + monitorAltSuffix;
    private String revenueAltSuffix = ReflectHelper.decodeString("");
    public String settingRevenueUrl = settingHost + revenueAltSuffix;
    public String tcpSettingRevenueUrl = tcpSettingHost + revenueAltSuffix;
    private String apiMonitorSuffix = ReflectHelper.decodeString("");

    public String apiMonitorUrl = apiHost + apiMonitorSuffix;
    private String apiRevenueSuffix = ReflectHelper.decodeString("");
    public String apiRevenueUrl = apiHost + apiRevenueSuffix;
    private String apiAnalyticsSuffix = ReflectHelper.decodeString("");
    public String apiAnalyticsUrl = apiHost + apiAnalyticsSuffix;
    /**
     * Starts true; loadSettings sets it to false when the config contains id 2.
     */
    private boolean privacyAllowed = true;

    private int requestCount = 0;

    private HostSettings() {
    }

    /**
     * Returns false for null or empty input. Otherwise it compiles the decoded pattern afresh on
     * every call and uses matches(), so the whole trimmed input must fit the pattern and any extra
     * text makes the check fail.
     */
    private boolean isValidHost(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            Pattern pattern = Pattern.compile(ReflectHelper.decodeString("").trim());
            return pattern.matcher(str.trim()).matches();
        }
    }

    /**
     * Returns "" for null or empty input, otherwise Uri.getHost(), which is null for a string
     * without an authority such as "abc". Callers test the result with TextUtils.isEmpty, which
     * covers both cases. A thrown error is logged and the current value is returned.
     */
    private String parseHost(String str) {
        String host = "";
        if (TextUtils.isEmpty(str)) {
            return host;
        } else {
            try {
                Uri uri = Uri.parse(str);
                host = uri.getHost();
            } catch (Throwable th) {
                SdkLog.error(logTag, th.getMessage());
            }
            return host;
        }
    }

    public static HostSettings getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Always goes through the singleton and passes 1, so the fallback here is apiMonitorUrl (1 % 2
     * == 1).
     */
    public final String getUrl(String str) {
        HostSettings instance = InstanceHolder.get();
        return instance.getUrlForPath(str, 1);
    }

    /**
     * A non-empty str is split on a decoded separator, and only the piece at index 1 reaches
     * buildUrl; later pieces are dropped, and with no second piece buildUrl gets "". Only a null
     * or empty str, or an exception, reaches the fallback: even i picks apiAnalyticsUrl and odd i
     * picks apiMonitorUrl. For example, i = 2 gives analytics, while 1 or -1 gives monitor.
     */
    public final String getUrlForPath(String str, int i) {
        try {
            if (!TextUtils.isEmpty(str)) {
                String[] split = str.split(ReflectHelper.decodeString(""));
                if (split.length <= 1) {
                    return buildUrl(true, "");
                }
                return buildUrl(true, split[1]);
            }
        } catch (Exception e) {
            SdkLog.error(logTag, e.getMessage());
        }
        return i % 2 == 0 ? this.apiAnalyticsUrl : this.apiMonitorUrl;
    }

    /**
     * With z true, a decoded marker in hbSecondaryUrl is replaced by str plus a decoded suffix
     * when the marker is present and str is non-empty; otherwise the marker is deleted. With z
     * false, the marker is deleted from hbUrl. String.replace returns a new string, so the stored
     * fields are left unchanged.
     */
    public final String buildUrl(boolean z, String str) {
        if (z) {
            if (hbSecondaryUrl.contains(ReflectHelper.decodeString("")) && !TextUtils.isEmpty(str)) {
                return hbSecondaryUrl
                        .replace(ReflectHelper.decodeString(""),
                                TextBuilders.newBuilder(str)
                                        .append(ReflectHelper.decodeString(""))
                                        .toString());
            } else {
                return hbSecondaryUrl.replace(ReflectHelper.decodeString(""), "");
            }
        }
        return hbUrl.replace(ReflectHelper.decodeString(""), "");
    }

    public final void setRequestCount(int i) {
        this.requestCount = i;
    }

    /**
     * Installs the spare entry at the current index for the active transport and returns true; a
     * null list or an index past the end returns false. The method only ever resets the indices to
     * zero and never moves them forward. For example, with two spares and spareSettingIndex 2, it
     * returns false. In TCP mode it still returns true when the host check skips the entry.
     * Exceptions are logged at debug level and reported as false.
     */
    public final boolean switchToNextHost() {
        try {
            // When useTcp is true this condition is false, and control falls through to the TCP
            // branch below.
            if (!this.useTcp && (this.spareSettingHosts == null || this.spareSettingIndex > this.spareSettingHosts.size() - 1)) {
                if (this.cycleSpareHosts) {
                    // The TCP index is zeroed first and then copied into the HTTP index, so both
                    // lists restart together.
                    this.spareTcpSettingIndex = 0;
                    this.spareSettingIndex = this.spareTcpSettingIndex;
                }
                return false;
            }

            if (!this.useTcp) {
                this.settingHost = this.spareSettingHosts.get(this.spareSettingIndex);
                // Needed because the setting URLs were built from the previous host.
                this.refreshSettingUrls();
            } else if (this.spareTcpSettingHosts == null || this.spareTcpSettingIndex > this.spareTcpSettingHosts.size() - 1) {
                if (this.cycleSpareHosts) {
                    this.spareTcpSettingIndex = 0;
                    this.spareSettingIndex = this.spareTcpSettingIndex;
                }
                return false;
            } else {
                // Only plain hosts are taken over for TCP; entries matching the host pattern are skipped.
                if (!isValidHost(this.spareTcpSettingHosts.get(this.spareTcpSettingIndex))) {
                    this.tcpSettingHost = this.spareTcpSettingHosts.get(this.spareTcpSettingIndex);
                    this.refreshTcpSettingUrls();
                }
            }
            return true;
        } catch (Throwable th) {
            SdkLog.debug(logTag, th.getMessage());
            return false;
        }
    }

    /**
     * Rebuilds all five URLs derived from settingHost; it must follow every assignment to
     * settingHost, or those URLs keep pointing at the old host.
     */
    public final void refreshSettingUrls() {
        this.analyticsUrl = this.settingHost + this.analyticsSuffix;
        this.settingUrl = this.settingHost + this.settingSuffix;
        this.settingMonitorUrl = this.settingHost + this.monitorAltSuffix;
        this.settingSecondaryUrl = this.settingHost + this.settingSecondarySuffix;
        this.settingRevenueUrl = this.settingHost + this.revenueAltSuffix;
    }

    /**
     * The TCP counterpart: the same suffixes over tcpSettingHost, rebuilding all five TCP setting
     * URLs.
     */
    public final void refreshTcpSettingUrls() {
        this.tcpAnalyticsUrl = this.tcpSettingHost + this.analyticsSuffix;
        this.tcpSettingUrl = this.tcpSettingHost + this.settingSuffix;
        this.tcpMonitorUrl = this.tcpSettingHost + this.monitorAltSuffix;
        this.tcpSettingSecondaryUrl = this.tcpSettingHost + this.settingSecondarySuffix;
        this.tcpSettingRevenueUrl = this.tcpSettingHost + this.revenueAltSuffix;
    }

    public final int getRequestCount() {
        return this.requestCount;
    }

    /**
     * Applies the current AdConfig in a fixed order: revenue and monitor endpoints, optional
     * tracker start-up, protocol and privacy flags, URL-rule host overrides, then the configured
     * setting hosts. A null AdConfig leaves every field unchanged, and a null sub-config or an
     * empty entry leaves its own fields as they were. Each call inserts the configured setting
     * hosts at the front of the spare lists again, so repeated loads add duplicate entries.
     */
    public final void loadSettings() {
        AdConfig adConfig = CommonUtils.resolveRequest(ConfigManager.getInstance());
        if (adConfig != null) {
            StrategyConfig strategyConfig = adConfig.getListConfig();
            if (strategyConfig != null) {
                this.tcpRevenueHost = strategyConfig.getClickUrl();
                this.tcpRevenuePort = strategyConfig.getTimeoutMs();
                this.revenueHost = strategyConfig.getEndpointUrl();
                // revenueUrl is rebuilt here because it was derived from the old revenueHost.
                this.revenueUrl = this.revenueHost + this.revenueSuffix;
            }

            ServerConfig serverConfig = adConfig.getFetcher();
            if (serverConfig != null) {
                this.tcpMonitorHost = serverConfig.getTrackUrl();
                this.monitorPort = serverConfig.getRetryTimes();
                this.monitorHost = serverConfig.getServerUrl();
                this.monitorUrl = this.monitorHost + this.monitorSuffix;

                ServerConfig trackerServerConfig = adConfig.getFetcher();
                if (trackerServerConfig != null && trackerServerConfig.getCacheSwitch() != 1) {
                    // Reporting mode: 1 sends over TCP, any other stored value falls back to 0 (HTTP).
                    int reportMode = 0;
                    // The stored mode is looked up in a section first; its default is a plain
                    // stored int, which in turn defaults to 1.
                    int storedMode = SpUtils.getInstance().getSectionInt(ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString(""),
                            SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 1));
                    if (storedMode == 0 || storedMode == 1) {
                        reportMode = storedMode;
                    }
                    com.mbridge.msdk.tracker.TrackerConfig.Builder builder = new com.mbridge.msdk.tracker.TrackerConfig.Builder();
                    builder.setStore(new ReportEventDecorator());
                    builder.setUploader(new ReportResponseHandler());
                    // Both reporters read the singleton, which is this object, so they pick up the
                    // monitor host, port and URL assigned just above. Moving this before those
                    // assignments would aim reports at the defaults. The HTTP reporter passes port
                    // 0 and uses the full monitorUrl.
                    builder.setPriority(reportMode, reportMode == 1 ? new Reporter(new TcpNetworkStack((byte) 2), InstanceHolder.get().tcpMonitorHost, InstanceHolder.get().monitorPort) : new Reporter(new HttpNetworkStack(), InstanceHolder.get().monitorUrl, 0));
                    // Defaults when nothing is stored: max age 7*24*60*60*1000 = 604,800,000,
                    // which is seven days in milliseconds and fits in an int. The size and record
                    // limits are 50, the timeout is 15000, and the retry count is 1.
                    builder.setMaxAge(SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 7 * 24 * 60 * 60 * 1000));
                    builder.setMaxSize(SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 50));
                    builder.setMaxRecords(SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 50));
                    builder.setTimeout(SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 15000));
                    builder.setRetryCount(SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 1));
                    TrackerConfig trackerConfig = builder.build();
                    EventTracker.getInstance().init(SdkController.getInstance().getContext(), trackerConfig, trackerServerConfig.getPollInterval() * 1000, ReportUtils.getInstance());
                }
            }

            // Any protocol type other than 2, including the default 1, keeps switchToNextHost on
            // the HTTP spare list.
            this.useTcp = adConfig.getProtocolType() == 2;
            this.protocolType = adConfig.getProtocolType();
            this.privacyAllowed = !adConfig.containsId(2);
            // Four optional rule keys follow, each looked up by a decoded name; a missing or empty
            // value leaves the current host untouched.
            if (adConfig.getUrlRules() != null && adConfig.getUrlRules().size() > 0) {
                HashMap<String, String> hostMap = adConfig.getUrlRules();
                if (hostMap != null && hostMap.size() > 0) {
                    if (hostMap.containsKey(ReflectHelper.decodeString(""))) {
                        if (!TextUtils.isEmpty(hostMap.get(ReflectHelper.decodeString(""))) && this.isValidHost(hostMap.get(ReflectHelper.decodeString("")))) {
                            // Only a value that passes isValidHost replaces apiHost, and all four
                            // api URLs are rebuilt from it so none keeps the old host.
                            this.apiHost = hostMap.get(ReflectHelper.decodeString(""));
                            this.apiMonitorUrl = this.apiHost + this.apiMonitorSuffix;
                            this.apiRevenueUrl = this.apiHost + this.apiRevenueSuffix;
                            this.apiAnalyticsUrl = this.apiHost + this.apiAnalyticsSuffix;
                            this.apiUrl = this.apiHost + this.apiSuffix;
                        }
                    }

                    if (hostMap.containsKey(ReflectHelper.decodeString(""))) {
                        if (!TextUtils.isEmpty(hostMap.get(ReflectHelper.decodeString(""))) && this.isValidHost(hostMap.get(ReflectHelper.decodeString("")))) {
                            // As above: both URLs built from hbHost are rebuilt so buildUrl works
                            // from the new host.
                            this.hbHost = hostMap.get(ReflectHelper.decodeString(""));
                            this.hbUrl = this.hbHost + this.hbSuffix;
                            this.hbSecondaryUrl = this.hbHost + this.hbSecondarySuffix;
                        }
                    }

                    String hostValue;
                    // The host check routes this key: a matching value becomes analyticsHost, and
                    // any other non-empty value becomes tcpAnalyticsHost.
                    if (hostMap.containsKey(ReflectHelper.decodeString("")) && !TextUtils.isEmpty(hostMap.get(ReflectHelper.decodeString("")))) {
                        hostValue = hostMap.get(ReflectHelper.decodeString(""));
                        if (this.isValidHost(hostValue)) {
                            this.analyticsHost = hostValue;
                        } else {
                            this.tcpAnalyticsHost = hostValue;
                        }
                    }

                    // A matching value is reduced to its URI host by parseHost and stored only if
                    // that host is non-empty; a non-matching value is stored as it is. This block
                    // runs after the previous one, so its value wins when both keys set
                    // tcpAnalyticsHost.
                    if (hostMap.containsKey(ReflectHelper.decodeString("")) && !TextUtils.isEmpty(hostMap.get(ReflectHelper.decodeString("")))) {
                        hostValue = hostMap.get(ReflectHelper.decodeString(""));
                        if (this.isValidHost(hostValue)) {
                            hostValue = this.parseHost(hostValue);
                            if (!TextUtils.isEmpty(hostValue)) {
                                this.tcpAnalyticsHost = hostValue;
                            }
                        } else {
                            this.tcpAnalyticsHost = hostValue;
                        }
                    }
                }
            }

            String configuredHost = adConfig.getSettingHost();
            if (!TextUtils.isEmpty(configuredHost)) {
                this.settingHost = configuredHost;
                this.refreshSettingUrls();
                // Inserting at index 0 shifts the existing spares right, so while
                // spareSettingIndex is 0 the next switchToNextHost installs this same host again.
                this.spareSettingHosts.add(0, configuredHost);
            }

            configuredHost = adConfig.getTcpSettingHost();
            if (!TextUtils.isEmpty(configuredHost)) {
                this.tcpSettingHost = configuredHost;
                this.refreshTcpSettingUrls();
                // Same ordering effect for the TCP spare list and spareTcpSettingIndex.
                this.spareTcpSettingHosts.add(0, configuredHost);
            }
        }
    }

    /**
     * Holder idiom: the JVM runs this static initializer once, on first use of InstanceHolder, and
     * class initialization is thread-safe, so HostSettings is created lazily and only once.
     */
    public static final class InstanceHolder {
        private static final HostSettings instance;

        static {
            instance = new HostSettings();
        }

        public static HostSettings get() {
            return instance;
        }
    }
}
