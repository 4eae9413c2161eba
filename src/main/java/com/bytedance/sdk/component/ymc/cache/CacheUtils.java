package com.bytedance.sdk.component.ymc.cache;

import app.log.TextBuilders;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.AppContextHolder;
import com.bytedance.sdk.component.eventlog.core.CacheConfig;
import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.core.dispatch.ConnectionPool;
import com.bytedance.sdk.component.ymc.metrics.NetworkStats;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class CacheUtils {
    private static final LinkedList<String> recentEntries = new LinkedList<>();
    private static final LinkedList<String> recentKeys = new LinkedList<>();
    private static final LinkedList<String> pendingKeys = new LinkedList<>();
    private static final Map<String, Integer> seenKeys = new HashMap<>();
    private static final LinkedList<String> recentLogs = new LinkedList<>();
    private static HashMap<String, Integer> blockedKeys = null;
    private static String defaultKey = ReflectHelper.decodeString("");
    private static int counter = 0;
    private static int spareCounter = 0;

    public static long getStoredTime(CacheEntry key) {
        if (key == null || key.getJson() == null) return 0L;
        if (!isModeZero()) return 0L;
        try {
            JSONObject json = key.getJson();
            String cacheValue = json.optString(ReflectHelper.decodeString(""));
            JSONObject cacheJson = new JSONObject(cacheValue);
            return cacheJson.optLong(ReflectHelper.decodeString(""));
        } catch (Exception e) {
            e.getMessage();
            return 0L;
        }
    }

    public static void storeCacheEntry(CacheEntry key) {
        try {
            CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
            if (!config.isStatsEnabled()) return;
            long entryDataSize = System.currentTimeMillis() - key.getRequestTime();
            ConnectionPool.stats.recordBytes(entryDataSize);
            key.setResponseTime(System.currentTimeMillis());
            if (key.getType() != 0) return;
            CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
            if (cacheConfig == null || !cacheConfig.isCacheEnabled()) return;
            String url = getRequestUrl(key);
            if (isBlocked(url)) return;
            JSONObject payload = key.getJson();
            String entryDataKey = ReflectHelper.decodeString("");
            String cachedValue = key.getJson().optString(entryDataKey);
            if (!TextUtils.isEmpty(cachedValue)) {
                JSONObject cachedJson = new JSONObject(cachedValue);
                if (TextUtils.isEmpty(cachedJson.optString(ReflectHelper.decodeString("")))) {
                    long storedTime = getStoredTime(key);
                    String recentItem = url + ReflectHelper.decodeString("") + storedTime;
                    String recentEntries = addRecentKey(recentItem);
                    cachedJson.put(ReflectHelper.decodeString(""), recentEntries);
                }
                payload.put(ReflectHelper.decodeString(""), cachedJson.toString());
                return;
            } else {
                JSONObject newJson = new JSONObject();
                long newStoredTime = getStoredTime(key);
                String newRecentItem = url + ReflectHelper.decodeString("") + newStoredTime;
                String newRecentEntries = addRecentKey(newRecentItem);
                newJson.put(ReflectHelper.decodeString(""), newRecentEntries);
                payload.put(ReflectHelper.decodeString(""), newJson.toString());
            }
        } catch (Exception e) {
            return;
        }
    }

    public static String getResponseData(CacheEntry key) {
        if (key == null) return null;
        if (key.getJson() == null) return null;
        if (isModeTwo()) return null;
        JSONObject json = key.getJson();
        String cachedDataKey = ReflectHelper.decodeString("");
        String cachedJsonStr = json.optString(cachedDataKey);
        if (!TextUtils.isEmpty(cachedJsonStr)) {
            try {
                JSONObject cachedJson = new JSONObject(cachedJsonStr);
                return cachedJson.optString(ReflectHelper.decodeString(""));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean isCacheActive() {
        return isModeZero() || isModeOne();
    }

    public static void handleResult(CacheEntry key) {
        try {
            if (!isModeZero()) return;
            CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
            if (!TextUtils.isEmpty(key.getKey())) {
                StatsReporter.report(ConnectionPool.stats.getCacheHits(), 1);
            }
            if (config == null || !config.isEnabled()) return;
            if (key.getType() == 1) {
                ReflectHelper.decodeString("");
                getCacheData(key);
                ReflectHelper.decodeString("");
                getVersion(key);
                ReflectHelper.decodeString("");
                key.getKey();
                ReflectHelper.decodeString("");
                getNestedValue(key);
                ReflectHelper.decodeString("");
                return;
            } else if (key.getType() == 0) {
                if (key.getStatus() == 3) {
                    JSONObject jsonObj = key.getJson();
                    String errorCode;
                    if (jsonObj != null) {
                        String cachedDataKey = ReflectHelper.decodeString("");
                        String cachedData = jsonObj.optString(cachedDataKey);
                        errorCode = ReflectHelper.decodeString("");
                        long entryRequestTime = getRequestTime(key);
                        if (entryRequestTime != 0L) {
                            errorCode = ReflectHelper.decodeString("");
                        }
                        long entryStoredTime = getStoredTime(key);
                        if (entryStoredTime != 0L) {
                            errorCode = ReflectHelper.decodeString("");
                        }
                        errorCode = ReflectHelper.decodeString("");
                        String errorMsg = key.getKey();
                        errorCode = ReflectHelper.decodeString("");
                        String nestedVal = getNestedValue(key);
                        errorCode = ReflectHelper.decodeString("");
                    }
                    return;
                }
                long entryStoredTime = getStoredTime(key);
                String section = ReflectHelper.decodeString("");
                String requestUrl;
                if (entryStoredTime != 0L) {
                    requestUrl = getRequestUrl(key);
                } else {
                    requestUrl = getRequestUrl(key);
                }
                String logLine;
                if (getRequestTime(key) != 0L) {
                    logLine = ReflectHelper.decodeString("");
                }
                if (entryStoredTime != 0L) {
                    logLine = ReflectHelper.decodeString("");
                }
                logLine = ReflectHelper.decodeString("");
                String keyword = key.getKey();
                logLine = ReflectHelper.decodeString("");
                String nestedVal = getNestedValue(key);
                logLine = ReflectHelper.decodeString("");
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }

    public static long getRequestTime(CacheEntry key) {
        if (key == null) return 0L;
        if (key.getJson() == null) return 0L;
        if (!isModeZero()) return 0L;
        String cachedDataKey = ReflectHelper.decodeString("");
        String cachedData = null;
        try {
            JSONObject json = key.getJson();
            cachedData = json.optString(cachedDataKey);
            JSONObject jsonObj = new JSONObject(cachedData);
            return jsonObj.optLong(ReflectHelper.decodeString(""));
        } catch (Exception e) {
            e.getMessage();
            return 0L;
        }
    }

    public static String getStatusName(int status) {
        switch (status) {
            case 1:
                return ReflectHelper.decodeString("");
            case 2:
                return ReflectHelper.decodeString("");
            case 3:
                return ReflectHelper.decodeString("");
            case 4:
                return ReflectHelper.decodeString("");
            case 5:
                return ReflectHelper.decodeString("");
            case 6:
                return ReflectHelper.decodeString("");
            case 7:
                return ReflectHelper.decodeString("");
            default:
                return ReflectHelper.decodeString("");
        }
    }

    public static String getRequestUrl(CacheEntry key) {
        if (key == null) return null;
        if (key.getJson() == null) return null;
        if (isModeTwo()) return null;
        if (key.getStatus() == 3) {
            JSONObject json = key.getJson();
            String errorField = ReflectHelper.decodeString("");
            return json.optString(errorField);
        }
        JSONObject json = key.getJson();
        String urlField = ReflectHelper.decodeString("");
        return json.optString(urlField);
    }

    // Builds the lookup set of excluded keys once.
    public static void initBlockedKeys() {
        if (blockedKeys != null) {
            return;
        }
        String[] keys = new String[446];
        keys[0] = ReflectHelper.decodeString("");
        keys[1] = ReflectHelper.decodeString("");
        keys[2] = ReflectHelper.decodeString("");
        keys[3] = ReflectHelper.decodeString("");
        keys[4] = ReflectHelper.decodeString("");
        keys[5] = ReflectHelper.decodeString("");
        keys[6] = ReflectHelper.decodeString("");
        keys[7] = ReflectHelper.decodeString("");
        keys[8] = ReflectHelper.decodeString("");
        keys[9] = ReflectHelper.decodeString("");
        keys[10] = ReflectHelper.decodeString("");
        keys[11] = ReflectHelper.decodeString("");
        keys[12] = ReflectHelper.decodeString("");
        keys[13] = ReflectHelper.decodeString("");
        keys[14] = ReflectHelper.decodeString("");
        keys[15] = ReflectHelper.decodeString("");
        keys[16] = ReflectHelper.decodeString("");
        keys[17] = ReflectHelper.decodeString("");
        keys[18] = ReflectHelper.decodeString("");
        keys[19] = ReflectHelper.decodeString("");
        keys[20] = ReflectHelper.decodeString("");
        keys[21] = ReflectHelper.decodeString("");
        keys[22] = ReflectHelper.decodeString("");
        keys[23] = ReflectHelper.decodeString("");
        keys[24] = ReflectHelper.decodeString("");
        keys[25] = ReflectHelper.decodeString("");
        keys[26] = ReflectHelper.decodeString("");
        keys[27] = ReflectHelper.decodeString("");
        keys[28] = ReflectHelper.decodeString("");
        keys[29] = ReflectHelper.decodeString("");
        keys[30] = ReflectHelper.decodeString("");
        keys[31] = ReflectHelper.decodeString("");
        keys[32] = ReflectHelper.decodeString("");
        keys[33] = ReflectHelper.decodeString("");
        keys[34] = ReflectHelper.decodeString("");
        keys[35] = ReflectHelper.decodeString("");
        keys[36] = ReflectHelper.decodeString("");
        keys[37] = ReflectHelper.decodeString("");
        keys[38] = ReflectHelper.decodeString("");
        keys[39] = ReflectHelper.decodeString("");
        keys[40] = ReflectHelper.decodeString("");
        keys[41] = ReflectHelper.decodeString("");
        keys[42] = ReflectHelper.decodeString("");
        keys[43] = ReflectHelper.decodeString("");
        keys[44] = ReflectHelper.decodeString("");
        keys[45] = ReflectHelper.decodeString("");
        keys[46] = ReflectHelper.decodeString("");
        keys[47] = ReflectHelper.decodeString("");
        keys[48] = ReflectHelper.decodeString("");
        keys[49] = ReflectHelper.decodeString("");
        keys[50] = ReflectHelper.decodeString("");
        keys[51] = ReflectHelper.decodeString("");
        keys[52] = ReflectHelper.decodeString("");
        keys[53] = ReflectHelper.decodeString("");
        keys[54] = ReflectHelper.decodeString("");
        keys[55] = ReflectHelper.decodeString("");
        keys[56] = ReflectHelper.decodeString("");
        keys[57] = ReflectHelper.decodeString("");
        keys[58] = ReflectHelper.decodeString("");
        keys[59] = ReflectHelper.decodeString("");
        keys[60] = ReflectHelper.decodeString("");
        keys[61] = ReflectHelper.decodeString("");
        keys[62] = ReflectHelper.decodeString("");
        keys[63] = ReflectHelper.decodeString("");
        keys[64] = ReflectHelper.decodeString("");
        keys[65] = ReflectHelper.decodeString("");
        keys[66] = ReflectHelper.decodeString("");
        keys[67] = ReflectHelper.decodeString("");
        keys[68] = ReflectHelper.decodeString("");
        keys[69] = ReflectHelper.decodeString("");
        keys[70] = ReflectHelper.decodeString("");
        keys[71] = ReflectHelper.decodeString("");
        keys[72] = ReflectHelper.decodeString("");
        keys[73] = ReflectHelper.decodeString("");
        keys[74] = ReflectHelper.decodeString("");
        keys[75] = ReflectHelper.decodeString("");
        keys[76] = ReflectHelper.decodeString("");
        keys[77] = ReflectHelper.decodeString("");
        keys[78] = ReflectHelper.decodeString("");
        keys[79] = ReflectHelper.decodeString("");
        keys[80] = ReflectHelper.decodeString("");
        keys[81] = ReflectHelper.decodeString("");
        keys[82] = ReflectHelper.decodeString("");
        keys[83] = ReflectHelper.decodeString("");
        keys[84] = ReflectHelper.decodeString("");
        keys[85] = ReflectHelper.decodeString("");
        keys[86] = ReflectHelper.decodeString("");
        keys[87] = ReflectHelper.decodeString("");
        keys[88] = ReflectHelper.decodeString("");
        keys[89] = ReflectHelper.decodeString("");
        keys[90] = ReflectHelper.decodeString("");
        keys[91] = ReflectHelper.decodeString("");
        keys[92] = ReflectHelper.decodeString("");
        keys[93] = ReflectHelper.decodeString("");
        keys[94] = ReflectHelper.decodeString("");
        keys[95] = ReflectHelper.decodeString("");
        keys[96] = ReflectHelper.decodeString("");
        keys[97] = ReflectHelper.decodeString("");
        keys[98] = ReflectHelper.decodeString("");
        keys[99] = ReflectHelper.decodeString("");
        keys[100] = ReflectHelper.decodeString("");
        keys[101] = ReflectHelper.decodeString("");
        keys[102] = ReflectHelper.decodeString("");
        keys[103] = ReflectHelper.decodeString("");
        keys[104] = ReflectHelper.decodeString("");
        keys[105] = ReflectHelper.decodeString("");
        keys[106] = ReflectHelper.decodeString("");
        keys[107] = ReflectHelper.decodeString("");
        keys[108] = ReflectHelper.decodeString("");
        keys[109] = ReflectHelper.decodeString("");
        keys[110] = ReflectHelper.decodeString("");
        keys[111] = ReflectHelper.decodeString("");
        keys[112] = ReflectHelper.decodeString("");
        keys[113] = ReflectHelper.decodeString("");
        keys[114] = ReflectHelper.decodeString("");
        keys[115] = ReflectHelper.decodeString("");
        keys[116] = ReflectHelper.decodeString("");
        keys[117] = ReflectHelper.decodeString("");
        keys[118] = ReflectHelper.decodeString("");
        keys[119] = ReflectHelper.decodeString("");
        keys[120] = ReflectHelper.decodeString("");
        keys[121] = ReflectHelper.decodeString("");
        keys[122] = ReflectHelper.decodeString("");
        keys[123] = ReflectHelper.decodeString("");
        keys[124] = ReflectHelper.decodeString("");
        keys[125] = ReflectHelper.decodeString("");
        keys[126] = ReflectHelper.decodeString("");
        keys[127] = ReflectHelper.decodeString("");
        keys[128] = ReflectHelper.decodeString("");
        keys[129] = ReflectHelper.decodeString("");
        keys[130] = ReflectHelper.decodeString("");
        keys[131] = ReflectHelper.decodeString("");
        keys[132] = ReflectHelper.decodeString("");
        keys[133] = ReflectHelper.decodeString("");
        keys[134] = ReflectHelper.decodeString("");
        keys[135] = ReflectHelper.decodeString("");
        keys[136] = ReflectHelper.decodeString("");
        keys[137] = ReflectHelper.decodeString("");
        keys[138] = ReflectHelper.decodeString("");
        keys[139] = ReflectHelper.decodeString("");
        keys[140] = ReflectHelper.decodeString("");
        keys[141] = ReflectHelper.decodeString("");
        keys[142] = ReflectHelper.decodeString("");
        keys[143] = ReflectHelper.decodeString("");
        keys[144] = ReflectHelper.decodeString("");
        keys[145] = ReflectHelper.decodeString("");
        keys[146] = ReflectHelper.decodeString("");
        keys[147] = ReflectHelper.decodeString("");
        keys[148] = ReflectHelper.decodeString("");
        keys[149] = ReflectHelper.decodeString("");
        keys[150] = ReflectHelper.decodeString("");
        keys[151] = ReflectHelper.decodeString("");
        keys[152] = ReflectHelper.decodeString("");
        keys[153] = ReflectHelper.decodeString("");
        keys[154] = ReflectHelper.decodeString("");
        keys[155] = ReflectHelper.decodeString("");
        keys[156] = ReflectHelper.decodeString("");
        keys[157] = ReflectHelper.decodeString("");
        keys[158] = ReflectHelper.decodeString("");
        keys[159] = ReflectHelper.decodeString("");
        keys[160] = ReflectHelper.decodeString("");
        keys[161] = ReflectHelper.decodeString("");
        keys[162] = ReflectHelper.decodeString("");
        keys[163] = ReflectHelper.decodeString("");
        keys[164] = ReflectHelper.decodeString("");
        keys[165] = ReflectHelper.decodeString("");
        keys[166] = ReflectHelper.decodeString("");
        keys[167] = ReflectHelper.decodeString("");
        keys[168] = ReflectHelper.decodeString("");
        keys[169] = ReflectHelper.decodeString("");
        keys[170] = ReflectHelper.decodeString("");
        keys[171] = ReflectHelper.decodeString("");
        keys[172] = ReflectHelper.decodeString("");
        keys[173] = ReflectHelper.decodeString("");
        keys[174] = ReflectHelper.decodeString("");
        keys[175] = ReflectHelper.decodeString("");
        keys[176] = ReflectHelper.decodeString("");
        keys[177] = ReflectHelper.decodeString("");
        keys[178] = ReflectHelper.decodeString("");
        keys[179] = ReflectHelper.decodeString("");
        keys[180] = ReflectHelper.decodeString("");
        keys[181] = ReflectHelper.decodeString("");
        keys[182] = ReflectHelper.decodeString("");
        keys[183] = ReflectHelper.decodeString("");
        keys[184] = ReflectHelper.decodeString("");
        keys[185] = ReflectHelper.decodeString("");
        keys[186] = ReflectHelper.decodeString("");
        keys[187] = ReflectHelper.decodeString("");
        keys[188] = ReflectHelper.decodeString("");
        keys[189] = ReflectHelper.decodeString("");
        keys[190] = ReflectHelper.decodeString("");
        keys[191] = ReflectHelper.decodeString("");
        keys[192] = ReflectHelper.decodeString("");
        keys[193] = ReflectHelper.decodeString("");
        keys[194] = ReflectHelper.decodeString("");
        keys[195] = ReflectHelper.decodeString("");
        keys[196] = ReflectHelper.decodeString("");
        keys[197] = ReflectHelper.decodeString("");
        keys[198] = ReflectHelper.decodeString("");
        keys[199] = ReflectHelper.decodeString("");
        keys[200] = ReflectHelper.decodeString("");
        keys[201] = ReflectHelper.decodeString("");
        keys[202] = ReflectHelper.decodeString("");
        keys[203] = ReflectHelper.decodeString("");
        keys[204] = ReflectHelper.decodeString("");
        keys[205] = ReflectHelper.decodeString("");
        keys[206] = ReflectHelper.decodeString("");
        keys[207] = ReflectHelper.decodeString("");
        keys[208] = ReflectHelper.decodeString("");
        keys[209] = ReflectHelper.decodeString("");
        keys[210] = ReflectHelper.decodeString("");
        keys[211] = ReflectHelper.decodeString("");
        keys[212] = ReflectHelper.decodeString("");
        keys[213] = ReflectHelper.decodeString("");
        keys[214] = ReflectHelper.decodeString("");
        keys[215] = ReflectHelper.decodeString("");
        keys[216] = ReflectHelper.decodeString("");
        keys[217] = ReflectHelper.decodeString("");
        keys[218] = ReflectHelper.decodeString("");
        keys[219] = ReflectHelper.decodeString("");
        keys[220] = ReflectHelper.decodeString("");
        keys[221] = ReflectHelper.decodeString("");
        keys[222] = ReflectHelper.decodeString("");
        keys[223] = ReflectHelper.decodeString("");
        keys[224] = ReflectHelper.decodeString("");
        keys[225] = ReflectHelper.decodeString("");
        keys[226] = ReflectHelper.decodeString("");
        keys[227] = ReflectHelper.decodeString("");
        keys[228] = ReflectHelper.decodeString("");
        keys[229] = ReflectHelper.decodeString("");
        keys[230] = ReflectHelper.decodeString("");
        keys[231] = ReflectHelper.decodeString("");
        keys[232] = ReflectHelper.decodeString("");
        keys[233] = ReflectHelper.decodeString("");
        keys[234] = ReflectHelper.decodeString("");
        keys[235] = ReflectHelper.decodeString("");
        keys[236] = ReflectHelper.decodeString("");
        keys[237] = ReflectHelper.decodeString("");
        keys[238] = ReflectHelper.decodeString("");
        keys[239] = ReflectHelper.decodeString("");
        keys[240] = ReflectHelper.decodeString("");
        keys[241] = ReflectHelper.decodeString("");
        keys[242] = ReflectHelper.decodeString("");
        keys[243] = ReflectHelper.decodeString("");
        keys[244] = ReflectHelper.decodeString("");
        keys[245] = ReflectHelper.decodeString("");
        keys[246] = ReflectHelper.decodeString("");
        keys[247] = ReflectHelper.decodeString("");
        keys[248] = ReflectHelper.decodeString("");
        keys[249] = ReflectHelper.decodeString("");
        keys[250] = ReflectHelper.decodeString("");
        keys[251] = ReflectHelper.decodeString("");
        keys[252] = ReflectHelper.decodeString("");
        keys[253] = ReflectHelper.decodeString("");
        keys[254] = ReflectHelper.decodeString("");
        keys[255] = ReflectHelper.decodeString("");
        keys[256] = ReflectHelper.decodeString("");
        keys[257] = ReflectHelper.decodeString("");
        keys[258] = ReflectHelper.decodeString("");
        keys[259] = ReflectHelper.decodeString("");
        keys[260] = ReflectHelper.decodeString("");
        keys[261] = ReflectHelper.decodeString("");
        keys[262] = ReflectHelper.decodeString("");
        keys[263] = ReflectHelper.decodeString("");
        keys[264] = ReflectHelper.decodeString("");
        keys[265] = ReflectHelper.decodeString("");
        keys[266] = ReflectHelper.decodeString("");
        keys[267] = ReflectHelper.decodeString("");
        keys[268] = ReflectHelper.decodeString("");
        keys[269] = ReflectHelper.decodeString("");
        keys[270] = ReflectHelper.decodeString("");
        keys[271] = ReflectHelper.decodeString("");
        keys[272] = ReflectHelper.decodeString("");
        keys[273] = ReflectHelper.decodeString("");
        keys[274] = ReflectHelper.decodeString("");
        keys[275] = ReflectHelper.decodeString("");
        keys[276] = ReflectHelper.decodeString("");
        keys[277] = ReflectHelper.decodeString("");
        keys[278] = ReflectHelper.decodeString("");
        keys[279] = ReflectHelper.decodeString("");
        keys[280] = ReflectHelper.decodeString("");
        keys[281] = ReflectHelper.decodeString("");
        keys[282] = ReflectHelper.decodeString("");
        keys[283] = ReflectHelper.decodeString("");
        keys[284] = ReflectHelper.decodeString("");
        keys[285] = ReflectHelper.decodeString("");
        keys[286] = ReflectHelper.decodeString("");
        keys[287] = ReflectHelper.decodeString("");
        keys[288] = ReflectHelper.decodeString("");
        keys[289] = ReflectHelper.decodeString("");
        keys[290] = ReflectHelper.decodeString("");
        keys[291] = ReflectHelper.decodeString("");
        keys[292] = ReflectHelper.decodeString("");
        keys[293] = ReflectHelper.decodeString("");
        keys[294] = ReflectHelper.decodeString("");
        keys[295] = ReflectHelper.decodeString("");
        keys[296] = ReflectHelper.decodeString("");
        keys[297] = ReflectHelper.decodeString("");
        keys[298] = ReflectHelper.decodeString("");
        keys[299] = ReflectHelper.decodeString("");
        keys[300] = ReflectHelper.decodeString("");
        keys[301] = ReflectHelper.decodeString("");
        keys[302] = ReflectHelper.decodeString("");
        keys[303] = ReflectHelper.decodeString("");
        keys[304] = ReflectHelper.decodeString("");
        keys[305] = ReflectHelper.decodeString("");
        keys[306] = ReflectHelper.decodeString("");
        keys[307] = ReflectHelper.decodeString("");
        keys[308] = ReflectHelper.decodeString("");
        keys[309] = ReflectHelper.decodeString("");
        keys[310] = ReflectHelper.decodeString("");
        keys[311] = ReflectHelper.decodeString("");
        keys[312] = ReflectHelper.decodeString("");
        keys[313] = ReflectHelper.decodeString("");
        keys[314] = ReflectHelper.decodeString("");
        keys[315] = ReflectHelper.decodeString("");
        keys[316] = ReflectHelper.decodeString("");
        keys[317] = ReflectHelper.decodeString("");
        keys[318] = ReflectHelper.decodeString("");
        keys[319] = ReflectHelper.decodeString("");
        keys[320] = ReflectHelper.decodeString("");
        keys[321] = ReflectHelper.decodeString("");
        keys[322] = ReflectHelper.decodeString("");
        keys[323] = ReflectHelper.decodeString("");
        keys[324] = ReflectHelper.decodeString("");
        keys[325] = ReflectHelper.decodeString("");
        keys[326] = ReflectHelper.decodeString("");
        keys[327] = ReflectHelper.decodeString("");
        keys[328] = ReflectHelper.decodeString("");
        keys[329] = ReflectHelper.decodeString("");
        keys[330] = ReflectHelper.decodeString("");
        keys[331] = ReflectHelper.decodeString("");
        keys[332] = ReflectHelper.decodeString("");
        keys[333] = ReflectHelper.decodeString("");
        keys[334] = ReflectHelper.decodeString("");
        keys[335] = ReflectHelper.decodeString("");
        keys[336] = ReflectHelper.decodeString("");
        keys[337] = ReflectHelper.decodeString("");
        keys[338] = ReflectHelper.decodeString("");
        keys[339] = ReflectHelper.decodeString("");
        keys[340] = ReflectHelper.decodeString("");
        keys[341] = ReflectHelper.decodeString("");
        keys[342] = ReflectHelper.decodeString("");
        keys[343] = ReflectHelper.decodeString("");
        keys[344] = ReflectHelper.decodeString("");
        keys[345] = ReflectHelper.decodeString("");
        keys[346] = ReflectHelper.decodeString("");
        keys[347] = ReflectHelper.decodeString("");
        keys[348] = ReflectHelper.decodeString("");
        keys[349] = ReflectHelper.decodeString("");
        keys[350] = ReflectHelper.decodeString("");
        keys[351] = ReflectHelper.decodeString("");
        keys[352] = ReflectHelper.decodeString("");
        keys[353] = ReflectHelper.decodeString("");
        keys[354] = ReflectHelper.decodeString("");
        keys[355] = ReflectHelper.decodeString("");
        keys[356] = ReflectHelper.decodeString("");
        keys[357] = ReflectHelper.decodeString("");
        keys[358] = ReflectHelper.decodeString("");
        keys[359] = ReflectHelper.decodeString("");
        keys[360] = ReflectHelper.decodeString("");
        keys[361] = ReflectHelper.decodeString("");
        keys[362] = ReflectHelper.decodeString("");
        keys[363] = ReflectHelper.decodeString("");
        keys[364] = ReflectHelper.decodeString("");
        keys[365] = ReflectHelper.decodeString("");
        keys[366] = ReflectHelper.decodeString("");
        keys[367] = ReflectHelper.decodeString("");
        keys[368] = ReflectHelper.decodeString("");
        keys[369] = ReflectHelper.decodeString("");
        keys[370] = ReflectHelper.decodeString("");
        keys[371] = ReflectHelper.decodeString("");
        keys[372] = ReflectHelper.decodeString("");
        keys[373] = ReflectHelper.decodeString("");
        keys[374] = ReflectHelper.decodeString("");
        keys[375] = ReflectHelper.decodeString("");
        keys[376] = ReflectHelper.decodeString("");
        keys[377] = ReflectHelper.decodeString("");
        keys[378] = ReflectHelper.decodeString("");
        keys[379] = ReflectHelper.decodeString("");
        keys[380] = ReflectHelper.decodeString("");
        keys[381] = ReflectHelper.decodeString("");
        keys[382] = ReflectHelper.decodeString("");
        keys[383] = ReflectHelper.decodeString("");
        keys[384] = ReflectHelper.decodeString("");
        keys[385] = ReflectHelper.decodeString("");
        keys[386] = ReflectHelper.decodeString("");
        keys[387] = ReflectHelper.decodeString("");
        keys[388] = ReflectHelper.decodeString("");
        keys[389] = ReflectHelper.decodeString("");
        keys[390] = ReflectHelper.decodeString("");
        keys[391] = ReflectHelper.decodeString("");
        keys[392] = ReflectHelper.decodeString("");
        keys[393] = ReflectHelper.decodeString("");
        keys[394] = ReflectHelper.decodeString("");
        keys[395] = ReflectHelper.decodeString("");
        keys[396] = ReflectHelper.decodeString("");
        keys[397] = ReflectHelper.decodeString("");
        keys[398] = ReflectHelper.decodeString("");
        keys[399] = ReflectHelper.decodeString("");
        keys[400] = ReflectHelper.decodeString("");
        keys[401] = ReflectHelper.decodeString("");
        keys[402] = ReflectHelper.decodeString("");
        keys[403] = ReflectHelper.decodeString("");
        keys[404] = ReflectHelper.decodeString("");
        keys[405] = ReflectHelper.decodeString("");
        keys[406] = ReflectHelper.decodeString("");
        keys[407] = ReflectHelper.decodeString("");
        keys[408] = ReflectHelper.decodeString("");
        keys[409] = ReflectHelper.decodeString("");
        keys[410] = ReflectHelper.decodeString("");
        keys[411] = ReflectHelper.decodeString("");
        keys[412] = ReflectHelper.decodeString("");
        keys[413] = ReflectHelper.decodeString("");
        keys[414] = ReflectHelper.decodeString("");
        keys[415] = ReflectHelper.decodeString("");
        keys[416] = ReflectHelper.decodeString("");
        keys[417] = ReflectHelper.decodeString("");
        keys[418] = ReflectHelper.decodeString("");
        keys[419] = ReflectHelper.decodeString("");
        keys[420] = ReflectHelper.decodeString("");
        keys[421] = ReflectHelper.decodeString("");
        keys[422] = ReflectHelper.decodeString("");
        keys[423] = ReflectHelper.decodeString("");
        keys[424] = ReflectHelper.decodeString("");
        keys[425] = ReflectHelper.decodeString("");
        keys[426] = ReflectHelper.decodeString("");
        keys[427] = ReflectHelper.decodeString("");
        keys[428] = ReflectHelper.decodeString("");
        keys[429] = ReflectHelper.decodeString("");
        keys[430] = ReflectHelper.decodeString("");
        keys[431] = ReflectHelper.decodeString("");
        keys[432] = ReflectHelper.decodeString("");
        keys[433] = ReflectHelper.decodeString("");
        keys[434] = ReflectHelper.decodeString("");
        keys[435] = ReflectHelper.decodeString("");
        keys[436] = ReflectHelper.decodeString("");
        keys[437] = ReflectHelper.decodeString("");
        keys[438] = ReflectHelper.decodeString("");
        keys[439] = ReflectHelper.decodeString("");
        keys[440] = ReflectHelper.decodeString("");
        keys[441] = ReflectHelper.decodeString("");
        keys[442] = ReflectHelper.decodeString("");
        keys[443] = ReflectHelper.decodeString("");
        keys[444] = ReflectHelper.decodeString("");
        keys[445] = ReflectHelper.decodeString("");
        blockedKeys = new HashMap<>(keys.length);
        for (int i = 0; i < keys.length; i++) {
            String name = keys[i];
            blockedKeys.put(name, 1);
        }
    }

    public static void reportStats(int statusCode, List<CacheEntry> hits, long requestTimestamp) {
        if (!AppContextHolder.getInstance().getCacheConfig().isStatsEnabled())
            return;
        long processingTime = System.currentTimeMillis() - requestTimestamp;
        NetworkStats stats = ConnectionPool.stats;
        if (statusCode == 200) {
            stats.getDnsTime().getAndAdd(processingTime);
            stats.getBodyBytes().incrementAndGet();
            stats.getCloseCount().getAndAdd(hits.size());
            stats.getErrorCount().getAndAdd(hits.size());
        } else {
            String dnsTimeStr = ReflectHelper.decodeString("");
            String handshakeStr = ReflectHelper.decodeString("");
            if (statusCode == -1) {
                ConnectionPool.stats.getBytesSent().getAndAdd(hits.size());
            } else {
                ConnectionPool.stats.getPeakConcurrency().getAndAdd(hits.size());
            }
            stats.getHandshakeTime().getAndAdd(processingTime);
            stats.getDnsCount().incrementAndGet();
        }
    }

    private static void saveRecord(CacheEntry key, String requestId, CacheConfig config) {
        String url = getRequestUrl(key);
        if (isBlocked(url)) return;
        String data = getResponseData(key);
        if (key.getType() == 0 && config.isCacheEnabled()) {
            String modeStr = ReflectHelper.decodeString("");
            long storedTime = getStoredTime(key);
            String content = TextBuilders.newBuilder(url).append(modeStr).append(storedTime).append(ReflectHelper.decodeString("")).append(data).append(ReflectHelper.decodeString("")).append(requestId).toString();
            addRecentEntry(content);
        }
    }

    public static void saveBatch(List<CacheEntry> items, String trigger) {
        try {
            CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
            if (cacheConfig == null) return;
            if (!cacheConfig.isStatsEnabled() || items == null) return;
            for (CacheEntry entry : items) {
                if (entry == null) continue;
                saveRecord(entry, trigger, cacheConfig);
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }

    public static void reportBatch(List<CacheEntry> entries, int entryLoadTime) {
        try {
            CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
            if (!cacheConfig.isStatsEnabled()) return;
            for (CacheEntry entry : entries) {
                if (entry != null) {
                    if (entry.getStartTime() != 0) {
                        long entryHits = System.currentTimeMillis() - entry.getStartTime();
                        NetworkStats stats = ConnectionPool.stats;
                        stats.getLatencyCount().incrementAndGet();
                        stats.getTotalLatency().getAndAdd(entryHits);
                        entry.setStartTime(System.currentTimeMillis());
                    }
                    cacheResponse(entry);
                }
            }
            ConnectionPool.stats.getTimeoutCount().getAndAdd(entries.size());
        } catch (Exception e) {
            return;
        }
    }

    public static void handleBatch(List<CacheEntry> trigger, int entryStatus, String rawText) {
        CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
        if (cacheConfig == null || !cacheConfig.isEnabled() || trigger == null)
            return;
        if (isModeTwo()) return;
        boolean hasCache = false;
        for (CacheEntry entry : trigger) {
            if (entry.getType() == 0) {
                JSONObject json = entry.getJson();
                String url = getRequestUrl(entry);
                if (entry.getStatus() == 3) {
                    if (json != null) {
                        String fallbackSection = ReflectHelper.decodeString("");
                        String cachedData = json.optString(fallbackSection);
                    }
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                } else {
                    long requestTime = getRequestTime(entry);
                    long storedTime = getStoredTime(entry);
                    int storedCount = getStoredCount(entry);
                    String label = ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    if (storedTime != 0) {
                        String track = ReflectHelper.decodeString("");
                    }
                    if (storedCount == 0) {
                        String staleValue = ReflectHelper.decodeString("");
                    } else {
                        String tail = ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                }
                hasCache = true;
            } else if (entry.getType() == 1) {
                String cachedData = getCacheData(entry);
                int version = getVersion(entry);
                String tagStr = ReflectHelper.decodeString("");
                String title = ReflectHelper.decodeString("");
                String endLabel = ReflectHelper.decodeString("");
            }
        }
        if (hasCache) {
            String cacheLabel = ReflectHelper.decodeString("");
            String statusText = getStatusName(entryStatus);
            String urlLabel = ReflectHelper.decodeString("");
            String closingLabel = ReflectHelper.decodeString("");
            int itemsCount = trigger.size();
        } else {
            String subLabel = ReflectHelper.decodeString("");
            String fallbackStatus = getStatusName(entryStatus);
            String shortLabel = ReflectHelper.decodeString("");
            String miscLabel = ReflectHelper.decodeString("");
            int miscCount = trigger.size();
        }
    }

    public static void applyCallback(JSONObject cachedData, CacheEntry cacheEntry) {
        CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
        if (cacheConfig == null || !cacheConfig.isEnabled()) return;
        if (!isCacheActive()) return;
        String labelPrefix = ReflectHelper.decodeString("");
        String description = cachedData.optString(ReflectHelper.decodeString(""));
        cacheEntry.getLabel();
    }

    public static void logResult(boolean fromCache, int statusCode, CacheEntry entry) {
        CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
        if (isModeTwo()) return;
        if (cacheConfig == null || !cacheConfig.isEnabled()) return;
        String originLabel = ReflectHelper.decodeString("");
        String statusLabel = ReflectHelper.decodeString("");
        String statusName = getStatusName(statusCode);
        String cachedData = getCacheData(entry);
        if (!TextUtils.isEmpty(cachedData)) {
            String cachedContent = ReflectHelper.decodeString("");
        }
        String requestUrl = getRequestUrl(entry);
        if (!TextUtils.isEmpty(requestUrl)) {
            String requestLabel = ReflectHelper.decodeString("");
        }
    }

    public static boolean isBlocked(String value) {
        if (blockedKeys == null) return false;
        if (value == null) return false;
        return blockedKeys.containsKey(value);
    }

    public static int getVersion(CacheEntry key) {
        if (key == null || key.getJson() == null) return -1;
        if (!isModeZero()) return -1;
        String cachedDataKey = ReflectHelper.decodeString("");
        JSONObject json = key.getJson();
        String cacheValue = json.optString(cachedDataKey);
        try {
            JSONObject cacheJson = new JSONObject(cacheValue);
            return cacheJson.optInt(ReflectHelper.decodeString(""));
        } catch (JSONException e) {
            return -1;
        }
    }

    // Keeps the last ten lines and returns them joined.
    private static synchronized String appendRecentLog(String line) {
        LinkedList<String> logsList = recentLogs;
        if (logsList.size() >= 10L) {
            logsList.removeFirst();
            logsList.add(line);
        } else {
            logsList.add(line);
        }
        StringBuilder builder = new StringBuilder();
        for (String l : logsList) {
            builder.append(l);
            String lineSep = ReflectHelper.decodeString("");
            builder.append(lineSep);
        }
        return builder.toString();
    }

    public static boolean isModeTwo() {
        CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
        if (config == null) return false;
        return config.getMode() == 2;
    }

    public static synchronized int getStoredCount(CacheEntry key) {
        int fallback = 0;
        if (key == null || key.getJson() == null) {
            return fallback;
        }
        if (!isModeZero()) return fallback;
        try {
            String cachedDataKey = ReflectHelper.decodeString("");
            JSONObject json = key.getJson();
            String cachedDataStr = json.optString(cachedDataKey);
            JSONObject cachedData = new JSONObject(cachedDataStr);
            String countKey = ReflectHelper.decodeString("");
            return cachedData.optInt(countKey);
        } catch (Exception e) {
            return fallback;
        }
    }

    // Keeps only the last ten entries.
    private static synchronized void addRecentEntry(String entry) {
        LinkedList<String> list = recentEntries;
        if (list.size() >= 10L) {
            list.removeFirst();
            list.add(entry);
        } else {
            list.add(entry);
        }
    }

    public static boolean isRetryCountEnabled() {
        CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
        return config != null && config.isRetryCountEnabled();
    }

    public static boolean isEagerFlushEnabled() {
        CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
        return config != null && config.isEagerFlushEnabled();
    }

    public static boolean isModeOne() {
        CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
        if (config == null) return false;
        return config.getMode() == 1;
    }

    public static String getCacheData(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return null;
        if (isModeTwo()) return null;
        JSONObject json = entry.getJson();
        String cacheKey = ReflectHelper.decodeString("");
        return json.optString(cacheKey);
    }

    // Keeps the last ten keys and returns them joined.
    private static synchronized String addRecentKey(String key) {
        LinkedList<String> keyList = recentKeys;
        String currentKey = key;
        if (keyList.size() >= 10L) {
            keyList.removeFirst();
            keyList.add(currentKey);
        } else {
            keyList.add(currentKey);
        }
        StringBuilder builder = new StringBuilder();
        for (String k : keyList) {
            builder.append(k);
            String separator = ReflectHelper.decodeString("");
            builder.append(separator);
        }
        return builder.toString();
    }

    public static boolean isModeZero() {
        CacheConfig config = AppContextHolder.getInstance().getCacheConfig();
        if (config == null) return false;
        return config.getMode() == 0;
    }

    private static String getNestedValue(CacheEntry key) {
        String errorMsg;
        if (key == null || key.getJson() == null) return null;
        if (!isModeZero()) return null;
        JSONObject json = key.getJson();
        String result;
        int entryType = key.getType();
        if (entryType == 1) {
            errorMsg = ReflectHelper.decodeString("");
            result = json.optString(errorMsg);
        } else {
            String responseKey = ReflectHelper.decodeString("");
            result = json.optString(responseKey);
        }
        try {
            JSONObject nested = new JSONObject(result);
            String payloadKey = ReflectHelper.decodeString("");
            return nested.optString(payloadKey);
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    private static synchronized String joinRecentEntries() {
        StringBuilder builder = new StringBuilder();
        for (String entry : recentEntries) {
            builder.append(entry);
            String separator = ReflectHelper.decodeString("");
            builder.append(separator);
        }
        return builder.toString();
    }

    public static void cacheResponse(CacheEntry key) {
        try {
            if (key.getType() != 0) return;
            CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
            if (cacheConfig == null || !cacheConfig.isCacheEnabled()) return;
            JSONObject json = key.getJson();
            String url = getRequestUrl(key);
            if (isBlocked(url)) return;
            String data = getResponseData(key);
            String payloadKey = ReflectHelper.decodeString("");
            String existingData = json.optString(payloadKey);
            if (!TextUtils.isEmpty(existingData)) {
                JSONObject existingJson = new JSONObject(existingData);
                if (TextUtils.isEmpty(existingJson.optString(ReflectHelper.decodeString("")))) {
                    long delta = getStoredTime(key) - 0L;
                    String recentEntry = url + ReflectHelper.decodeString("") + delta;
                    existingJson.put(ReflectHelper.decodeString(""), appendRecentLog(recentEntry));
                    String serializedEntries = joinRecentEntries();
                    existingJson.put(ReflectHelper.decodeString(""), serializedEntries);
                }
                json.put(ReflectHelper.decodeString(""), existingJson.toString());
                return;
            }
            JSONObject newHeaders = new JSONObject();
            long delta = getStoredTime(key) - 0L;
            String recentEntry = url + ReflectHelper.decodeString("") + delta;
            newHeaders.put(ReflectHelper.decodeString(""), appendRecentLog(recentEntry));
            String serializedEntries = joinRecentEntries();
            newHeaders.put(ReflectHelper.decodeString(""), serializedEntries);
            json.put(ReflectHelper.decodeString(""), newHeaders.toString());
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }
}
