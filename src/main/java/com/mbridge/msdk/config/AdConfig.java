/*
 * Builds a configuration snapshot from a server JSON object and pushes some of its values into
 * shared process state. The static parse reads most fields with optInt, optLong, optString or
 * optBoolean. It swaps zero, negative or out-of-range readings for fixed defaults, runs some text
 * through CodecUtil.decode before use, and hands nested objects to StrategyConfig, ServerConfig,
 * TextConfig and the nested ListConfig. While parsing it also writes to ConfigCache, HostSettings,
 * ClickReporter.DEFAULT_TIMEOUT, SdkController, CommonConstants and a persistent store, so a parse
 * changes global state even if its result is dropped. rewriteUrl uses the config that
 * ConfigManager loads for the current key, not the instance at hand.
 */
package com.mbridge.msdk.config;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.click.report.ClickReporter;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.SdkController2;
import com.mbridge.msdk.foundation.entity.ConfigEntry;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.directory.PathConstants;
import com.mbridge.msdk.foundation.same.directory.PathUtils;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.storage.CacheStore;
import com.mbridge.msdk.foundation.tools.DeviceInfo;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.JsonArrayUtils;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.foundation.tools.ResourceIds;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.TextChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    /**
     * Mutable static, not a constant: it seeds defaultTimeout in every new instance and is parse's
     * fallback for that field. Changing it only affects instances created and parsed afterwards.
     */
    public static int DEFAULT_PORT = 1500;
    private long timeoutMillis;
    /**
     * Set only by parse, and only when at least one nonzero id survives; in that case the list
     * ends with an extra -1. Otherwise it stays null, so callers of getArrayList must handle null.
     */
    private ArrayList<Integer> arrayList;
    private ServerConfig fetcher;
    private TextConfig textConfig;
    /**
     * Keys map to the still-encoded values: parse decodes each value only to check it is
     * non-empty, then stores the original text. Stays null unless at least one entry qualifies.
     */
    private HashMap<String, String> urlRules;
    private String sdkKey;
    private int status;
    private String keyword;
    /**
     * Filled only when the delay key holds a nonzero value, because the host array is read inside
     * that branch. rewriteUrl reads this map from the config that ConfigManager loads.
     */
    private Map<String, String> hostRules;
    private boolean adultFlag;
    private JSONArray dataArray;
    private JSONObject rawJson;
    private long intervalSeconds;
    private long lastUpdate;
    private boolean verified;
    private String appVersionTwo;
    private int batchSize;
    private String appKeyThree;
    private String tokenPrefix;
    private int version;
    private int level;
    private int retryDelaySec;
    private int retryJitter;
    /**
     * parse turns a zero or missing reading into 3600 seconds, so after parse this is zero only if
     * set later through setCacheDuration.
     */
    private long cacheDuration;
    /**
     * parse maps zero to 7200 seconds, and getWindowSeconds also repairs any nonpositive value to
     * 7200 when it is read.
     */
    private long windowSeconds;
    private int cacheLimitTwo;
    private String cacheJson;
    private int maxCacheItems;
    private List<ConfigEntry> entityList;
    private long expireSeconds;
    private StrategyConfig listConfig;
    private String pkgName;
    /**
     * Null when the source text is empty or fails to parse; otherwise one ListConfig per JSON key.
     */
    private Map<String, ListConfig> ruleMap;
    private boolean authorized;
    private int configVersion;
    private boolean enableFlag = false;
    private JSONArray headersArray = new JSONArray();
    private JSONArray bodiesArray = new JSONArray();
    private String configId = "";
    private int loadCount = 0;
    private int maxBatch = 0;
    private int limitTypeValue = 2;
    private int pollCount = 0;
    private String hostName = "";
    private String pathName = "";
    private String rootUrl = "";
    private int limitType = 0;
    private int sortMode = 0;
    private int sampleMode = 1;
    private boolean skipFlag = false;
    private String baseUrl = "";
    private String altBaseUrl = "";
    private String fallbackUrl = "";
    private String fallbackPath = "";
    private String localPath = "";
    private String region = "";
    private String userAgent = "";
    private int timeout = 120;
    /**
     * These initial values come from HostSettings at construction, but parse overwrites both with
     * optString(..., ""), so a parsed config holds an empty string when the keys are absent.
     */
    private String sdkHost = HostSettings.getInstance().defaultSdkHost;
    private String sdkPath = HostSettings.getInstance().defaultSdkPath;
    private int defaultTimeout = AdConfig.DEFAULT_PORT;
    private int reportMode = 0;
    /**
     * The 24-hour initializer holds only for an unparsed instance; parse uses optLong without a
     * fallback, so a missing key leaves 0.
     */
    private long cacheTime = 24L * 60L * 60L;
    private int requestCount = 0;
    private int retryCount = 3;
    private boolean autoReport = true;
    private int poolSize = 0;
    private boolean secureFlag = false;
    private boolean compressOne = false;
    private int priority = 0;
    private int minCount = 0;
    private String sdkKeyValue = ReflectHelper.decodeString("");
    private int pingInterval = 30;
    private int port = 9377;
    private int bufferSize = 0;
    private int maxAttempts = 5;
    private int retryLimitValue = 1;
    /**
     * Eight seconds in milliseconds (8 * 1000 = 8000); parse uses the same value as its fallback.
     */
    private int requestTimeoutMs = 8 * 1000;
    private String pendingKey = "";
    private int listSize = 10;
    private int ttl = 2 * 60;
    private String appVersion = "";
    private String appName = "";
    private String appKeyOne = "";
    private String appKeyTwo = "";
    /**
     * Starts empty and only grows: parse appends each id whose flag is true, and containsId
     * searches it. Duplicate ids are appended again, not merged.
     */
    private List<Integer> allowedIds = new ArrayList<>();
    private int cacheLimitValue = 3;
    private int maxFrequency = 0;
    private int errorRetry = 3;
    private int errorCount = 0;
    private int pageLimit = 10;
    private int interval = 600;
    private int sessionWindow = 0;
    private String extraInfo = "";
    private int connectTimeout = 8 * 1000;
    private int sampleModeValue = 1;
    /**
     * Held in seconds; getDelayMillis multiplies by 1000 and getStartDelaySeconds narrows it to
     * int.
     */
    private long delaySeconds = 10L;
    private int errorRetryValue = 3;
    private int reportLevel = 1;
    private int reportInterval = 1;
    private int uploadLimit = 1;
    private int uploadCount = 1;
    private String appIdThree = "";
    private int pageSize = 1300;
    private int minCountValue = 0;
    private int flushMode = 0;
    private long cacheDurationValue = 60L * 60L;
    private String cacheJsonValue = "";

    /**
     * Returns null only for a null argument. The instance is created at the top of the try, so an
     * exception that reaches the outer catch returns a partly filled object, with later fields
     * still at their initializer values. Inner try blocks keep some failures local: a bad entry
     * list, URL rule text, port value or persistence step abandons only that block.
     */
    public static AdConfig parse(JSONObject json) {
        AdConfig result = null;
        if (json != null) {
            try {
                result = new AdConfig();
                AdConfig adConfig = result;
                // Keeps the caller's JSONObject itself, so later changes to that object show
                // through getRawJson.
                adConfig.rawJson = json;
                adConfig.pkgName = json.optString(ReflectHelper.decodeString(""));
                adConfig.tokenPrefix = json.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                adConfig.configVersion = json.optInt(ReflectHelper.decodeString(""));
                adConfig.cacheTime = json.optLong(ReflectHelper.decodeString(""));
                adConfig.timeoutMillis = json.optLong(ReflectHelper.decodeString(""));
                adConfig.authorized = json.optBoolean(ReflectHelper.decodeString(""));
                adConfig.expireSeconds = json.optLong(ReflectHelper.decodeString(""));
                // The key is read twice, first to test for zero. Example: missing key gives 0, so
                // the field becomes 3600; a value of 7200 is kept.
                adConfig.cacheDuration = json.optLong(ReflectHelper.decodeString("")) == 0 ? 60L * 60L : json.optLong(ReflectHelper.decodeString(""));
                adConfig.adultFlag = json.optBoolean(ReflectHelper.decodeString(""));
                adConfig.lastUpdate = json.optLong(ReflectHelper.decodeString(""));
                adConfig.verified = json.optBoolean(ReflectHelper.decodeString(""));
                adConfig.retryDelaySec = json.optInt(ReflectHelper.decodeString(""));
                adConfig.retryJitter = json.optInt(ReflectHelper.decodeString(""));
                // The fallback 1 applies only when the key is absent or not numeric; an explicit 0
                // is kept.
                adConfig.status = json.optInt(ReflectHelper.decodeString(""), 1);
                // level is read again below with a fallback of 100; that later read decides the
                // value that remains.
                adConfig.level = json.optInt(ReflectHelper.decodeString(""));
                // Same zero test as cacheDuration, but with a fallback of 2 hours: 0 becomes 7200,
                // 600 stays 600.
                adConfig.windowSeconds = json.optLong(ReflectHelper.decodeString("")) == 0 ? 60L * 60L * 2L : json.optLong(ReflectHelper.decodeString(""));
                adConfig.level = json.optInt(ReflectHelper.decodeString(""), 100);
                adConfig.version = json.optInt(ReflectHelper.decodeString(""), 1);
                // Fallback is 30 minutes in seconds (60 * 30 = 1800); unlike the fields above, an
                // explicit 0 is kept.
                adConfig.intervalSeconds = json.optLong(ReflectHelper.decodeString(""), 60L * 30L);
                adConfig.uploadLimit = json.optInt(ReflectHelper.decodeString(""), 1);
                adConfig.uploadCount = json.optInt(ReflectHelper.decodeString(""), 1);
                adConfig.reportInterval = json.optInt(ReflectHelper.decodeString(""), 1);
                adConfig.sessionWindow = json.optInt(ReflectHelper.decodeString(""), 0);
                adConfig.reportLevel = json.optInt(ReflectHelper.decodeString(""), 1);
                // A missing priority yields -1, different from the field initializer of 0 used
                // when parse is not run.
                adConfig.priority = json.optInt(ReflectHelper.decodeString(""), -1);
                adConfig.keyword = json.optString(ReflectHelper.decodeString(""));
                // Each array element is read as a string and parsed as its own JSON object, not
                // taken as a nested object. entityList is assigned only after the whole loop, so
                // one element that fails to parse leaves entityList null rather than partly
                // filled.
                try {
                    List<ConfigEntry> list = null;
                    JSONArray entryArray = json.optJSONArray(ReflectHelper.decodeString(""));
                    // An absent or empty array leaves list null, so entityList stays null instead
                    // of becoming an empty list.
                    if (entryArray != null && entryArray.length() > 0) {
                        list = new ArrayList<>();
                        for (int i = 0; i < entryArray.length(); i++) {
                            String entryText = entryArray.optString(i);
                            // Elements that TextChecker rejects are skipped without aborting the
                            // loop, so the list can hold fewer entries than the array.
                            if (TextChecker.isValid(entryText)) {
                                JSONObject entryJson = new JSONObject(entryText);
                                ConfigEntry entry = new ConfigEntry(entryJson.optInt(ReflectHelper.decodeString("")), entryJson.optString(ReflectHelper.decodeString("")));
                                list.add(entry);
                            }
                        }
                    }
                    if (list != null) {
                        adConfig.entityList = list;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fallback is 72 hours in seconds: 72 * 60 * 60 = 259200.
                adConfig.maxCacheItems = json.optInt(ReflectHelper.decodeString(""), 72 * 60 * 60);
                adConfig.localPath = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.fallbackUrl = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.fallbackPath = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.altBaseUrl = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.baseUrl = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.hostName = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.pathName = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.rootUrl = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.appKeyOne = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.appKeyTwo = json.optString(ReflectHelper.decodeString(""), "");
                // parseRuleMap returns null for an empty string, so a missing key leaves ruleMap
                // null.
                adConfig.ruleMap = parseRuleMap(json.optString(ReflectHelper.decodeString(""), ""));
                adConfig.sortMode = json.optInt(ReflectHelper.decodeString(""), 0);
                adConfig.minCount = json.optInt(ReflectHelper.decodeString(""), 0);
                // Fallback 2 * 60 = 120, matching the field initializer.
                adConfig.ttl = json.optInt(ReflectHelper.decodeString(""), 2 * 60);
                adConfig.configId = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.extraInfo = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.sdkKeyValue = json.optString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                adConfig.appName = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.appVersion = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.maxFrequency = json.optInt(ReflectHelper.decodeString(""), 0);
                adConfig.errorCount = json.optInt(ReflectHelper.decodeString(""), 0);
                adConfig.errorRetry = json.optInt(ReflectHelper.decodeString(""), 3);
                adConfig.interval = json.optInt(ReflectHelper.decodeString(""), 600);
                adConfig.pageLimit = json.optInt(ReflectHelper.decodeString(""), 10);
                // The raw text is kept in cacheJson, and its decoded form goes to the ConfigCache
                // singleton when non-empty. That update happens during parse, before the caller
                // gets the result.
                String cacheJsonText = json.optString(ReflectHelper.decodeString(""));
                adConfig.cacheJson = cacheJsonText;
                if (!TextUtils.isEmpty(cacheJsonText)) {
                    ConfigCache.Holder.getInstance().update(CodecUtil.decode(cacheJsonText));
                }
                // appName and appVersion are read here a second time with the same fallback; these
                // later reads are what the fields end up holding.
                adConfig.appName = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.appVersion = json.optString(ReflectHelper.decodeString(""), "");
                // A zero or missing delay becomes 10 seconds and also skips host-rule parsing, so
                // such a config has hostRules null and rewriteUrl returns an empty string for it.
                long delay = json.optLong(ReflectHelper.decodeString(""));
                if (delay == 0) {
                    adConfig.delaySeconds = 10L;
                } else {
                    adConfig.delaySeconds = delay;
                    JSONArray hostArray = json.optJSONArray(ReflectHelper.decodeString(""));
                    if (hostArray != null && hostArray.length() > 0) {
                        HashMap hostMap = new HashMap();
                        // Elements are expected to be objects; optJSONObject yields null for
                        // anything else, and the exception from using it ends parse in the outer
                        // catch. Later entries with the same key replace earlier ones in the map.
                        for (int i = 0; i < hostArray.length(); i++) {
                            JSONObject hostJson = hostArray.optJSONObject(i);
                            hostMap.put(hostJson.optString(ReflectHelper.decodeString("")), hostJson.optString(ReflectHelper.decodeString("")));
                        }
                        adConfig.hostRules = hostMap;
                    }
                }
                adConfig.appKeyThree = json.optString(ReflectHelper.decodeString(""));
                adConfig.appVersionTwo = json.optString(ReflectHelper.decodeString(""));
                int limitTypeRaw = json.optInt(ReflectHelper.decodeString(""), 0);
                // Only 0, 1 and 2 are accepted; anything else becomes 0. Example: 3 becomes 0, -1
                // becomes 0, 2 stays 2.
                adConfig.limitType = limitTypeRaw > 2 || limitTypeRaw < 0 ? 0 : limitTypeRaw;
                adConfig.enableFlag = json.optBoolean(ReflectHelper.decodeString(""), false);
                adConfig.timeout = json.optInt(ReflectHelper.decodeString(""), 120);
                JSONArray idArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (idArray != null && idArray.length() > 0) {
                    ArrayList arrayList = new ArrayList();
                    // Zeros are dropped, and the list is published only if something remains, with
                    // -1 appended at the end. Example: [5, 0, 7] becomes [5, 7, -1]; [0, 0] leaves
                    // arrayList null.
                    for (int i = 0; i < idArray.length(); i++) {
                        int id = idArray.optInt(i);
                        if (id != 0) {
                            arrayList.add(id);
                        }
                    }
                    if (arrayList.size() > 0) {
                        arrayList.add(-1);
                        adConfig.arrayList = arrayList;
                    }
                }
                // The outer text is decoded and parsed as a JSON object whose values are
                // themselves encoded. Any exception is logged and urlRules stays null, because the
                // map is assigned only after the loop.
                String urlRulesText = json.optString(ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(urlRulesText)) {
                    try {
                        String decodedRules = CodecUtil.decode(urlRulesText);
                        JSONObject rulesJson = new JSONObject(decodedRules);
                        Iterator<String> it = rulesJson.keys();
                        HashMap rulesMap = new HashMap();
                        while (it.hasNext()) {
                            String next = it.next();
                            // Empty keys and values are skipped, and a value whose decoding is
                            // empty is also dropped, though the kept value is the original encoded
                            // text.
                            if (!TextUtils.isEmpty(next) && !TextUtils.isEmpty(rulesJson.optString(next))) {
                                String decodedValue = CodecUtil.decode(rulesJson.optString(next));
                                if (!TextUtils.isEmpty(decodedValue)) {
                                    rulesMap.put(next, rulesJson.optString(next));
                                }
                            }
                        }
                        if (rulesMap.size() > 0) {
                            adConfig.urlRules = rulesMap;
                        }
                    } catch (Exception e) {
                        SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
                    }
                }
                // Each element is an object mapping numeric-string ids to booleans; only ids with
                // true values are added. Example: an object with key 12 set to true and key 13 set
                // to false adds 12. getJSONObject, getBoolean and parseInt throw on other shapes,
                // and with no inner try that failure ends parse.
                JSONArray flagArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (flagArray != null && flagArray.length() > 0) {
                    for (int i = 0; i < flagArray.length(); i++) {
                        JSONObject flagJson = flagArray.getJSONObject(i);
                        Iterator<String> keys = flagJson.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (!TextUtils.isEmpty(key) && flagJson.getBoolean(key)) {
                                int id = Integer.parseInt(key);
                                adConfig.allowedIds.add(id);
                            }
                        }
                    }
                }
                // One try covers the assignments below in order, so a failure in a later step
                // keeps the fields already assigned and skips the rest.
                try {
                    int pingValue = json.optInt(ReflectHelper.decodeString(""), 30);
                    int attemptsValue = json.optInt(ReflectHelper.decodeString(""), 5);
                    int bufferValue = json.optInt(ReflectHelper.decodeString(""), 0);
                    int retryLimit = json.optInt(ReflectHelper.decodeString(""), 1);
                    adConfig.maxAttempts = attemptsValue;
                    adConfig.pingInterval = pingValue;
                    adConfig.bufferSize = bufferValue;
                    adConfig.retryLimitValue = retryLimit;
                    JSONArray headers = json.optJSONArray(ReflectHelper.decodeString(""));
                    // A missing array is replaced by a one-element default, so getHeaders does not
                    // return null after parse.
                    if (headers == null) {
                        headers = new JSONArray();
                        headers.put(ReflectHelper.decodeString(""));
                    }
                    adConfig.headersArray = headers;
                    JSONArray bodies = json.optJSONArray(ReflectHelper.decodeString(""));
                    // Same pattern as headers, with a four-element default for getBodies.
                    if (bodies == null) {
                        bodies = new JSONArray();
                        bodies.put(ReflectHelper.decodeString(""));
                        bodies.put(ReflectHelper.decodeString(""));
                        bodies.put(ReflectHelper.decodeString(""));
                        bodies.put(ReflectHelper.decodeString(""));
                    }
                    adConfig.bodiesArray = bodies;
                    adConfig.minCountValue = json.optInt(ReflectHelper.decodeString(""));
                    adConfig.connectTimeout = json.optInt(ReflectHelper.decodeString(""), 8 * 1000);
                    adConfig.requestTimeoutMs = json.optInt(ReflectHelper.decodeString(""), 8 * 1000);
                    adConfig.pageSize = json.optInt(ReflectHelper.decodeString(""), 1300);
                    // The parsed value is also copied into the static
                    // ClickReporter.DEFAULT_TIMEOUT, so it affects every later click report in the
                    // process, not just this instance.
                    adConfig.defaultTimeout = json.optInt(ReflectHelper.decodeString(""), AdConfig.DEFAULT_PORT);
                    ClickReporter.DEFAULT_TIMEOUT = adConfig.defaultTimeout;
                    // Text that does not decode to an integer throws here; because this is the
                    // last step of the block, the swallowed exception leaves port at 9377 and the
                    // earlier assignments in place.
                    int parsedPort = Integer.parseInt(CodecUtil.decode(json.optString(ReflectHelper.decodeString(""))));
                    // Accepts 1 through 65534, so 0 and 65535 are both rejected. An accepted port
                    // is written to HostSettings as both defaultPort and tcpPort.
                    if (parsedPort > 0 && parsedPort < 65535) {
                        adConfig.port = parsedPort;
                        HostSettings.getInstance().defaultPort = parsedPort;
                        HostSettings.getInstance().tcpPort = parsedPort;
                    }
                } catch (Exception e) {
                }
                adConfig.flushMode = json.optInt(ReflectHelper.decodeString(""), 0);
                // A missing key replaces the HostSettings-derived initializers with an empty
                // string.
                adConfig.sdkHost = json.optString(ReflectHelper.decodeString(""), "");
                adConfig.sdkPath = json.optString(ReflectHelper.decodeString(""), "");
                try {
                    int cacheLimit = json.optInt(ReflectHelper.decodeString(""), 3);
                    // compressOne is true only for exactly 1; autoReport defaults to true and is
                    // true only for 1. Example: a value of 2 gives compressOne false and
                    // autoReport false.
                    boolean compress = json.optInt(ReflectHelper.decodeString(""), 0) == 1;
                    boolean report = json.optInt(ReflectHelper.decodeString(""), 1) == 1;
                    adConfig.cacheLimitValue = cacheLimit;
                    adConfig.compressOne = compress;
                    adConfig.autoReport = report;
                } catch (Exception e) {
                    SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
                }
                adConfig.reportMode = json.optInt(ReflectHelper.decodeString(""), 0);
                // The sub-object may be null; TextConfig.parse then falls back to resource strings
                // for every value.
                adConfig.textConfig = TextConfig.parse(json.optJSONObject(ReflectHelper.decodeString("")));
                try {
                    // Each fallback comes from CommonConstants. The three counts reject zero and
                    // negatives, while limitTypeValue rejects only negatives, so an explicit 0 is
                    // kept there.
                    int loadValue = json.optInt(ReflectHelper.decodeString(""), CommonConstants.DEFAULT_LOAD_COUNT);
                    int batchValue = json.optInt(ReflectHelper.decodeString(""), CommonConstants.DEFAULT_MAX_BATCH);
                    int pollValue = json.optInt(ReflectHelper.decodeString(""), CommonConstants.DEFAULT_POLL_COUNT);
                    int limitValue = json.optInt(ReflectHelper.decodeString(""), CommonConstants.DEFAULT_LIMIT_TYPE_VALUE);
                    adConfig.loadCount = loadValue <= 0 ? CommonConstants.DEFAULT_LOAD_COUNT : loadValue;
                    adConfig.maxBatch = batchValue <= 0 ? CommonConstants.DEFAULT_MAX_BATCH : batchValue;
                    adConfig.pollCount = pollValue <= 0 ? CommonConstants.DEFAULT_POLL_COUNT : pollValue;
                    adConfig.limitTypeValue = limitValue < 0 ? CommonConstants.DEFAULT_LIMIT_TYPE_VALUE : limitValue;
                    int batchSizeValue = json.optInt(ReflectHelper.decodeString(""), 10);
                    // Zero or negative batch size becomes 10; for example -5 gives 10 and 25 stays
                    // 25.
                    adConfig.batchSize = batchSizeValue <= 0 ? 10 : batchSizeValue;
                    // setListSize ignores values of 0 or less, so listSize keeps its previous
                    // value, 10 on a fresh instance.
                    adConfig.setListSize(json.optInt(ReflectHelper.decodeString(""), 10));
                    adConfig.errorRetryValue = json.optInt(ReflectHelper.decodeString(""), 3);
                    adConfig.retryCount = json.optInt(ReflectHelper.decodeString(""), 3);
                    int requests = json.optInt(ReflectHelper.decodeString(""));
                    adConfig.requestCount = requests;
                    // The count is also pushed to the HostSettings singleton, which other
                    // components read without going through this config.
                    HostSettings.getInstance().setRequestCount(requests);
                    adConfig.cacheDurationValue = json.optLong(ReflectHelper.decodeString(""), 3600);
                    adConfig.cacheJsonValue = json.optString(ReflectHelper.decodeString(""), "");
                    adConfig.cacheLimitTwo = json.optInt(ReflectHelper.decodeString(""), 0);
                } catch (Exception e) {
                }
                try {
                    // Holds a separate value from sdkKeyValue; getSdkKey returns sdkKeyValue, not
                    // this field.
                    adConfig.sdkKey = json.optString(ReflectHelper.decodeString(""), "");
                } catch (Exception e) {
                }
                adConfig.sampleModeValue = json.optInt(ReflectHelper.decodeString(""), 1);
                adConfig.appIdThree = json.optString(ReflectHelper.decodeString(""), "");
                try {
                    // Any nonzero number sets skipFlag; 0 or a missing key clears it.
                    adConfig.skipFlag = json.optInt(ReflectHelper.decodeString(""), 0) != 0;
                } catch (Exception e) {
                    adConfig.skipFlag = false;
                }
                // Applied to SdkController only when it holds no pending key yet, so the first
                // non-empty value set in the process stays there even if later configs carry
                // another.
                String pendingKeyText = json.optString(ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(pendingKeyText)) {
                    adConfig.pendingKey = pendingKeyText;
                    if (TextUtils.isEmpty(SdkController.getInstance().getPendingKey())) {
                        SdkController.getInstance().setPendingKey(adConfig.pendingKey);
                    }
                }
                adConfig.dataArray = json.optJSONArray(ReflectHelper.decodeString(""));
                try {
                    adConfig.sampleMode = json.optInt(ReflectHelper.decodeString(""), 1);
                } catch (Exception e) {
                    adConfig.sampleMode = 1;
                }
                try {
                    // Unlike most flags here, a missing key reads as 1, so secureFlag defaults to
                    // true.
                    adConfig.secureFlag = json.optInt(ReflectHelper.decodeString(""), 1) != 0;
                } catch (Exception e) {
                    adConfig.secureFlag = true;
                }
                try {
                    // The singleton is obtained before the store is built, so its setup runs
                    // first.
                    SdkController2.getInstance();
                    FastKV kv = null;
                    try {
                        // Building the store at the config path may fail; kv then stays null and
                        // the shared-preferences branch below is used.
                        kv = new FastKV.Builder(PathUtils.getPath(PathConstants.CONFIG), CodecUtil.decode(ReflectHelper.decodeString(""))).build();
                    } catch (Exception e) {
                    }
                    // Values are persisted to the key-value store when available, otherwise to shared preferences.
                    if (kv != null) {
                        try {
                            Context context = SdkController.getInstance().getContext();
                            // Nothing is stored without a context, and the CommonConstants values
                            // are then left unchanged too.
                            if (context != null) {
                                String primaryValue = json.optString(ReflectHelper.decodeString(""));
                                // A value is written only when non-empty and different from the
                                // one held in CommonConstants, so re-parsing the same config
                                // writes nothing. The static is updated first, then CacheStore,
                                // then the store.
                                if (!TextUtils.isEmpty(primaryValue) && !TextUtils.equals(CommonConstants.savedPrimaryValue, primaryValue)) {
                                    CommonConstants.savedPrimaryValue = primaryValue;
                                    CacheStore.getInstance().putString(ReflectHelper.decodeString(""), CommonConstants.savedPrimaryValue);
                                    try {
                                        // A failure here is swallowed, yet CommonConstants and
                                        // CacheStore already hold the new value, so later parses
                                        // with the same value will not retry the write.
                                        kv.putString(CodecUtil.decode(ReflectHelper.decodeString("")), CommonConstants.savedPrimaryValue);
                                    } catch (Exception e) {
                                    }
                                }
                                String secondaryValue = json.optString(ReflectHelper.decodeString(""));
                                // Same change test and write order as the primary value, kept
                                // independently: one can change while the other is skipped.
                                if (!TextUtils.isEmpty(secondaryValue) && !TextUtils.equals(CommonConstants.savedSecondaryValue, secondaryValue)) {
                                    CommonConstants.savedSecondaryValue = secondaryValue;
                                    CacheStore.getInstance().putString(ReflectHelper.decodeString(""), CommonConstants.savedSecondaryValue);
                                    try {
                                        kv.putString(CodecUtil.decode(ReflectHelper.decodeString("")), CommonConstants.savedSecondaryValue);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            Context context = SdkController.getInstance().getContext();
                            if (context != null) {
                                String primaryValue = json.optString(ReflectHelper.decodeString(""));
                                if (!TextUtils.isEmpty(primaryValue) && !TextUtils.equals(CommonConstants.savedPrimaryValue, primaryValue)) {
                                    CommonConstants.savedPrimaryValue = primaryValue;
                                    CacheStore.getInstance().putString(ReflectHelper.decodeString(""), CommonConstants.savedPrimaryValue);
                                    // Mode 0 is Context.MODE_PRIVATE; apply() commits
                                    // asynchronously, so the value may not be on disk when parse
                                    // returns.
                                    SharedPreferences sharedPreferences = context.getSharedPreferences(CodecUtil.decode(ReflectHelper.decodeString("")), 0);
                                    if (sharedPreferences != null) {
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString(CodecUtil.decode(ReflectHelper.decodeString("")), CommonConstants.savedPrimaryValue);
                                        edit.apply();
                                    }
                                }
                                String secondaryValue = json.optString(ReflectHelper.decodeString(""));
                                if (!TextUtils.isEmpty(secondaryValue) && !TextUtils.equals(CommonConstants.savedSecondaryValue, secondaryValue)) {
                                    CommonConstants.savedSecondaryValue = secondaryValue;
                                    CacheStore.getInstance().putString(ReflectHelper.decodeString(""), CommonConstants.savedSecondaryValue);
                                    // Reopens the preferences file for the secondary value and
                                    // writes it with the same change test as the primary one.
                                    SharedPreferences sharedPreferences2 = context.getSharedPreferences(CodecUtil.decode(ReflectHelper.decodeString("")), 0);
                                    if (sharedPreferences2 != null) {
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString(CodecUtil.decode(ReflectHelper.decodeString("")), CommonConstants.savedSecondaryValue);
                                        edit2.apply();
                                    }
                                }
                            }
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The text is decoded before StrategyConfig parses it; an empty or missing key
                // leaves listConfig null.
                String strategyText = json.optString(ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(strategyText)) {
                    adConfig.listConfig = StrategyConfig.fromJson(CodecUtil.decode(strategyText));
                }
                // Same decode-then-parse step as the strategy config; fetcher stays null when the
                // key is empty or missing.
                String serverText = json.optString(ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(serverText)) {
                    adConfig.fetcher = ServerConfig.fromJson(CodecUtil.decode(serverText));
                }
            } catch (Exception e) {
                // Reached by any exception not caught inside; result still points at the partly
                // filled instance and is returned.
                e.printStackTrace();
            }
        }
        return result;
    }

    // Returns the replacement for the first host rule whose key occurs in the URL's host.
    public static String rewriteUrl(Context context, String url) {
        // "First" means first in HashMap iteration order, not source order, and a match is any key
        // that is a substring of the host, so when several keys match, which one applies is not
        // defined. A missing config, missing rules, a URL without a host, or no match yields an
        // empty string.
        String result = "";
        try {
            // Looks up the config stored by ConfigManager under SdkController's config key, so a
            // freshly parsed but not stored AdConfig has no effect here.
            AdConfig localCache = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getConfigKey());
            if (localCache != null) {
                if (localCache.hostRules != null) {
                    String host = Uri.parse(url).getHost();
                    Iterator<Map.Entry<String, String>> iterator = localCache.hostRules.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next().getKey();
                        if (!TextUtils.isEmpty(host) && host.contains(key)) {
                            String mappedHost = localCache.hostRules.get(key);
                            // A matched key with an empty value ends the search at once with an
                            // empty string; other keys are not tried.
                            if (TextUtils.isEmpty(mappedHost)) {
                                return "";
                            }
                            // The placeholder token in the mapped value is replaced with
                            // DeviceInfo.getPlaceholderValue(), and the loop stops at this match.
                            result = mappedHost.replace(ReflectHelper.decodeString(""), DeviceInfo.getPlaceholderValue());
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * Returns null for empty text or any parse failure, discarding the whole map rather than
     * keeping the keys read so far. Stack traces are printed only when MBridgeConstans.DEBUG is
     * set.
     */
    private static Map<String, ListConfig> parseRuleMap(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            HashMap<String, ListConfig> hashMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject(text);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String keyName = iterator.next();
                // Every key gets a ListConfig, even when its value is not an object; that instance
                // then has all four lists null.
                ListConfig instance = new ListConfig();
                JSONObject ruleJson = jsonObject.optJSONObject(keyName);
                if (ruleJson != null) {
                    instance.parse(ruleJson);
                }
                hashMap.put(keyName, instance);
            }
            return hashMap;
        } catch (JSONException e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            if (MBridgeConstans.DEBUG) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Seconds-like value read in parse with a fallback of 120.
     */
    public final int getTimeout() {
        return timeout;
    }

    public final String getSdkHost() {
        return sdkHost;
    }

    public final String getSdkPath() {
        return sdkPath;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    public final ArrayList<Integer> getArrayList() {
        return arrayList;
    }

    public final ServerConfig getFetcher() {
        return fetcher;
    }

    public final TextConfig getTextConfig() {
        return textConfig;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final HashMap<String, String> getUrlRules() {
        return urlRules;
    }

    public final int getPoolSize() {
        return poolSize;
    }

    public final int getStatus() {
        return status;
    }

    public final int getPriority() {
        return priority;
    }

    /**
     * Returns the live array, so changes by the caller alter this config's headers.
     */
    public final JSONArray getHeaders() {
        return headersArray;
    }

    public final JSONArray getBodies() {
        return bodiesArray;
    }

    /**
     * Returns sdkKeyValue, the value read in parse with its own fallback, not the sdkKey field
     * that setSdkKey changes.
     */
    public final String getSdkKey() {
        return sdkKeyValue;
    }

    public final int getRetryLimitValue() {
        return retryLimitValue;
    }

    public final int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final int getTtl() {
        return ttl;
    }

    public final String getAppKeyThree() {
        return appKeyThree;
    }

    public final String getTokenPrefix() {
        return tokenPrefix;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getAppName() {
        return appName;
    }

    public final int getVersion() {
        return version;
    }

    public final int getLevel() {
        return level;
    }

    public final int getCacheLimitTwo() {
        return cacheLimitTwo;
    }

    /**
     * Plain setter with no range check; parse reads this field with a fallback of 0.
     */
    public final void setCacheLimitTwo(int cacheLimitTwo) {
        this.cacheLimitTwo = cacheLimitTwo;
    }

    public final void setCacheDurationValue(long cacheDurationValue) {
        this.cacheDurationValue = cacheDurationValue;
    }

    public final void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public final void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getMinCountValue() {
        return minCountValue;
    }

    public final int getFlushMode() {
        return flushMode;
    }

    public final boolean isAutoReport() {
        return autoReport;
    }

    public final boolean isAuthorized() {
        return authorized;
    }

    public final boolean isSkipFlag() {
        return skipFlag;
    }

    public final boolean isSecureFlag() {
        return secureFlag;
    }

    public final boolean isEnableFlag() {
        return enableFlag;
    }

    public final boolean isCompressOne() {
        return compressOne;
    }

    public final boolean isAdultFlag() {
        return adultFlag;
    }

    public final boolean isVerified() {
        return verified;
    }

    // Falls back to locale-dependent defaults when any of these values is missing.
    public final void applyLocaleDefaults() {
        // The JVM default locale decides which of the two sets of values is used; a locale without
        // a language takes the else branch.
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(fallbackUrl) || TextUtils.isEmpty(fallbackPath) || TextUtils.isEmpty(altBaseUrl)) {
            if (!TextUtils.isEmpty(language) && language.equals(ReflectHelper.decodeString(""))) {
                localPath = ReflectHelper.decodeString("");
                fallbackUrl = ReflectHelper.decodeString("");
                fallbackPath = ReflectHelper.decodeString("");
                altBaseUrl = ReflectHelper.decodeString("");
            } else {
                localPath = ReflectHelper.decodeString("");
                fallbackUrl = ReflectHelper.decodeString("");
                fallbackPath = ReflectHelper.decodeString("");
                altBaseUrl = ReflectHelper.decodeString("");
            }
        }
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(fallbackUrl) || TextUtils.isEmpty(fallbackPath) || TextUtils.isEmpty(baseUrl)) {
            if (!TextUtils.isEmpty(language) && language.equals(ReflectHelper.decodeString(""))) {
                localPath = ReflectHelper.decodeString("");
                fallbackUrl = ReflectHelper.decodeString("");
                fallbackPath = ReflectHelper.decodeString("");
                baseUrl = ReflectHelper.decodeString("");
            } else {
                localPath = ReflectHelper.decodeString("");
                fallbackUrl = ReflectHelper.decodeString("");
                fallbackPath = ReflectHelper.decodeString("");
                baseUrl = ReflectHelper.decodeString("");
            }
        }
    }

    public final int getRetryDelaySec() {
        return retryDelaySec;
    }

    public final int getRetryJitter() {
        return retryJitter;
    }

    public final long getCacheDuration() {
        return cacheDuration;
    }

    /**
     * Reading also writes: a nonpositive value is replaced by 7200 and kept. Example: after
     * setWindowSeconds(0), the next read returns 7200 and the field holds 7200 from then on.
     */
    public final long getWindowSeconds() {
        if (windowSeconds <= 0) {
            windowSeconds = 60L * 60L * 2L;
        }
        return windowSeconds;
    }

    public final int getCacheLimitValue() {
        return cacheLimitValue;
    }

    public final int getMaxFrequency() {
        return maxFrequency;
    }

    public final int getErrorRetry() {
        return errorRetry;
    }

    public final int getErrorCount() {
        return errorCount;
    }

    public final int getPageLimit() {
        return pageLimit;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getSessionWindow() {
        return sessionWindow;
    }

    public final JSONArray getDataArray() {
        return dataArray;
    }

    public final JSONObject getRawJson() {
        return rawJson;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final long getIntervalSeconds() {
        return intervalSeconds;
    }

    public final int getConnectTimeout() {
        return connectTimeout;
    }

    public final int getSampleModeValue() {
        return sampleModeValue;
    }

    /**
     * Converts the stored seconds; for example the default 10 gives 10000 milliseconds.
     */
    public final long getDelayMillis() {
        return delaySeconds * 1000L;
    }

    public final int getErrorRetryValue() {
        return errorRetryValue;
    }

    public final long getLastUpdate() {
        return lastUpdate;
    }

    public final int getReportLevel() {
        return reportLevel;
    }

    public final int getReportInterval() {
        return reportInterval;
    }

    public final int getUploadLimit() {
        return uploadLimit;
    }

    public final int getUploadCount() {
        return uploadCount;
    }

    public final String getAppIdThree() {
        return appIdThree;
    }

    public final String getAppVersionTwo() {
        return appVersionTwo;
    }

    public final String getCacheJsonValue() {
        return cacheJsonValue;
    }

    /**
     * Plain setter; unlike parse, it does not replace zero or negative values with the
     * CommonConstants default.
     */
    public final void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public final void setExpireSeconds(long expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public final void setTokenPrefix(String tokenPrefix) {
        this.tokenPrefix = tokenPrefix;
    }

    public final void setSkipFlag(boolean skipFlag) {
        this.skipFlag = skipFlag;
    }

    public final long getCacheDurationValue() {
        return cacheDurationValue;
    }

    public final void setMaxBatch(int maxBatch) {
        this.maxBatch = maxBatch;
    }

    public final void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setSecureFlag(boolean secureFlag) {
        this.secureFlag = secureFlag;
    }

    public final String getConfigId() {
        return configId;
    }

    public final void setLimitTypeValue(int limitTypeValue) {
        this.limitTypeValue = limitTypeValue;
    }

    /**
     * Plain setter; a nonpositive value set here is corrected later by getWindowSeconds when read.
     */
    public final void setWindowSeconds(long windowSeconds) {
        this.windowSeconds = windowSeconds;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public final int getLoadCount() {
        return loadCount;
    }

    public final void setPollCount(int pollCount) {
        this.pollCount = pollCount;
    }

    public final void setIntervalSeconds(long intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public final void setAdultFlag(boolean adultFlag) {
        this.adultFlag = adultFlag;
    }

    public final int getMaxBatch() {
        return maxBatch;
    }

    public final void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public final void setDelaySeconds(long delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    public final int getLimitTypeValue() {
        return limitTypeValue;
    }

    public final void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public final int getPollCount() {
        return pollCount;
    }

    public final void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public final String getHostName() {
        return hostName;
    }

    public final void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public final String getPathName() {
        return pathName;
    }

    public final void setSampleMode(int sampleMode) {
        this.sampleMode = sampleMode;
    }

    public final String getRootUrl() {
        return rootUrl;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final int getMaxCacheItems() {
        return maxCacheItems;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getLimitType() {
        return limitType;
    }

    public final void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public final List<ConfigEntry> getEntityList() {
        return entityList;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getSortMode() {
        return sortMode;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final long getExpireSeconds() {
        return expireSeconds;
    }

    /**
     * Values of 0 or less are ignored and the previous size is kept; for example setListSize(0)
     * after setListSize(20) leaves 20.
     */
    public final void setListSize(int listSize) {
        if (listSize > 0) {
            this.listSize = listSize;
        }
    }

    public final StrategyConfig getListConfig() {
        return listConfig;
    }

    public final void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public final Map<String, ListConfig> getRuleMap() {
        return ruleMap;
    }

    public final void setSessionWindow(int sessionWindow) {
        this.sessionWindow = sessionWindow;
    }

    public final int getConfigVersion() {
        return configVersion;
    }

    public final void setSampleModeValue(int sampleModeValue) {
        this.sampleModeValue = sampleModeValue;
    }

    /**
     * Builds a short summary from configVersion, cacheTime and adultFlag through the CommonUtils
     * and LogUtils helpers; no other fields appear.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, configVersion, "mbq75Mbbog==");
        LogUtils.appendLong(sb, cacheTime, "");
        String result = sb.append(adultFlag).toString();
        return result;
    }

    public final int getSampleMode() {
        return sampleMode;
    }

    public final void setErrorRetryValue(int errorRetryValue) {
        this.errorRetryValue = errorRetryValue;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    public final String getAltBaseUrl() {
        return altBaseUrl;
    }

    public final void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }

    public final String getFallbackUrl() {
        return fallbackUrl;
    }

    public final void setUploadLimit(int uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    public final String getFallbackPath() {
        return fallbackPath;
    }

    public final void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    /**
     * Returns the keyword field read in parse.
     */
    public final String getRules() {
        return keyword;
    }

    /**
     * Returns minCount, the integer read in parse with a fallback of 0.
     */
    public final int getEnabledFlag() {
        return minCount;
    }

    /**
     * Narrows the long seconds value to int, so values above Integer.MAX_VALUE wrap.
     */
    public final int getStartDelaySeconds() {
        return (int) delaySeconds;
    }

    /**
     * Returns reportMode, read in parse with a fallback of 0.
     */
    public final int getProtocolType() {
        return reportMode;
    }

    /**
     * Returns appKeyOne; the TCP variant below returns appKeyTwo.
     */
    public final String getSettingHost() {
        return appKeyOne;
    }

    public final String getTcpSettingHost() {
        return appKeyTwo;
    }

    public final String getLocalPath() {
        return localPath;
    }

    public final String getRegion() {
        return region;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    /**
     * Linear search over the boxed id list, so each call costs time proportional to the number of
     * allowed ids.
     */
    public final boolean containsId(int i) {
        return allowedIds.contains(i);
    }

    /**
     * Holds four optional string lists taken from one rule object; each list stays null unless its
     * key holds a JSON array.
     */
    public static final class ListConfig {
        private List<String> first;
        private List<String> second;
        private List<String> third;
        private List<String> fourth;

        public final List<String> getFirst() {
            return first;
        }

        /**
         * Reads the lists in the order third, fourth, second, first. If a conversion throws, the
         * lists already assigned are kept and the rest stay null. Errors are printed only in debug
         * builds.
         */
        public final void parse(JSONObject json) {
            try {
                JSONArray thirdArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (thirdArray != null) {
                    this.third = JsonArrayUtils.toStringList(thirdArray);
                }
                JSONArray fourthArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (fourthArray != null) {
                    this.fourth = JsonArrayUtils.toStringList(fourthArray);
                }
                JSONArray secondArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (secondArray != null) {
                    this.second = JsonArrayUtils.toStringList(secondArray);
                }
                JSONArray firstArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (firstArray != null) {
                    this.first = JsonArrayUtils.toStringList(firstArray);
                }
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        public final List<String> getSecond() {
            return second;
        }

        public final List<String> getThird() {
            return third;
        }

        public final List<String> getFourth() {
            return fourth;
        }
    }

    /**
     * Holds the texts and button labels read from the text sub-object, with string resources as
     * defaults.
     */
    public static final class TextConfig {
        private String title;
        private JSONArray buttons;
        private String subtitle;
        private String footer;
        private String label;
        private String hint;

        /**
         * A null argument is treated as an empty object, so every value comes from resources.
         * Needs a non-null context from SdkController, because the fallback arguments are
         * evaluated before optString runs; each resource is looked up even when the JSON supplies
         * the value.
         */
        public static TextConfig parse(JSONObject json) {
            if (json == null) {
                json = new JSONObject();
            }
            TextConfig instance = new TextConfig();
            Context context = SdkController.getInstance().getContext();
            // ResourceIds resolves the resource id by name and type at runtime; the context then
            // turns that id into the default text.
            instance.hint = json.optString(ReflectHelper.decodeString(""), context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
            instance.title = json.optString(ReflectHelper.decodeString(""), context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
            instance.footer = json.optString(ReflectHelper.decodeString(""), context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
            instance.label = json.optString(ReflectHelper.decodeString(""), context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
            instance.subtitle = json.optString(ReflectHelper.decodeString(""), context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
            JSONArray buttonArray = json.optJSONArray(ReflectHelper.decodeString(""));
            instance.buttons = buttonArray;
            // Only a missing or non-array value gets the six default labels; an empty array from
            // the JSON is kept as is.
            if (buttonArray == null) {
                instance.buttons = new JSONArray();
                instance.buttons.put(context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                instance.buttons.put(context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                instance.buttons.put(context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                instance.buttons.put(context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                instance.buttons.put(context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                instance.buttons.put(context.getString(ResourceIds.getIdentifier(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
            }
            return instance;
        }

        public final String getTitle() {
            return title;
        }

        public final JSONArray getButtons() {
            return buttons;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final String getFooter() {
            return footer;
        }

        public final String getLabel() {
            return label;
        }

        public final String getHint() {
            return hint;
        }
    }
}
