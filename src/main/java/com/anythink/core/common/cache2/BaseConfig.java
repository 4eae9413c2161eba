/*
 * Holds one ad placement's settings, counters and timestamps as mutable fields behind getters and
 * setters, and the whole object is serializable. Almost every accessor passes a field straight
 * through. Five getters (maxPages, waitTimeout, loadTimeout, batchSize, concurrency) replace an
 * unset value with a default, and five boolean views compare an int field against a fixed number.
 * The non-final methods from getEndTime onward return fixed 0, false or null values, or drop their
 * argument; a subclass overrides them to change that. Nothing is synchronized, so an instance
 * shared between threads needs coordination from outside.
 */
package com.anythink.core.common.cache2;

import java.io.Serializable;
import java.util.List;

import app.strings.StringDecoder;

/**
 * Uses default Java serialization. Every field is a primitive, a String or a List<Double>, so an
 * instance serializes only if the list given to setPriceSteps is itself serializable or null.
 */
public abstract class BaseConfig implements Serializable {

    /**
     * 604800000 ms is 7 days × 24 h × 3,600 s × 1,000 ms, which is one week.
     */
    public static final int ONE_WEEK_MS = 604800000;
    /**
     * Each of these four keys is computed once by StringDecoder during class initialization. No
     * method shown here reads them.
     */
    public static final String KEY_PRIMARY = StringDecoder.decodeString("");
    public static final String KEY_SECONDARY = StringDecoder.decodeString("");
    public static final String KEY_TERTIARY = StringDecoder.decodeString("");
    public static final String KEY_QUATERNARY = StringDecoder.decodeString("");

    /**
     * Fields without an initializer start at 0, 0L or null. Several getters below treat 0 as "not
     * configured" and replace it, so for those fields storing 0 on purpose looks the same as never
     * setting it.
     */
    private int requestCount;
    private int deliveryCount;
    private long lastRefreshTime;
    /**
     * getConcurrency and getBatchSize turn exactly 0 into 1 but pass negative values through
     * unchanged.
     */
    private int concurrency;
    private int batchSize;
    private int viewCount;
    private int clickCount;
    private int showCount;
    private int installCount;
    private int adType;
    /**
     * getMaxPages turns any stored value <= 0 into 10.
     */
    private int maxPages;
    /**
     * getWaitTimeout turns any stored value <= 0 into 5000 ms.
     */
    private long waitTimeout;
    private int premiumLevel;
    private int pageLimit;
    private int downloadCount;
    private int dailyCap;
    private int hourlyCap;
    private String placementName;
    private long lastFillTime;
    private int cacheMode;
    private int sessionLimit;
    private int routeMode;
    private int rank;
    private long lastClickTime;
    private String placementCode;
    private String appName;
    private int adCount;
    private String routeKey;
    private String routeName;
    private String userAgent;
    private String cookie;
    private String referer;
    private int bidTimeout;
    private int slotType;
    private int slotMode;
    /**
     * Held by reference. setPriceSteps stores the caller's list and getPriceSteps returns that
     * same list, so a change made through either side shows on both. The field is null until set.
     */
    private List<Double> priceSteps;
    /**
     * Stored independently of priceSteps and never checked against the list's size.
     */
    private int priceIndex;
    /**
     * These eight fields are public, so code can read or write them without the accessors. For
     * loadTimeout, a direct read returns the raw value and skips the 30000 ms default that
     * getLoadTimeout applies.
     */
    public int widthPx;
    public int heightPx;
    public int weight;
    public String title;
    public long loadTimeout;
    public int tier;
    public int sortOrder;
    public int priority;
    private int loadCount;
    private int retryCount;
    private int bufferSize;
    private int slotCount;
    private int slotLevel;
    private int cacheLevel;
    private int bidCount;
    private int bidLimit;
    private long lastShowTime;
    private int adPoolSize;
    private String adUnitId;
    /**
     * retryLimit starts at -1, so getRetryLimit returns -1 until setRetryLimit is called.
     */
    private int retryLimit = -1;
    private int fetchMode = 1;
    private int closeMode = 0;
    private int refreshMode = 2;
    private int displayMode = 0;
    private int orderMode = 1;
    private int cacheStrategy = 2;
    private int fillMode = 1;
    /**
     * adSourceId is also public, and it starts at -1 rather than 0.
     */
    public int adSourceId = -1;
    private int fillLimit = 100;
    private int bidFloor = 0;
    private int retryCap = 2;
    /**
     * enabled starts true; every other boolean flag declared below starts false.
     */
    private boolean enabled = true;
    private boolean autoRefresh = false;
    /**
     * An int read as a flag: isLoadOnStartSet is true only while it equals 1, which is its
     * starting value.
     */
    private int loadOnStart = 1;
    private boolean preload = false;
    private boolean skipCache = false;
    private boolean cacheEnabled = false;
    /**
     * The four connection timeouts each start at 5000 ms. Their getters return the stored value as
     * is and do not replace 0 or negative values.
     */
    private long connectTimeout = 5000L;
    private long readTimeout = 5000L;
    private long writeTimeout = 5000L;
    private long idleTimeout = 5000L;
    /**
     * showMode starts at 2, so isShowModeActive is false until it is set to 1.
     */
    private int showMode = 2;
    /**
     * loadTier starts at 1, so isLoadTierHigh is false until it is set to 2 or more.
     */
    private int loadTier = 1;
    private int retryStep = 1;
    private int retryMode = 2;
    /**
     * sourceType starts at 1, so isSourceTypeActive is true by default.
     */
    private int sourceType = 1;
    private int cacheWindow = 1;
    /**
     * dataMode starts at 2, so isDataModeActive is false by default.
     */
    private int dataMode = 2;
    private long startTime = 0L;
    /**
     * clickInterval starts at 2000 ms and initTimeout at 5000 ms. Their getters return them
     * unchanged.
     */
    private long clickInterval = 2000L;
    private long initTimeout = 5000L;
    private boolean premium = false;
    private int refreshLevel = 2;
    private int requestLimit = 1;
    private boolean debugMode = false;
    private int reportLevel = 1;
    private int adLimit = 1;
    private long lastLoadTime = 0L;
    private long sessionStartTime = 0L;
    /**
     * These String fields start non-null, unlike placementName, appName and the other String
     * fields declared above, which start null. A setter can still store null in any of them.
     */
    private String extraParam = "";
    private String extraKey = "";
    private String extraValue = "";
    private String extraNote = "";
    private String extraTag = "";
    /**
     * firstLoadCount starts at 1 while firstFillCount starts at 0.
     */
    private int firstLoadCount = 1;
    private int firstFillCount = 0;
    private int fillStep = 1;
    private int slotWeight = 1;
    private String bidToken = "";
    private String platform = "";
    private String routeUrl = "";
    private String origin = "";
    private String routeTag = "";
    private long firstRequestTime = 0L;
    /**
     * impressionInterval starts at 1L, far below the other long intervals, which start in the
     * thousands.
     */
    private long impressionInterval = 1L;
    private int maxPageCap = 1;
    private int bidMode = 1;
    private int responseLimit = 1;
    /**
     * minTimeout starts at 5000 ms and maxTimeout at 10000 ms. Their setters do not compare the
     * two, so minTimeout <= maxTimeout holds only while callers keep it.
     */
    private long minTimeout = 5000L;
    private long maxTimeout = 10000L;
    private long retryInterval = 5000L;
    private int cacheTtl = 1;
    private int sourceMode = 1;
    private int retryFloor = 1;
    private int loadTotal = 1;
    private int bidType = 2;

    /**
     * These three getters are private. From outside, fetchMode and closeMode can be written
     * through setters but not read back, and dataMode is visible only through isDataModeActive.
     */
    private int getFetchMode() {
        return fetchMode;
    }

    private int getCloseMode() {
        return closeMode;
    }

    private int getDataMode() {
        return dataMode;
    }

    public final void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public final int getAdPoolSize() {
        return adPoolSize;
    }

    public final void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getRequestCount() {
        return requestCount;
    }

    /**
     * Like every setter in this class, this stores the value as given, with no range check.
     */
    public final void setFetchMode(int mode) {
        fetchMode = mode;
    }

    public final int getLoadCount() {
        return loadCount;
    }

    public final void setCloseMode(int mode) {
        closeMode = mode;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRefreshMode(int mode) {
        refreshMode = mode;
    }

    public final int getBufferSize() {
        return bufferSize;
    }

    public final void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }

    public final void setOrderMode(int mode) {
        orderMode = mode;
    }

    public final int getSlotCount() {
        return slotCount;
    }

    public final void setCacheStrategy(int strategy) {
        cacheStrategy = strategy;
    }

    public final int getSlotLevel() {
        return slotLevel;
    }

    public final void setFillMode(int mode) {
        fillMode = mode;
    }

    public final int getCacheLevel() {
        return cacheLevel;
    }

    public final void setAdType(int type) {
        adType = type;
    }

    /**
     * Returns 0L until setLastRefreshTime runs, so 0 can mean that no time was ever recorded.
     */
    public final long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public final void setMaxPages(int pages) {
        maxPages = pages;
    }

    public final int getWidthPx() {
        return widthPx;
    }

    public final void setPremiumLevel(int level) {
        premiumLevel = level;
    }

    public final int getHeightPx() {
        return heightPx;
    }

    public final void setPageLimit(int limit) {
        pageLimit = limit;
    }

    public final int getWeight() {
        return weight;
    }

    /**
     * Overwrites the starting -1. Any int, including a negative one, is kept.
     */
    public final void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setFillLimit(int limit) {
        fillLimit = limit;
    }

    public final int getRefreshMode() {
        return refreshMode;
    }

    public final void setBidFloor(int floor) {
        bidFloor = floor;
    }

    public final int getDisplayMode() {
        return displayMode;
    }

    public final void setRetryCap(int cap) {
        retryCap = cap;
    }

    public final int getOrderMode() {
        return orderMode;
    }

    public final void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final void setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    /**
     * Unlike the getters around it, this one is not final, so a subclass may return something
     * other than the stored fillMode.
     */
    public int getFillMode() {
        return fillMode;
    }

    public final void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public final int getAdType() {
        return adType;
    }

    public final void setLoadTier(int loadTier) {
        this.loadTier = loadTier;
    }

    /**
     * 获取最大页数，未配置（<= 0）时为 10
     */
    public final int getMaxPages() {
        // Example: a stored 0 or -3 returns 10; a stored 4 returns 4.
        int pages = maxPages;
        return pages <= 0 ? 10 : pages;
    }

    public final void setRouteMode(int routeMode) {
        this.routeMode = routeMode;
    }

    /**
     * 未配置（<= 0）时为 5000 毫秒
     */
    public final long getWaitTimeout() {
        // Example: never set, or set to -1, returns 5000; setWaitTimeout(1200) returns 1200.
        long timeout = waitTimeout;
        return timeout <= 0L ? 5000L : timeout;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final int getPremiumLevel() {
        return premiumLevel;
    }

    public final void setRetryStep(int retryStep) {
        this.retryStep = retryStep;
    }

    public final int getPageLimit() {
        return pageLimit;
    }

    public final void setRetryMode(int retryMode) {
        this.retryMode = retryMode;
    }

    public final int getAdSourceId() {
        return adSourceId;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public final void setLoadTimeout(long loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public final void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    /**
     * null is accepted here and is later returned by getPriceSteps.
     */
    public final void setPriceSteps(List<Double> priceSteps) {
        this.priceSteps = priceSteps;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * requestLimit, adLimit, responseLimit and the other limits declared with = 1 return 1 until
     * their setter is called.
     */
    public final int getRequestLimit() {
        return requestLimit;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getClickInterval() {
        return clickInterval;
    }

    public final long getInitTimeout() {
        return initTimeout;
    }

    /**
     * Only the value 1 counts as active; the starting value 2, or any other number, gives false.
     */
    public final boolean isDataModeActive() {
        return dataMode == 1;
    }

    public final int getCacheWindow() {
        return cacheWindow;
    }

    public final boolean isPremium() {
        return premium;
    }

    public final int getRefreshLevel() {
        return refreshLevel;
    }

    public final int getSlotType() {
        return slotType;
    }

    public final int getSlotMode() {
        return slotMode;
    }

    /**
     * Returns null if setPriceSteps was never called or was given null, so callers must check
     * before iterating.
     */
    public final List<Double> getPriceSteps() {
        return priceSteps;
    }

    public final int getPriceIndex() {
        return priceIndex;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final int getReportLevel() {
        return reportLevel;
    }

    public final int getAdLimit() {
        return adLimit;
    }

    public final long getLastLoadTime() {
        return lastLoadTime;
    }

    public final String getExtraParam() {
        return extraParam;
    }

    public final String getExtraKey() {
        return extraKey;
    }

    public final String getExtraValue() {
        return extraValue;
    }

    public final String getExtraNote() {
        return extraNote;
    }

    public final int getFirstLoadCount() {
        return firstLoadCount;
    }

    public final int getFirstFillCount() {
        return firstFillCount;
    }

    public final int getFillStep() {
        return fillStep;
    }

    public final String getPlacementName() {
        return placementName;
    }

    public final long getSessionStartTime() {
        return sessionStartTime;
    }

    public final String getBidToken() {
        return bidToken;
    }

    /**
     * Returns 100, the starting value, until setFillLimit stores another one.
     */
    public final int getFillLimit() {
        return fillLimit;
    }

    public final void setRequestLimit(int requestLimit) {
        this.requestLimit = requestLimit;
    }

    public final int getBidFloor() {
        return bidFloor;
    }

    public final void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    /**
     * Returns 2, the starting value, until setRetryCap stores another one.
     */
    public final int getRetryCap() {
        return retryCap;
    }

    public final void setCacheWindow(int cacheWindow) {
        this.cacheWindow = cacheWindow;
    }

    public final void setRefreshLevel(int refreshLevel) {
        this.refreshLevel = refreshLevel;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public final boolean isAutoRefresh() {
        return autoRefresh;
    }

    public final void setSlotMode(int slotMode) {
        this.slotMode = slotMode;
    }

    public final boolean isPreload() {
        return preload;
    }

    public final void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public final boolean isSkipCache() {
        return skipCache;
    }

    public final void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public final long getConnectTimeout() {
        return connectTimeout;
    }

    public final void setAdLimit(int adLimit) {
        this.adLimit = adLimit;
    }

    public final long getReadTimeout() {
        return readTimeout;
    }

    public final void setFirstLoadCount(int firstLoadCount) {
        this.firstLoadCount = firstLoadCount;
    }

    public final long getWriteTimeout() {
        return writeTimeout;
    }

    public final void setFirstFillCount(int firstFillCount) {
        this.firstFillCount = firstFillCount;
    }

    public final long getIdleTimeout() {
        return idleTimeout;
    }

    public final void setFillStep(int fillStep) {
        this.fillStep = fillStep;
    }

    public final long getLastFillTime() {
        return lastFillTime;
    }

    public final void setSlotWeight(int slotWeight) {
        this.slotWeight = slotWeight;
    }

    public final int getCacheMode() {
        return cacheMode;
    }

    public final void setHourlyCap(int hourlyCap) {
        this.hourlyCap = hourlyCap;
    }

    public final int getSessionLimit() {
        return sessionLimit;
    }

    public final void setMaxPageCap(int maxPageCap) {
        this.maxPageCap = maxPageCap;
    }

    public final void setBidMode(int bidMode) {
        this.bidMode = bidMode;
    }

    public final boolean isShowModeActive() {
        return showMode == 1;
    }

    public final void setBidTimeout(int bidTimeout) {
        this.bidTimeout = bidTimeout;
    }

    /**
     * Uses >= rather than ==, so a loadTier of 2, 3 or more counts as high, and 1 or below does
     * not.
     */
    public final boolean isLoadTierHigh() {
        return loadTier >= 2;
    }

    public final int getRouteMode() {
        return routeMode;
    }

    public final void setLoadOnStart(int loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public final int getRank() {
        return rank;
    }

    public final void setResponseLimit(int responseLimit) {
        this.responseLimit = responseLimit;
    }

    public final long getLastClickTime() {
        return lastClickTime;
    }

    public final void setCacheTtl(int cacheTtl) {
        this.cacheTtl = cacheTtl;
    }

    public final String getPlacementCode() {
        return placementCode;
    }

    public final void setSourceMode(int sourceMode) {
        this.sourceMode = sourceMode;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setRetryFloor(int retryFloor) {
        this.retryFloor = retryFloor;
    }

    public final int getRetryStep() {
        return retryStep;
    }

    public final void setLoadTotal(int loadTotal) {
        this.loadTotal = loadTotal;
    }

    public final int getRetryMode() {
        return retryMode;
    }

    public final int getSourceType() {
        return sourceType;
    }

    /**
     * An exact comparison: a sourceType of 0 or 2 makes this false, while getSourceType still
     * returns that number.
     */
    public final boolean isSourceTypeActive() {
        return sourceType == 1;
    }

    public final void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public final void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public final void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getRouteUrl() {
        return routeUrl;
    }

    public final String getOrigin() {
        return origin;
    }

    public final String getRouteTag() {
        return routeTag;
    }

    public final int getSlotWeight() {
        return slotWeight;
    }

    public final String getExtraTag() {
        return extraTag;
    }

    public final int getHourlyCap() {
        return hourlyCap;
    }

    public final long getFirstRequestTime() {
        return firstRequestTime;
    }

    public final long getImpressionInterval() {
        return impressionInterval;
    }

    public final int getMaxPageCap() {
        return maxPageCap;
    }

    public final String getReferer() {
        return referer;
    }

    public final int getBidMode() {
        return bidMode;
    }

    public final int getBidTimeout() {
        return bidTimeout;
    }

    /**
     * Reads the same field as getLoadOnStart: 1 gives true, and 0 or 2 give false.
     */
    public final boolean isLoadOnStartSet() {
        return loadOnStart == 1;
    }

    public final int getLoadOnStart() {
        return loadOnStart;
    }

    public final int getResponseLimit() {
        return responseLimit;
    }

    public final long getMinTimeout() {
        return minTimeout;
    }

    public final long getMaxTimeout() {
        return maxTimeout;
    }

    public final long getRetryInterval() {
        return retryInterval;
    }

    public final int getCacheTtl() {
        return cacheTtl;
    }

    public final int getSourceMode() {
        return sourceMode;
    }

    public final int getRetryFloor() {
        return retryFloor;
    }

    public final int getLoadTotal() {
        return loadTotal;
    }

    public final void setShowCount(int count) {
        showCount = count;
    }

    /**
     * Stores the caller's timestamp as given. No method in this class reads a clock, so the
     * last-time fields change only through their setters.
     */
    public final void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

    public final void setInstallCount(int count) {
        installCount = count;
    }

    public final void setWaitTimeout(long timeout) {
        waitTimeout = timeout;
    }

    public final void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public final void setSkipCache(boolean skipCache) {
        this.skipCache = skipCache;
    }

    public final int getAdCount() {
        return adCount;
    }

    public final void setViewCount(int count) {
        viewCount = count;
    }

    public final void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public final String getRouteKey() {
        return routeKey;
    }

    public final void setClickCount(int count) {
        clickCount = count;
    }

    public final void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final String getRouteName() {
        return routeName;
    }

    public final void setTier(int tier) {
        this.tier = tier;
    }

    public final void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public final void setPlacementCode(String placementCode) {
        this.placementCode = placementCode;
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setIdleTimeout(long idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getCookie() {
        return cookie;
    }

    public final void setDownloadCount(int count) {
        downloadCount = count;
    }

    public final void setLastFillTime(long lastFillTime) {
        this.lastFillTime = lastFillTime;
    }

    public final void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * bidType starts at 2, so this returns 2 until setBidType is called.
     */
    public final int getBidType() {
        return bidType;
    }

    public final void setDailyCap(int cap) {
        dailyCap = cap;
    }

    public final void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public final void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public final int getShowCount() {
        return showCount;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public final int getInstallCount() {
        return installCount;
    }

    public final void setBatchSize(int size) {
        batchSize = size;
    }

    public final void setClickInterval(long clickInterval) {
        this.clickInterval = clickInterval;
    }

    public final void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public final int getViewCount() {
        return viewCount;
    }

    public final void setConcurrency(int count) {
        concurrency = count;
    }

    public final void setInitTimeout(long initTimeout) {
        this.initTimeout = initTimeout;
    }

    public final void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public final int getClickCount() {
        return clickCount;
    }

    public final void setDeliveryCount(int count) {
        deliveryCount = count;
    }

    public final void setLastLoadTime(long lastLoadTime) {
        this.lastLoadTime = lastLoadTime;
    }

    public final void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    /**
     * 未配置（<= 0）时为 30000 毫秒
     */
    public final long getLoadTimeout() {
        // Example: the public loadTimeout left at 0 gives 30000; set to 8000 gives 8000; set to -5
        // gives 30000.
        long timeout = this.loadTimeout;
        return timeout <= 0L ? 30000L : timeout;
    }

    public final void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public final void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final int getTier() {
        return tier;
    }

    public final void setBidLimit(int bidLimit) {
        this.bidLimit = bidLimit;
    }

    public final void setFirstRequestTime(long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
    }

    public final void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setAdPoolSize(int adPoolSize) {
        this.adPoolSize = adPoolSize;
    }

    public final void setImpressionInterval(long impressionInterval) {
        this.impressionInterval = impressionInterval;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final int getDownloadCount() {
        return downloadCount;
    }

    /**
     * Counters such as requestCount, showCount and clickCount are replaced, not incremented. A
     * caller that counts must read, add and set again, and that sequence is not atomic.
     */
    public final void setRequestCount(int count) {
        requestCount = count;
    }

    public final void setMinTimeout(long minTimeout) {
        this.minTimeout = minTimeout;
    }

    public final void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }

    public final int getDailyCap() {
        return dailyCap;
    }

    public final void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public final void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public final void setReferer(String referer) {
        this.referer = referer;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setRetryInterval(long retryInterval) {
        this.retryInterval = retryInterval;
    }

    /**
     * 未配置（0）时为 1
     */
    public final int getBatchSize() {
        // Only exactly 0 is replaced. After setBatchSize(-2) this returns -2, whereas getMaxPages
        // would also replace a negative value.
        int size = batchSize;
        return size == 0 ? 1 : size;
    }

    public final void setBufferSize(int size) {
        bufferSize = size;
    }

    /**
     * 未配置（0）时为 1
     */
    public final int getConcurrency() {
        // Same rule as getBatchSize: an unset concurrency reads as 1, while 3 or -1 are returned
        // unchanged.
        int count = concurrency;
        return count == 0 ? 1 : count;
    }

    public final void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public final int getDeliveryCount() {
        return deliveryCount;
    }

    public final void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public final long getLastShowTime() {
        return lastShowTime;
    }

    public final void setSlotLevel(int slotLevel) {
        this.slotLevel = slotLevel;
    }

    public final int getBidCount() {
        return bidCount;
    }

    public final void setCacheLevel(int cacheLevel) {
        this.cacheLevel = cacheLevel;
    }

    public final int getBidLimit() {
        return bidLimit;
    }

    public final void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    /**
     * From here on, the methods are not final and keep no state. Getters return fixed values, and
     * setters drop their argument unless a subclass overrides them.
     */
    public int getEndTime() {
        return 0;
    }

    /**
     * The body is empty, so the argument is discarded and getEndTime still returns 0 afterwards.
     */
    public void setEndTime(int endTime) {
    }

    public int getClickMode() {
        return 0;
    }

    public int getMaterialClickMode() {
        return 0;
    }

    /**
     * Discards maxAge; no field in this class stores it.
     */
    public void setMaxAge(long maxAge) {
    }

    public int getIncentiveTaskType() {
        return 0;
    }

    public long getIncentiveTaskDelay() {
        return 0;
    }

    public int getVideoProgressThreshold() {
        return 0;
    }

    public int getLoadMode() {
        return 0;
    }

    /**
     * Returns false in the base class; any other answer comes from a subclass override.
     */
    public boolean shouldPreRender() {
        return false;
    }

    public int getTemplateImageSwitch() {
        return 0;
    }

    public int getTemplateStyle() {
        return 0;
    }

    public int getPreloadImageSwitch() {
        return 0;
    }

    /**
     * This and the other String hooks return null in the base class, so callers must handle null.
     */
    public String getPreloadImageUrl() {
        return null;
    }

    public int getCreativeType() {
        return 0;
    }

    public String getPreviewImageUrl() {
        return null;
    }

    public String getSubKind() {
        return null;
    }

    /**
     * Returns 0 in the base class; any other level comes from a subclass override.
     */
    public int getLevel() {
        return 0;
    }
}
