/*
 * Static process-wide registry of ad bookkeeping, made of four groups. Per-type maps go from tab
 * code to the last 20 campaign records; campaigns goes from unit to per-campaign cache info;
 * recentIds holds per-key queues of ad ids; stringExtras holds per-unit string values. addAd
 * routes a record into the map that getAdMap picks from the ad type string, and getAdIdsJson reads
 * those maps back as JSON pairs of id and request id. Each other group has its own writer, reader
 * and remover working on one shared static field.
 */
package com.mbridge.msdk.foundation.same.cache;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDao2;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.entity.CampaignCacheInfo;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.ExtraQueryResult;
import com.mbridge.msdk.foundation.same.record.CampaignRecord;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.TextChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ResourceCache {
    private static final String TAG = "";
    /**
     * Unit id to campaign id to cache info. It stays null until saveCampaign or getCampaigns
     * creates it.
     */
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, CampaignCacheInfo>> campaigns;
    public static Map<String, List<CampaignRecord>> offerAds = new HashMap();
    /**
     * Each per-type map below goes from tab code to at most 20 CampaignRecords. getAdMap can
     * return seven of them, while nativeAds is reached only through the fallback search in
     * getAdIdsJson.
     */
    public static Map<String, List<CampaignRecord>> pendingAds = new HashMap();
    public static Map<String, List<CampaignRecord>> readyAds = new HashMap();
    /**
     * Key to an ordered id list used as a queue: addRecentId appends at the tail, getFirstId peeks
     * at the head and removeFirstId pops it.
     */
    public static ConcurrentHashMap<String, CopyOnWriteArrayList<String>> recentIds;
    /**
     * Unit id to a map of string key to string value, read through queryExtra.
     */
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, String>> stringExtras;
    public static Map<String, List<CampaignRecord>> expiredAds = new HashMap();
    public static Map<String, List<CampaignRecord>> streamAds = new HashMap();
    public static Map<String, List<CampaignRecord>> bannerAds = new HashMap();
    public static Map<String, List<CampaignRecord>> interstitialAds = new HashMap();
    public static Map<String, Long> lastShownTimes = new HashMap();
    public static Map<String, List<CampaignRecord>> rewardAds = new HashMap();
    public static Map<String, List<CampaignRecord>> nativeAds = new HashMap();

    /**
     * When campaigns is still null, this calls deleteCampaigns for the unit through the DAO,
     * creates the empty map and returns null. If the DAO is null, the map stays null and the next
     * call tries again. Once the map exists, it returns the unit's inner map, or null for an
     * unknown unit.
     */
    public static ConcurrentHashMap<String, CampaignCacheInfo> getCampaigns(String unitId) {
        if (campaigns == null) {
            CampaignDao2 dao = CampaignDao2.getInstance(CampaignDbHelper.getInstance(SdkController.getInstance().getContext()));
            if (dao != null) {
                dao.deleteCampaigns(unitId, "");
                campaigns = new ConcurrentHashMap();
            }
        } else if (campaigns.containsKey(unitId)) {
            return (ConcurrentHashMap) campaigns.get(unitId);
        }
        return null;
    }

    // Keeps at most 20 records per tab code, dropping the oldest.
    public static void addAd(String tabCode, CampaignEx ad, String adType) {
        // getAdMap switches on adType.hashCode(), so a null type throws NullPointerException here,
        // outside the try. An unknown type gives null, and nothing is stored.
        Map adMap = getAdMap(adType);
        if (ad != null && adMap != null) {
            try {
                // A campaign without an id is not recorded.
                if (!TextUtils.isEmpty(ad.getId())) {
                    CampaignRecord record = new CampaignRecord(ad.getId(), ad.getRequestIdNotice());
                    if (adMap.containsKey(tabCode)) {
                        List list = (List) adMap.get(tabCode);
                        // With 20 entries the head is removed before the new record is appended,
                        // keeping the list at 20 in insertion order.
                        if (list != null && list.size() == 20) {
                            list.remove(0);
                        }
                        if (list != null) {
                            list.add(record);
                            return;
                        }
                        // If the tab code maps to a null list, the record is dropped.
                        return;
                    }
                    // The first record for a tab code creates its list.
                    List arrayList = new ArrayList();
                    arrayList.add(record);
                    adMap.put(tabCode, arrayList);
                }
            } catch (Throwable th) {
                SdkLog.error(TAG, th.getMessage(), th);
            }
        }
    }

    /**
     * Returns the JSON text of an array with one two-field object per record, in list order. The
     * result is "[]" when nothing matches, and if a put throws partway, whatever was built so far
     * is returned.
     */
    public static String getAdIdsJson(String tabCode, String adType) {
        Map adMap = null;
        JSONArray jSONArray = new JSONArray();
        // Without an ad type, the first map that holds the tab code is used.
        if (TextUtils.isEmpty(adType)) {
            // The search order is banner, interstitial, expired, native, stream, ready, reward,
            // pending, so a tab code present in several maps is read from the earliest one.
            if (bannerAds.containsKey(tabCode)) {
                adMap = bannerAds;
            } else if (interstitialAds.containsKey(tabCode)) {
                adMap = interstitialAds;
            } else if (expiredAds.containsKey(tabCode)) {
                adMap = expiredAds;
            } else if (nativeAds.containsKey(tabCode)) {
                adMap = nativeAds;
            } else if (streamAds.containsKey(tabCode)) {
                adMap = streamAds;
            } else if (readyAds.containsKey(tabCode)) {
                adMap = readyAds;
            } else if (rewardAds.containsKey(tabCode)) {
                adMap = rewardAds;
            } else if (pendingAds.containsKey(tabCode)) {
                adMap = pendingAds;
            }
        } else {
            // A named type goes through getAdMap; an unrecognized type gives null and therefore an
            // empty result.
            adMap = getAdMap(adType);
        }
        try {
            // The tab code must also pass TextChecker.isValid and be present in the chosen map.
            if (!(adMap == null || !TextChecker.isValid(tabCode) || !adMap.containsKey(tabCode))) {
                List<CampaignRecord> list = (List) adMap.get(tabCode);
                if (list != null && list.size() > 0) {
                    int i = 0;
                    while (i < list.size()) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(ReflectHelper.decodeString(""), ((CampaignRecord) list.get(i)).getId());
                        jSONObject.put(ReflectHelper.decodeString(""), ((CampaignRecord) list.get(i)).getRequestId());
                        jSONArray.put(jSONObject);
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONArray.toString();
    }

    /**
     * Ignores an empty id or key, creates the map and the key's list on first use, and appends
     * adId at the tail.
     */
    public static void addRecentId(String key, String adId, int max) {
        if (!TextUtils.isEmpty(adId)) {
            int i = 0;
            if (!TextUtils.isEmpty(key)) {
                if (recentIds == null) {
                    recentIds = new ConcurrentHashMap();
                }
                try {
                    CopyOnWriteArrayList copyOnWriteArrayList;
                    if (recentIds.containsKey(key)) {
                        copyOnWriteArrayList = (CopyOnWriteArrayList) recentIds.get(key);
                        copyOnWriteArrayList.add(adId);
                    } else {
                        copyOnWriteArrayList = new CopyOnWriteArrayList();
                        copyOnWriteArrayList.add(adId);
                        recentIds.put(key, copyOnWriteArrayList);
                    }
                    // The count of entries above max; when it is negative, no trimming happens.
                    int size = copyOnWriteArrayList.size() - max;
                    if (size >= 0) {
                        while (i < size) {
                            copyOnWriteArrayList.remove(i);
                            i++;
                        }
                    }
                } catch (Exception e) {
                    SdkLog.debug(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Ignores an empty unit, key or value, and creates the outer map and the unit's inner map on
     * first use.
     */
    public static void putExtra(String unitId, String key, String value) {
        if (!TextUtils.isEmpty(unitId)) {
            if (!TextUtils.isEmpty(key)) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        if (stringExtras == null) {
                            stringExtras = new ConcurrentHashMap();
                        }
                        ConcurrentHashMap concurrentHashMap;
                        if (stringExtras.containsKey(unitId)) {
                            concurrentHashMap = (ConcurrentHashMap) stringExtras.get(unitId);
                            if (concurrentHashMap == null) {
                                concurrentHashMap = new ConcurrentHashMap();
                                concurrentHashMap.put(key, value);
                                stringExtras.put(unitId, concurrentHashMap);
                            }
                        } else {
                            concurrentHashMap = new ConcurrentHashMap();
                            concurrentHashMap.put(key, value);
                            stringExtras.put(unitId, concurrentHashMap);
                        }
                    } catch (Exception e) {
                        SdkLog.debug(TAG, e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the unit or key has no entry.
     */
    public static void removeExtra(String unitId, String key) {
        if (!TextUtils.isEmpty(unitId)) {
            if (!TextUtils.isEmpty(key)) {
                try {
                    if (stringExtras != null && stringExtras.containsKey(unitId)) {
                        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) stringExtras.get(unitId);
                        if (concurrentHashMap != null && concurrentHashMap.containsKey(key)) {
                            concurrentHashMap.remove(key);
                        }
                    }
                } catch (Exception e) {
                    SdkLog.debug(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Handles three cases. A new unit gets a fresh inner map with one entry; a known unit with a
     * new campaign gets new cache info. A known campaign has its times and max count overwritten
     * and requestId appended, so request ids pile up, repeats included.
     */
    public static void saveCampaign(String unitId, String campaignId, String requestId, long requestTime, long maxConut, long expTime) {
        if (campaigns == null) {
            campaigns = new ConcurrentHashMap();
        }
        try {
            CampaignCacheInfo cacheInfo;
            List arrayList;
            ConcurrentHashMap concurrentHashMap;
            if (campaigns.containsKey(unitId)) {
                ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) campaigns.get(unitId);
                if (concurrentHashMap2 != null) {
                    CampaignCacheInfo existing = (CampaignCacheInfo) concurrentHashMap2.get(campaignId);
                    if (existing == null) {
                        cacheInfo = new CampaignCacheInfo();
                        arrayList = new ArrayList();
                        arrayList.add(requestId);
                        cacheInfo.setRequestIds(arrayList);
                        cacheInfo.setRequestTime(requestTime);
                        cacheInfo.setMaxCount(maxConut);
                        cacheInfo.setExpireTime(expTime);
                        concurrentHashMap2.put(campaignId, cacheInfo);
                        return;
                    } else if (existing.getRequestIds() != null) {
                        existing.setRequestTime(requestTime);
                        existing.setMaxCount(maxConut);
                        existing.setExpireTime(expTime);
                        existing.getRequestIds().add(requestId);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            arrayList = new ArrayList();
            arrayList.add(requestId);
            concurrentHashMap = new ConcurrentHashMap();
            cacheInfo = new CampaignCacheInfo();
            cacheInfo.setRequestIds(arrayList);
            cacheInfo.setRequestTime(requestTime);
            cacheInfo.setMaxCount(maxConut);
            cacheInfo.setExpireTime(expTime);
            concurrentHashMap.put(campaignId, cacheInfo);
            campaigns.put(unitId, concurrentHashMap);
        } catch (Throwable th) {
            SdkLog.error(TAG, th.getMessage());
        }
    }

    public static void removeCampaign(String unitId, String campaignId) {
        if (!TextUtils.isEmpty(unitId)) {
            if (campaigns != null && campaigns.containsKey(unitId)) {
                // An empty campaign id removes the whole unit.
                if (TextUtils.isEmpty(campaignId)) {
                    campaigns.remove(unitId);
                } else {
                    Map map2 = (Map) campaigns.get(unitId);
                    if (map2 != null && map2.containsKey(campaignId)) {
                        map2.remove(campaignId);
                    }
                }
            }
        }
    }

    /**
     * Peeks without removing, and returns "" when the key is empty, the map is null, or the list
     * is missing or empty.
     */
    public static String getFirstId(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (recentIds == null) {
            return "";
        }
        if (recentIds.containsKey(key)) {
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) recentIds.get(key);
            if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() > 0) {
                return (String) copyOnWriteArrayList.get(0);
            }
        }
        return "";
    }

    /**
     * Pops the head entry that getFirstId returned, and does nothing when the list is empty.
     */
    public static void removeFirstId(String key) {
        if (!TextUtils.isEmpty(key) && recentIds != null && recentIds.containsKey(key)) {
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) recentIds.get(key);
            if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() > 0) {
                copyOnWriteArrayList.remove(0);
            }
        }
    }

    /**
     * On a hit, status is set to 1 and the value is filled in. Otherwise the result comes back as
     * ExtraQueryResult's constructor left it.
     */
    public static ExtraQueryResult queryExtra(String unitId, String key) {
        ExtraQueryResult result = new ExtraQueryResult();
        if (!TextUtils.isEmpty(unitId)) {
            if (!TextUtils.isEmpty(key)) {
                try {
                    if (!(stringExtras == null || !stringExtras.containsKey(unitId))) {
                        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) stringExtras.get(unitId);
                        if (concurrentHashMap != null && concurrentHashMap.containsKey(key)) {
                            result.setStatus(1);
                            result.setValue((String) concurrentHashMap.get(key));
                        }
                    }
                } catch (Exception e) {
                    SdkLog.debug(TAG, e.getMessage());
                }
            }
        }
        return result;
    }

    private static Map<String, List<CampaignRecord>> getAdMap(String adType) {
        // 65535 is the largest char value and marks "no match", which falls to the default branch
        // and returns null.
        char c = 65535;
        // The hash selects a candidate and equals confirms it, because different strings can share
        // a hash code.
        switch (adType.hashCode()) {
            case -1396342996:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 4;
                    break;
                }
                break;
            case -1052618729:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 0;
                    break;
                }
                break;
            case -934326481:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 1;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 5;
                    break;
                }
                break;
            case 538816457:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 6;
                    break;
                }
                break;
            case 604727084:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 3;
                    break;
                }
                break;
            case 1844104930:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    c = 2;
                    break;
                }
                break;
        }
        // Turns the matched index into one of the static maps, so callers share and mutate the
        // same lists.
        switch (c) {
            case 0:
                return bannerAds;
            case 1:
                return interstitialAds;
            case 2:
                return expiredAds;
            case 3:
                return streamAds;
            case 4:
                return readyAds;
            case 5:
                return rewardAds;
            case 6:
                return pendingAds;
            default:
                return null;
        }
    }
}
