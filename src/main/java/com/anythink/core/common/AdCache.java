/*
 * Keeps, for each placement, a list of loaded ad entries ordered by price, plus a bid-state object
 * for each pair of placement and ad source, and picks the best usable ad on request. addAdapterAds
 * wraps an adapter's results in entries, registers them in the bid-state map and inserts them into
 * the price-ordered list. getAds walks that list and skips entries that were recently shown, are
 * capped, fail the allow or block tag lists, or do not match a requested ad info. It evicts
 * entries that are no longer ready, and it may prefer a higher-priced locally ready ad or fall
 * back to a shared ad source. The removal methods keep the list, the bid-state map and the other
 * caches in step, and each change to a placement's list is made while holding that placement's
 * lock from CacheManager.
 */
package com.anythink.core.common;

import app.text.MiscUtils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBaseAdInternalAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.MediationBidManager;
import com.anythink.core.basead.BaseAdHelper;
import com.anythink.core.bid.BidCacheManager;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.cap.CapCounter;
import com.anythink.core.cap.ShowTimeCache;
import com.anythink.core.common.cache2.CacheSlot;
import com.anythink.core.common.cache2.AdCache2;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdInfoHolder;
import com.anythink.core.common.cache2.AdRequestInfo;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.AdSourceConfig;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.config.AdInfoFactory;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.AdLoader2;
import com.anythink.core.common.entity.PlacementCache;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.AdRequestBuilder;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.AdapterFactory;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.PlacementConfig;
import com.anythink.core.config.PlacementConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 广告缓存,按广告位保存已加载的广告,并按价格排序
 */
public class AdCache {

    private final String TAG = getClass().getSimpleName();

    /**
     * Declared volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed object.
     */
    private static volatile AdCache instance;

    private AdCache() {
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building an instance.
     */
    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }

        return instance;
    }

    /**
     * Maps a placement id to its entries, ordered by insertSortedByPrice from the highest price
     * down. Among equal prices, a lower priority level comes first. Each list is a
     * synchronizedList, but iteration and multi-step changes rely on the per-placement lock.
     */
    private ConcurrentHashMap<String, List<AdCacheEntry>> adListMap = new ConcurrentHashMap<String, List<AdCacheEntry>>(2);

    /**
     * Maps the key built from a placement id and an ad source id to an AdCache2 that groups that
     * source's entries into slots keyed by app id. Entries are created lazily in addAdapterAds and
     * read by getBidState and removeAd.
     */
    private ConcurrentHashMap<String, AdCache2> bidStateMap = new ConcurrentHashMap<String, AdCache2>(2);

    /**
     * Builds a key from the placement id and a second id with MiscUtils.joinKey. Every caller here
     * passes an ad source id as the second value, so writes and lookups in bidStateMap line up.
     */
    private static String makeKey(String placementId, String requestId) {
        return MiscUtils.joinKey(placementId, requestId);
    }

    /**
     * Only looks up the bid state and never creates one. It returns null until addAdapterAds has
     * stored ads for this candidate's ad source under the placement.
     */
    public final AdCache2 getBidState(String placementId, AdCandidate candidate) {
        String key = makeKey(placementId, candidate.getAdsourceId());
        AdCache2 adCache = bidStateMap.get(key);

        return adCache;
    }

    /**
     * Returns the head of getAds with reporting, cached mode and local-cache merging all off and
     * no holder, or null when nothing is usable. The outer lock is the same per-placement lock
     * that getAds takes; Java monitors are reentrant, so the nested acquisition does not block.
     */
    public final AdCacheEntry getFirstAd(Context context, String placementId) {
        AdCacheEntry entry;
        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> ads = getAds(context, placementId, false, false, false, null);
            if (ads != null && ads.size() > 0) {
                entry = ads.get(0);
            } else {
                return null;
            }
        }

        return entry;
    }

    /**
     * Works like getFirstAd but passes encrypt, which in getAds turns on event reporting, and
     * cachedMode, which allows the shared source under share mode 2 and sends a cache-miss report.
     * The holder supplies the extras, the ad source config and an optional ad info that a returned
     * entry must match.
     */
    public final AdCacheEntry getAd(Context context, String placementId, boolean encrypt,
                                    boolean cachedMode, AdInfoHolder holder) {
        AdCacheEntry entry;
        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> ads = getAds(context, placementId, encrypt, cachedMode, false, holder);
            if (ads != null && ads.size() > 0) {
                entry = ads.get(0);
            } else {
                return null;
            }
        }

        return entry;
    }

    /**
     * Builds the request info for a shared ad source, binds it to the adapter and marks it as a
     * shared, non-refreshing load. getAds performs the same steps inline after the adapter
     * initialises.
     */
    private static void prepareSharedAdapter(ATBaseAdAdapter adapter, String sharedAdsourceId, String placementId,
                                             PlacementConfig config, AdCandidate candidate, Map<String, Object> customMap) {
        Map<String, Object> networkSettingParam = CacheManager.getInstance().getNetworkSettings(placementId);
        // The ad source index defaults to 0. It is taken from the network settings only when the
        // decoded key is present and its value casts to Integer; a failed cast is swallowed and
        // the 0 stays.
        int[] adsourceIndex = {0};
        if (networkSettingParam.containsKey(ReflectHelper.decodeString(""))) {
            try {
                adsourceIndex[0] = (Integer) networkSettingParam.get(ReflectHelper.decodeString(""));
            } catch (Throwable t) {

            }
        }
        AdRequestInfo2 requestInfo = AdRequestBuilder.build(sharedAdsourceId, placementId, config, 0, adsourceIndex[0], customMap, null, 0);
        AdRequestBuilder.prepare(requestInfo, candidate, 0, true);
        AdRequestBuilder.bind(adapter, requestInfo, candidate);
        requestInfo.loadType = 3;
        requestInfo.setNetworkPlacementId(adapter.getInternalNetworkPlacementId());
        adapter.setRefresh(false);
    }

    /**
     * Treats two ad sources as the same only when both the app id and the ad source id are equal.
     * A null ad info or entry gives false, while the entry's request info is read without a null
     * check.
     */
    private static boolean isSameAdSource(AdInfoFactory requestAdInfo, AdCacheEntry entry) {
        if (requestAdInfo == null || entry == null) {
            return false;
        }

        String appId = requestAdInfo.getAppId();
        String adsourceId = requestAdInfo.getAdsourceId();

        AdRequestInfo2 requestInfo = entry.getRequestInfo();
        if (TextUtils.equals(appId, requestInfo.getAppId()) &&
                TextUtils.equals(adsourceId, requestInfo.getAdsourceId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds one JSON object to the tracking array for each ad source examined, so the final array
     * records why every source was skipped or used. The second, third and fourth arguments are
     * written under three decoded keys in that order. canUse is stored as 1 or 0. An errorCode of
     * -1 leaves the error field out, which is how the success entry is written. A JSON failure is
     * printed and the object is still appended, possibly half filled.
     */
    private static void addTrackingEntry(JSONArray array, int networkFirmId, String unitId, int format,
                                         String sdkVersion, boolean canUse, int errorCode) {
        JSONObject object = new JSONObject();
        try {
            object.put(ReflectHelper.decodeString(""), networkFirmId);
            object.put(ReflectHelper.decodeString(""), unitId);
            object.put(ReflectHelper.decodeString(""), format);
            object.put(ReflectHelper.decodeString(""), sdkVersion);
            object.put(ReflectHelper.decodeString(""), canUse ? 1 : 0);
            if (errorCode != -1) {
                object.put(ReflectHelper.decodeString(""), errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        array.put(object);
    }

    /**
     * Decides whether the locally ready ad may be returned. First it checks a decoded tag against
     * the allow list (code 5) and the block list (code 6). If a cached entry already matched the
     * requested ad info, the local ad must come from the same app id and ad source; otherwise, if
     * an AdInfoFactory was requested, it must match that. A failure records code 7, and with no ad
     * info to match it passes.
     */
    private static boolean canUseCandidate(final AdCacheEntry tempCandidate, final JSONArray array,
                                           final List<String> prefixedTags, final List<String> prefixedTagsCopy,
                                           final AdCacheEntry reportEntry, final ATAdInfo adInfo) {
        AdRequestInfo2 reqInfo = tempCandidate.getRequestInfo();
        if (!AdUtils.isAllowed(prefixedTags, ReflectHelper.decodeString(""))) {
            addTrackingEntry(array, -1, reqInfo.getAdsourceId(), reqInfo.getNetworkFirmId(), "", false, 5);
            return false;
        }
        if (AdUtils.isBlocked(prefixedTagsCopy, ReflectHelper.decodeString(""))) {
            addTrackingEntry(array, -1, reqInfo.getAdsourceId(), reqInfo.getNetworkFirmId(), "", false, 6);
            return false;
        }

        // reportEntry is non-null only when the cached-list loop found an entry matching the
        // requested ad info. The local ad is then compared with that entry, not with the ad info
        // itself.
        if (reportEntry != null) {
            if (TextUtils.equals(reportEntry.getRequestInfo().getAppId(), reqInfo.getAppId()) &&
                    TextUtils.equals(reportEntry.getRequestInfo().getAdsourceId(), reqInfo.getAdsourceId())) {
                reqInfo.getNetworkName();
                ReflectHelper.decodeString("");
                tempCandidate.toString();
                return true;
            } else {
                addTrackingEntry(array, -1, reqInfo.getAdsourceId(), reqInfo.getNetworkFirmId(), "", false, 7);
                ReflectHelper.decodeString("");
                tempCandidate.toString();
                ReflectHelper.decodeString("");
                reportEntry.toString();
                return false;
            }
        }

        // Reached only when no cached entry matched. The local ad is then checked directly against
        // the requested ad info.
        if (reportEntry == null && adInfo != null && adInfo instanceof AdInfoFactory) {
            if (isSameAdSource((AdInfoFactory) adInfo, tempCandidate)) {
                reqInfo.getNetworkName();
                ReflectHelper.decodeString("");
                adInfo.toString();

                return true;
            } else {
                addTrackingEntry(array, -1, reqInfo.getAdsourceId(), reqInfo.getNetworkFirmId(), "", false, 7);
                ReflectHelper.decodeString("");
                tempCandidate.toString();
                ReflectHelper.decodeString("");
                adInfo.toString();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false only when the ad info is an AdInfoFactory whose app id and ad source differ
     * from the candidate's, recording code 7. A null ad info, or one of another type, always
     * passes.
     */
    private static boolean checkAdInfoMatch(final JSONArray array, final ATAdInfo adInfo, final AdCacheEntry candidate) {
        if (adInfo != null) {
            if (adInfo instanceof AdInfoFactory) {
                if (isSameAdSource((AdInfoFactory) adInfo, candidate)) {
                    candidate.getRequestInfo().getNetworkName();
                    ReflectHelper.decodeString("");
                    candidate.toString();
                } else {
                    addTrackingEntry(array, -1, candidate.getRequestInfo().getAdsourceId(), candidate.getRequestInfo().getNetworkFirmId(), "", false, 7);
                    ReflectHelper.decodeString("");
                    candidate.toString();
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Returns the ads to show, or null when the config is missing, nothing is usable, or an error
     * occurs. Outside getLocalCache mode it returns at most one entry: the first ready cached
     * entry, which is the highest priced by list order. That entry is replaced by the local ready
     * ad when the local ad's price is strictly higher. With no ready cached entry it tries the
     * local ad and then a shared ad source. With getLocalCache set it collects every ready cached
     * entry and may append the local ad.
     */
    public final List<AdCacheEntry> getAds(Context context, final String placementId, boolean encrypt,
                                           boolean cachedMode, boolean getLocalCache, AdInfoHolder holder) {
        try {

            // Uses the same per-placement lock as insertion and removal, so iterating and removing
            // from the list cannot interleave with another thread's changes.
            Object lock = CacheManager.getInstance().getLock(placementId);
            // Monotonic start time. Each report's latency is measured from here, so it includes
            // the wait for the lock.
            long getAdStart = SystemClock.elapsedRealtime();
            synchronized (lock) {
                Map<String, Object> customMap = null;
                if (holder != null) {
                    customMap = holder.getExtras();
                }

                AdSourceConfig adSourceConfig = null;
                if (holder != null) {
                    adSourceConfig = holder.getAdSource();
                }

                ATAdInfo adInfo = null;
                if (holder != null) {
                    adInfo = holder.getAdInfo();
                }

                // With no placement config the method returns null before any report is sent, even
                // when encrypt is set.
                PlacementConfig config = PlacementConfigManager.getInstance(SdkCore.getInstance().getAppContext()).getOffer(placementId);
                if (config == null) {
                    return null;
                }
                // The two lists are matched against String.valueOf of each entry's network firm
                // id: the first as an allow list, the second as a block list.
                final List<String> prefixedTags = SdkCore.getInstance().getPrefixedTagList(placementId);
                final List<String> prefixedTagsCopy = SdkCore.getInstance().getPrefixedTagsCopy(placementId);

                // The locally ready ad from AdLoader2 competes with the cached list on price and
                // is also used as a fallback.
                final AdCacheEntry localCacheCandidate = AdLoader2.getInstance().getReadyAd(placementId);

                List<AdCacheEntry> candidates = new ArrayList<AdCacheEntry>();
                List<AdCacheEntry> adList = adListMap.get(placementId);
                final JSONArray array = new JSONArray();
                // Holds the cached entry that matched the requested ad info, if any. A later
                // local-ad check must then match the same source.
                AdCacheEntry reportEntry = null;

                if (adList != null) {
                    final List<String> prefixedTags2 = prefixedTags;
                    final List<String> prefixedTagsCopy2 = prefixedTagsCopy;
                    for (Iterator<AdCacheEntry> iterator = adList.iterator(); iterator.hasNext(); ) {
                        AdCacheEntry candidate = iterator.next();
                        // Null entries are dropped from the list as they are found, so later
                        // passes skip them.
                        if (candidate == null) {
                            iterator.remove();
                            continue;
                        }

                        AdCandidate adCandidate = candidate.getAdapter().getUnitGroupInfo();
                        int networkType = adCandidate.getNetworkType();

                        PlacementConfig tempConfig = config;
                        // Prefers the placement config's current definition of the ad source over
                        // the adapter's copy, so show and cap checks use current settings. It
                        // falls back to the adapter's copy when the source is no longer in the
                        // config.
                        AdCandidate tempCandidate = tempConfig.findAd(adCandidate.getAdsourceId());
                        if (tempCandidate == null) {
                            tempCandidate = adCandidate;
                        }

                        // A recently shown source is skipped with code 3, but its entry stays
                        // cached for later requests.
                        boolean findAdCapped = ShowTimeCache.getInstance().isAdRecentlyShown(placementId, tempCandidate);
                        if (findAdCapped) {
                            addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), "", false, 3);
                            continue;
                        }

                        // A capped source is skipped with code 2 and also stays in the list.
                        boolean capped = CapCounter.getInstance(SdkCore.getInstance().getAppContext()).isAdCapped(placementId, tempCandidate, tempConfig.getFormat());
                        if (capped) {
                            addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), "", false, 2);
                            continue;
                        }

                        // 0: 无过滤规则, 1: 通过白名单, 2: 通过黑名单
                        int checked = 0;

                        // Applies only when the allow list is non-empty. A firm id missing from it
                        // is skipped with code 5.
                        if (prefixedTags2 != null && prefixedTags2.size() > 0) {
                            if (prefixedTags2.contains(String.valueOf(adCandidate.getNetworkFirmId()))) {
                                checked = 1;
                            } else {
                                addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), "", false, 5);
                                continue;
                            }
                        }

                        // Applies only when the block list is non-empty. A listed firm id is
                        // skipped with code 6.
                        if (prefixedTagsCopy2 != null && prefixedTagsCopy2.size() > 0) {
                            if (prefixedTagsCopy2.contains(String.valueOf(adCandidate.getNetworkFirmId()))) {
                                addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), "", false, 6);
                                continue;
                            } else {
                                checked = 2;
                            }
                        }

                        long checkReadyStart = SystemClock.elapsedRealtime();
                        // An entry counts as usable only when both isReady and isAvailable are
                        // true. Otherwise it is evicted below.
                        boolean isReady = candidate.isReady();
                        boolean needFillBitmap = candidate.isAvailable();

                        AdRequestInfo2 requestInfo = candidate.getRequestInfo();

                        // When an AdInfoFactory was requested, only the entry from its app id and
                        // ad source can be used. Others are skipped with code 7, and the matching
                        // one is remembered as reportEntry.
                        if (adInfo != null && adInfo instanceof AdInfoFactory) {
                            if (!isSameAdSource((AdInfoFactory) adInfo, candidate)) {
                                addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), "", false, 7);
                                continue;
                            } else {
                                requestInfo.getNetworkName();
                                ReflectHelper.decodeString("");
                                candidate.toString();
                                reportEntry = candidate;
                            }
                        }

                        if (isReady && needFillBitmap) {
                            if (encrypt) {
                                EventReporter.trackReadyCheck(ReflectHelper.decodeString(""), requestInfo.getAppId(), placementId, requestInfo.getAdsourceId(), requestInfo.getNetworkFirmId(),
                                        config.getFormat(), SystemClock.elapsedRealtime() - checkReadyStart);
                            }
                            ATBaseAdInternalAdapter baseAdapter = candidate.getAdapter();

                            // The success record is added before the array is written into the
                            // request info, so the saved tracking list holds every earlier
                            // rejection plus this success.
                            addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), baseAdapter.getInternalNetworkSDKVersion(), true, -1);
                            requestInfo.setTrackingList(array.toString());
                            requestInfo.setNetworkType(networkType);
                            requestInfo.setFilterType(checked);

                            // Example: cached entry at price 2.0 and local ad at 3.0. The local ad
                            // is returned if canUseCandidate accepts it, otherwise the cached
                            // entry is. With equal prices the cached entry is kept, because the
                            // comparison is strict.
                            if (!getLocalCache) {
                                boolean canUse = true;

                                if (localCacheCandidate != null) {
                                    AdCandidate localAdCandidate = localCacheCandidate.getAdapter().getUnitGroupInfo();
                                    AdCandidate tmpAdCandidate = candidate.getAdapter().getUnitGroupInfo();

                                    if (AdUtils.getPrice(localAdCandidate) > AdUtils.getPrice(tmpAdCandidate)) {
                                        if (canUseCandidate(localCacheCandidate, array, prefixedTags, prefixedTagsCopy, reportEntry, adInfo)) {
                                            candidates.add(localCacheCandidate);
                                            canUse = false;
                                        }
                                    }
                                }

                                if (canUse) {
                                    candidates.add(candidate);
                                }

                                if (encrypt) {
                                    AdCacheEntry lastEntry = null;
                                    if (candidates.size() > 0) {
                                        // candidates is never empty here, because either the local
                                        // ad or the cached entry was just added. The report
                                        // therefore always names the returned entry.
                                        lastEntry = candidates.get(0);
                                    }
                                    EventReporter.reportGetAdResult(requestInfo.getAppId(), placementId, true, -1, config, lastEntry, array.toString(), "",
                                            customMap, adSourceConfig, SystemClock.elapsedRealtime() - getAdStart);
                                }

                                return candidates;
                            } else {
                                // In getLocalCache mode scanning goes on, so every ready,
                                // unfiltered entry is gathered in list order.
                                candidates.add(candidate);
                            }
                        } else {
                            if (encrypt) {
                                EventReporter.trackReadyCheck(ReflectHelper.decodeString(""), requestInfo.getAppId(), placementId, requestInfo.getAdsourceId(), requestInfo.getNetworkFirmId(),
                                        config.getFormat(), SystemClock.elapsedRealtime() - checkReadyStart);
                            }

                            // The check count is read before it is incremented. Bidding failure is
                            // sent when the old count was 0 or below, and the tracking record
                            // (code 0 for not ready, 1 for ready but unavailable) only when it was
                            // exactly 0. The entry is then removed both from this list and from
                            // its bid-state slot.
                            int level = candidate.getCheckCount();
                            candidate.addCheckCount();
                            if (level <= 0) {
                                BiddingNotices.notifyFail(candidate);
                            }
                            iterator.remove();
                            removeAd(candidate);
                            if (level == 0) {
                                addTrackingEntry(array, networkType, adCandidate.getAdsourceId(), adCandidate.getNetworkFirmId(), "", false, !isReady ? 0 : 1);
                            }
                        }
                    }
                }

                // The local ad is appended after the collected entries when none were collected or
                // when it is priced strictly above the first one. This mode returns the list even
                // when it is empty, never null.
                if (getLocalCache) {
                    if (localCacheCandidate != null) {
                        boolean needAdd = false;

                        if (candidates.size() == 0) {
                            needAdd = true;
                        } else {
                            AdCacheEntry entry = candidates.get(0);//第一个
                            if (entry != null) {
                                AdCandidate localADCandidate = localCacheCandidate.getAdapter().getUnitGroupInfo();
                                AdCandidate tempCandidate = entry.getAdapter().getUnitGroupInfo();
                                needAdd = AdUtils.getPrice(localADCandidate) > AdUtils.getPrice(tempCandidate);
                            }
                        }

                        if (needAdd && canUseCandidate(localCacheCandidate, array, prefixedTags, prefixedTagsCopy, reportEntry, adInfo)) {
                            candidates.add(localCacheCandidate);
                        }
                    }

                    return candidates;
                }

                // Reached only when no ready cached entry was returned. reportEntry is passed as
                // null here, so only the requested ad info limits the local ad.
                if (localCacheCandidate != null && canUseCandidate(localCacheCandidate, array, prefixedTags, prefixedTagsCopy, null, adInfo)) {
                    candidates.add(localCacheCandidate);
                    if (encrypt) {
                        AdCacheEntry entry = localCacheCandidate;
                        // The app id for this report comes from the adapter's tracking info rather
                        // than from the entry's request info.
                        EventReporter.reportGetAdResult(entry.getAdapter().<AdRequestInfo>getTrackingInfo().getAppId(), placementId, true, -1, config, entry, array.toString(), "",
                                customMap, adSourceConfig, SystemClock.elapsedRealtime() - getAdStart);
                    }

                    return candidates;
                }

                /**
                 * 加载共享资源
                 */

                int scheme = config.getShareMode();

                boolean sharedRet = false;

                // Share mode 1 always allows the shared source, mode 2 allows it only in cached
                // mode, and any other value turns it off.
                switch (scheme) {
                    case 1:
                        sharedRet = true;
                        break;
                    case 2:
                        sharedRet = cachedMode;
                        break;
                }

                List<AdCandidate> candidateList = config.getSharedUnits();
                // The load manager is looked up by placement and format. Its shared ad source id
                // is sent as the first field of every later report and stays empty when there is
                // no manager or no id.
                AdLoadManager manager = CacheManager.getInstance().getLoadManager(placementId, "" + config.getFormat());
                String sharedAdsourceId = "";
                if (manager != null && manager.getSharedAdsourceId() != null) {
                    sharedAdsourceId = manager.getSharedAdsourceId();
                }

                if (candidateList != null && candidateList.size() > 0 && sharedRet) {

                    AdCandidate candidate = null;
                    // A stored string for this placement selects the shared unit: the first unit
                    // whose extra info contains it. An empty string leaves no unit selected.
                    String adEntity = PlacementCache.getInstance().getString(context, placementId);

                    if (!TextUtils.isEmpty(adEntity)) {
                        for (AdCandidate adCandidate : candidateList) {
                            if (adCandidate.getExtraInfo() != null && adCandidate.getExtraInfo().contains(adEntity)) {
                                candidate = adCandidate;
                                break;
                            }
                        }
                    }

                    if (candidate != null) {
                        // 判断是否存在自定义规则
                        if (!AdUtils.isAllowed(prefixedTags, ReflectHelper.decodeString(""))) {
                            addTrackingEntry(array, -1, candidate.getAdsourceId(), candidate.getNetworkFirmId(), "", false, 5);
                            candidate = null;
                        } else if (AdUtils.isBlocked(prefixedTagsCopy, ReflectHelper.decodeString(""))) {
                            addTrackingEntry(array, -1, candidate.getAdsourceId(), candidate.getNetworkFirmId(), "", false, 6);
                            candidate = null;
                        }
                    }

                    if (candidate != null) {
                        Map<String, Object> customInfo = config.getCustomInfo(placementId, sharedAdsourceId, candidate);
                        customInfo.put(ReflectHelper.decodeString(""), Boolean.TRUE);
                        ATBaseAdAdapter adapter;

                        PlacementConfig tempConfig = config;

                        try {
                            adapter = AdapterFactory.createAdapter(candidate);
                            // The adapter is bound to a request only when its network object
                            // initialises. Otherwise result stays false and isReady cannot become
                            // true.
                            boolean result = adapter.internalInitNetworkObjectByPlacementId(context, customInfo, CacheManager.getInstance().getNetworkSettings(placementId));
                            if (result) {
                                Map<String, Object> networkSettingParam = CacheManager.getInstance().getNetworkSettings(placementId);
                                int[] adsourceIndex = {0};
                                if (networkSettingParam.containsKey(ReflectHelper.decodeString(""))) {
                                    try {
                                        adsourceIndex[0] = (Integer) networkSettingParam.get(ReflectHelper.decodeString(""));
                                    } catch (Throwable t) {

                                    }
                                }
                                AdRequestInfo2 requestInfo = AdRequestBuilder.build(sharedAdsourceId, placementId, tempConfig, 0, adsourceIndex[0], customMap, null, 0);
                                AdRequestBuilder.prepare(requestInfo, candidate, 0, true);
                                AdRequestBuilder.bind(adapter, requestInfo, candidate);
                                requestInfo.loadType = 3;
                                requestInfo.setNetworkPlacementId(adapter.getInternalNetworkPlacementId());
                                adapter.setRefresh(false);
                            }

                            boolean isReady = false;
                            BaseAd baseAd = null;
                            // One format, matched by a decoded string, counts as ready only when
                            // the adapter yields a base ad object. Every other format asks the
                            // adapter's internalIsAdReady.
                            if (!TextUtils.equals(String.valueOf(tempConfig.getFormat()), ReflectHelper.decodeString(""))) {
                                if (result) {
                                    isReady = adapter.internalIsAdReady();
                                }
                            } else {
                                if (result) {
                                    baseAd = adapter.getBaseAdObject(context);
                                    if (baseAd != null) {
                                        isReady = true;
                                    }

                                }
                            }

                            if (isReady) {

                                ArrayList<BaseAd> adsList = null;
                                if (baseAd != null) {
                                    adsList = new ArrayList<BaseAd>();
                                    // The base ad is given tracking info from the adapter before
                                    // caching, the same way addAdapterAds handles loaded ads.
                                    baseAd.setTrackingInfo(adapter.<AdRequestInfo2>getTrackingInfo().copy());
                                    adsList.add(baseAd);
                                }

                                long networkFillTimeOutLimit = candidate.getFillTimeout();

                                // The shared ad enters the normal cache through addAdapterAds, so
                                // it is also stored in the bid-state map and the price-ordered
                                // list. With no base ad, a single entry holding only the adapter
                                // is created.
                                List<AdCacheEntry> retList = addAdapterAds(placementId, adapter, adsList, networkFillTimeOutLimit);
                                boolean matched = true;
                                int size = retList.size();
                                if (size > 0) {
                                    for (AdCacheEntry entry : retList) {
                                        AdRequestInfo2 requestInfo = entry.getRequestInfo();
                                        // Every new entry is marked with ready type 1 and network
                                        // type 0, and receives the tracking array built so far.
                                        requestInfo.readyType = 1;
                                        requestInfo.setNetworkType(0);
                                        requestInfo.setTrackingList(array.toString());

                                        if (encrypt) {
                                            EventReporter.reportSharedAdResult(requestInfo.getAppId(), placementId, true, -1, config, entry, array.toString(), candidate.getExtraInfo(),
                                                    customMap, adSourceConfig);
                                        }
                                    }

                                    AdCacheEntry entry = retList.get(0);

                                    // An entry that does not match the requested ad info is not
                                    // returned. It stays cached, and control falls through to the
                                    // miss reporting below.
                                    if (adInfo != null && adInfo instanceof AdInfoFactory) {
                                        if (!isSameAdSource((AdInfoFactory) adInfo, entry)) {
                                            addTrackingEntry(array, -1, entry.getRequestInfo().getAdsourceId(), entry.getRequestInfo().getNetworkFirmId(), "", false, 7);
                                            ReflectHelper.decodeString("");
                                            entry.toString();
                                            matched = false;
                                        } else {
                                            entry.getRequestInfo().getNetworkName();
                                            ReflectHelper.decodeString("");
                                            entry.toString();
                                        }
                                    }

                                    if (matched) {
                                        candidates.add(entry);
                                    }
                                }

                                // 与AdInfo不匹配时继续上报未取到广告
                                if (matched) {
                                    return candidates;
                                }
                            }

                        } catch (Throwable ignore) {

                        }
                    }
                }

                // Miss report: result code 5 when the load manager reports busy, otherwise 1. A
                // missing load manager is also reported as a separate error with the placement and
                // format.
                if (encrypt) {
                    boolean isLoadLimit = false;

                    if (manager != null) {
                        isLoadLimit = manager.isBusy();
                    }

                    if (manager == null) {
                        String error = ReflectHelper.decodeString("");
                        String resultDesc = new StringBuilder(ReflectHelper.decodeString("")).append(placementId)
                                .append(ReflectHelper.decodeString("")).append(config.getFormat()).toString();
                        EventReporter.reportError(error, resultDesc, SdkCore.getInstance().getSessionId());
                    }
                    EventReporter.reportGetAdResult(sharedAdsourceId, placementId, false, isLoadLimit ? 5 : 1,
                            config, null, array.toString(), "", customMap, adSourceConfig, SystemClock.elapsedRealtime() - getAdStart);
                }

                // The cache-miss report uses code 5 when an ad info was requested and 1 otherwise.
                if (cachedMode) {
                    EventReporter.reportCacheMiss(sharedAdsourceId, placementId, config, adInfo != null ? 5 : 1,
                            array.toString(), customMap);
                }

            }
        } catch (Throwable throwable) {
            // Reports the first stack frame, or the message when the trace is empty, and then
            // falls through to return null like a plain miss.
            String errorMsg = throwable.getMessage();
            StackTraceElement[] elements = throwable.getStackTrace();
            String trace = (elements != null && elements.length > 0) ? elements[0].toString() : errorMsg;
            EventReporter.reportError(ReflectHelper.decodeString(""), trace, SdkCore.getInstance().getSessionId());
        }

        return null;
    }

    /**
     * Returns a snapshot copied under the placement lock, so callers can iterate it while the
     * cache changes. It gives null for a missing or empty list; that size check runs outside the
     * lock.
     */
    public final List<AdCacheEntry> getCachedAds(String placementID) {
        List<AdCacheEntry> adList = adListMap.get(placementID);
        if (adList != null && adList.size() > 0) {
            Object lock = CacheManager.getInstance().getLock(placementID);
            List<AdCacheEntry> retList = new ArrayList<>();
            synchronized (lock) {
                retList.addAll(adList);
            }
            return retList;
        } else {
            return null;
        }
    }

    /**
     * 把Adapter加载到的广告加入缓存
     */
    public final List<AdCacheEntry> addAdapterAds(String placementId,
                                                  ATBaseAdAdapter adapter,
                                                  List<? extends BaseAd> adEntities,
                                                  long fillTime) {
        // Creates or reuses the bid state for this placement and ad source and refreshes its bid
        // info. It then builds one entry per returned ad, or one entry holding only the adapter
        // when the list is null or empty. The entries are stored as one slot under the tracking
        // app id and then inserted into the price-ordered list. Each entry records the wall-clock
        // add time, the given fill time and the source's cache duration.
        AdCandidate candidate = adapter.getUnitGroupInfo();

        final AdRequestInfo trackInfo = adapter.getTrackingInfo();

        String key = makeKey(placementId, adapter.getUnitGroupInfo().getAdsourceId());
        AdCache2 adCache = bidStateMap.get(key);
        if (adCache == null) {
            adCache = new AdCache2(placementId, candidate.getAdsourceId());
            bidStateMap.put(key, adCache);
        }

        adCache.setBidInfo(candidate.getBidInfo());

        List<AdCacheEntry> entryList = new ArrayList<>();

        if (adEntities != null && adEntities.size() > 0) {
            for (BaseAd ad : adEntities) {
                // Each ad receives its tracking info from the adapter, so every entry reports
                // under its own request.
                ad.setTrackingInfo(adapter.<AdRequestInfo2>getTrackingInfo().copy());
                AdCacheEntry entry = new AdCacheEntry();
                entry.setAdapter(adapter);
                entry.setBaseAd(ad);
                //添加时间戳
                entry.setAddTime(System.currentTimeMillis());
                entry.setFillTime(fillTime);
                entry.setCacheDuration(candidate.getCacheDuration());
                entryList.add(entry);
            }
            CacheSlot set = new CacheSlot(trackInfo.getAppId(), entryList);

            adCache.putEntry(trackInfo.getAppId(), set);
        } else {
            // With no ad objects, the adapter itself stands in as the ad, which the shared-source
            // path in getAds relies on for formats checked through the adapter.
            AdCacheEntry entry = new AdCacheEntry();
            entry.setAdapter(adapter);
            entry.setAddTime(System.currentTimeMillis());
            entry.setFillTime(fillTime);
            entry.setCacheDuration(candidate.getCacheDuration());
            entryList.add(entry);
            CacheSlot set = new CacheSlot(trackInfo.getAppId(), entryList);

            adCache.putEntry(trackInfo.getAppId(), set);
        }

        if (entryList.size() == 0) return entryList;

        // All entries from one call go in as one block at a single position, so ads from the same
        // load stay together.
        insertSortedByPrice(placementId, entryList);

        return entryList;
    }

    /**
     * 按照价格从大到小的顺序插入缓存列表
     */
    private void insertSortedByPrice(String placementId, List<AdCacheEntry> entries) {
        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> adCacheEntries = adListMap.get(placementId);
            if (adCacheEntries == null) {
                // Created under the same lock that guards every other change, so two first inserts
                // for a placement cannot each create a list.
                adCacheEntries = Collections.synchronizedList(new ArrayList<AdCacheEntry>());
                adListMap.put(placementId, adCacheEntries);
            }

            int cacheSize = adCacheEntries.size();
            // An empty list takes the block as is, because there is nothing to compare against.
            if (cacheSize == 0) {
                adCacheEntries.addAll(entries);
            } else {
                AdCacheEntry firstEntry = entries.get(0);
                AdCandidate candidate = firstEntry.getAdapter().getUnitGroupInfo();
                double price = AdUtils.getPrice(candidate);
                int level = candidate.getPriorityLevel();
                for (int index = 0; index < adCacheEntries.size(); index++) {
                    AdCacheEntry listEntry = adCacheEntries.get(index);
                    AdCandidate listCandidate = listEntry.getAdapter().getUnitGroupInfo();
                    double listPrice = AdUtils.getPrice(listCandidate);

                    boolean lowerPrice = price > listPrice;
                    boolean samePrice = (price == listPrice) && (level < listCandidate.getPriorityLevel());
                    // The append happens only once the last cached entry has also failed the
                    // comparison. At that point the block belongs at the end.
                    boolean reachEnd = index == adCacheEntries.size() - 1;
                    if (lowerPrice || samePrice) {
                        adCacheEntries.addAll(index, entries);
                        break;
                    } else if (reachEnd) {
                        adCacheEntries.addAll(entries);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 广告展示后更新记录并从缓存中移除
     */
    public final void onAdDisplayed(Context context, AdCacheEntry candidate) {
        ATBaseAdAdapter adapter = candidate.getAdapter();
        AdRequestInfo2 requestInfo = candidate.getRequestInfo();

        AdCandidate adCandidate = null;
        if (adapter != null) {
            adCandidate = adapter.getUnitGroupInfo();
        }

        if (requestInfo != null) {
            String placementId = requestInfo.getPlacementId();
            String appId = requestInfo.getAppId();

            AdLoadManager manager = CacheManager.getInstance().getLoadManager(placementId, requestInfo.getFormat());
            if (manager != null) {
                double price = 0;
                if (adCandidate != null) {
                    price = AdUtils.getPrice(adCandidate);
                }
                manager.updateShownPrice(appId, price, adCandidate);
            } else {
                StringBuilder reason = new StringBuilder(ReflectHelper.decodeString(""));
                reason.append(placementId);
                reason.append(ReflectHelper.decodeString("")).append(requestInfo.getFormat());
                reason.append(ReflectHelper.decodeString("")).append(requestInfo.getAdsourceId());
                EventReporter.reportError(ReflectHelper.decodeString(""), reason.toString(), SdkCore.getInstance().getSessionId());
            }

            // The snapshot is taken before the posted removal runs, so it still contains the
            // displayed entry.
            CacheManager.getInstance().putAdList(placementId, appId, getCachedAds(placementId));

            ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
                @Override
                public void run() {

                    // The show is counted for caps and timestamped first, so the next getAds sees
                    // the source as shown and capped by these records.
                    CapCounter.getInstance(context).recordShow(requestInfo.getFormat(), requestInfo.getPlacementId(), requestInfo.getAdsourceId());
                    ShowTimeCache.getInstance();
                    ShowTimeCache.saveTimestamp(requestInfo.getPlacementId());
                    ShowTimeCache.getInstance().saveTimestampAsync(requestInfo.getPlacementId(), requestInfo.getAdsourceId());

                    // The entry leaves both the bid-state slot and the placement list, so the
                    // cache cannot return it again.
                    removeAd(candidate);
                    removeFromCache(candidate);

                    MediationBidManager manager = BidCacheManager.getInstance().getBidManager();
                    if (manager != null) {
                        manager.notifyWinnerDisplay(requestInfo.getPlacementId(), adapter.getUnitGroupInfo());
                    }
                }
            }, 2, true);
        }
    }

    /**
     * Releases the entry's resources through reportUnitGroupResult and removes it from its
     * bid-state slot, but leaves the placement list alone. Callers pair it with removeFromCache or
     * an iterator removal. A null entry, or a source with no bid state, returns early.
     */
    public final void removeAd(AdCacheEntry candidate) {
        if (candidate == null) {
            return;
        }

        AdRequestInfo2 info2 = candidate.getRequestInfo();

        reportUnitGroupResult(info2.getPlacementId(), candidate.getAdapter().getUnitGroupInfo());

        String key = makeKey(info2.getPlacementId(), info2.getAdsourceId());
        AdCache2 adCache = bidStateMap.get(key);
        if (adCache == null) {
            return;
        }
        adCache.removeEntry(candidate);
    }

    /**
     * Does extra cleanup by source type. Type 4 calls BaseAdHelper.display with a key built from
     * the placement, the ad source and the firm id. Types 3 and 7 release the ad held by AdLoader2
     * and remove the PlacementCache setting stored under the offer token, when the offer has a
     * non-empty token. Other types do nothing.
     */
    private static void reportUnitGroupResult(final String placementId, AdCandidate candidate) {
        if (candidate == null) {
            return;
        }
        ReflectHelper.decodeString("");
        candidate.getAdsourceId();
        ReflectHelper.decodeString("");
        candidate.getSourceType();
        ReflectHelper.decodeString("");
        candidate.getNetworkFirmId();
        switch (candidate.getSourceType()) {
            case 4: {
                BaseAdHelper.getInstance();
                Context context = SdkCore.getInstance().getAppContext();
                BaseAdHelper.getInstance();
                BaseAdHelper.display(context, BaseAdHelper.buildKey(placementId, candidate.getAdsourceId(), candidate.getNetworkFirmId()));
                break;
            }
            case 3:
            case 7: {
                BaseOffer offer = candidate.getOffer();
                AdLoader2.getInstance().releaseAd(placementId, candidate.getAdsourceId());
                if (offer != null && !TextUtils.isEmpty(offer.token)) {
                    PlacementCache.getInstance().removeSetting(SdkCore.getInstance().getAppContext(), offer.token);
                }
                break;
            }
        }
    }

    /**
     * Removes the ads listed after the given index in the load manager's ad info list. The format,
     * as a string, serves here as the manager key. Example: with four infos, index 1 removes infos
     * 2 and 3. A negative index removes all of them, and an index at or past the last one removes
     * nothing.
     */
    public final void removeAdsAfter(String placementId, int index) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");

        if (SdkCore.getInstance().getAppContext() == null) {
            return;
        }

        String appId = null;
        PlacementConfig config = PlacementConfigManager.getInstance(SdkCore.getInstance().getAppContext()).getOffer(placementId);
        if (config != null) {
            appId = String.valueOf(config.getFormat());
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> adList = adListMap.get(placementId);
            if (adList == null) {
                return;
            }

            // The manager is obtained rather than just looked up. The matching entries are then
            // removed through addAds, which splits them by placement type and removes each match.
            AdLoadManager manager = AdLoadManager.obtainManager(SdkCore.getInstance().getAppContext(), placementId, appId);
            if (manager != null) {
                List<ATAdInfo> adInfoList = manager.getAdInfoList(SdkCore.getInstance().getAppContext());
                if (adInfoList == null || adInfoList.size() == 0) {
                    return;
                }

                if (index >= adInfoList.size() - 1) {
                    return;
                }

                List<ATAdInfo> removeList = new ArrayList<ATAdInfo>();
                if (index >= 0) {
                    for (int i = index + 1; i < adInfoList.size(); i++) {
                        removeList.add(adInfoList.get(i));
                    }
                } else {
                    removeList.addAll(adInfoList);
                }

                addAds(placementId, removeList);
            }
        }
    }

    /**
     * Removes and destroys the first cached entry with the given ad source and app id. The loop
     * stops right after removeFromCache changes the list it is iterating, because continuing would
     * break the for-each iterator.
     */
    public final void removeAdByUnit(String placementId, AdCandidate candidate, String appId) {
        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> adList = adListMap.get(placementId);
            if (adList != null) {
                for (AdCacheEntry entry : adList) {
                    if (TextUtils.equals(entry.getRequestInfo().getAdsourceId(), candidate.getAdsourceId())
                            && TextUtils.equals(entry.getRequestInfo().getAppId(), appId)) {

                        removeAd(entry);
                        removeFromCache(entry);
                        entry.destroy();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the cached entries matching each ad info. Infos of placement type 2 are removed from
     * the shared placement named by the first such info, and all others from the given placement.
     * Null infos are skipped, as is an empty placement id or an empty list.
     */
    public final void addAds(String placementId, List<ATAdInfo> adInfoList) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        if (adInfoList == null || adInfoList.size() == 0) {
            return;
        }

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        adInfoList.toString();

        ArrayList<ATAdInfo> otherList = new ArrayList<>();
        ArrayList<ATAdInfo> sharedList = new ArrayList<>();//share

        String sharedPlacementId = null;

        for (ATAdInfo adInfo : adInfoList) {
            if (adInfo != null) {
                int scenarioId = adInfo.getPlacementType();
                if (scenarioId == 2) {
                    if (sharedPlacementId == null) {
                        sharedPlacementId = adInfo.getSharedPlacementId();
                    }

                    sharedList.add(adInfo);
                } else {
                    otherList.add(adInfo);
                }
            }
        }

        if (otherList.size() > 0) {
            removeAdInfos(placementId, otherList);
        }

        if (sharedList.size() > 0) {
            removeAdInfos(sharedPlacementId, sharedList);
        }
    }

    /**
     * Walks both lists from the end, so remove(j) never shifts an index still to be visited. For
     * each AdInfoFactory that has both an app id and an ad source id, the last matching cached
     * entry is removed. The method then sends a bidding cancel, clears the entry's bid-state slot
     * and destroys it. Other info types, and infos with an empty id, are ignored.
     */
    private void removeAdInfos(String placementId, List<ATAdInfo> adInfoList) {
        synchronized (CacheManager.getInstance().getLock(placementId)) {

            List<AdCacheEntry> adList = adListMap.get(placementId);
            if (adList == null) {
                return;
            }
            for (int i = adInfoList.size() - 1; i >= 0; i--) {
                ATAdInfo info = adInfoList.get(i);
                if (info instanceof AdInfoFactory) {
                    AdInfoFactory adInfoFactory = (AdInfoFactory) info;
                    String loadAppId = adInfoFactory.getAppId();
                    String loadAdsourceId = adInfoFactory.getAdsourceId();
                    if (TextUtils.isEmpty(loadAppId) || TextUtils.isEmpty(loadAdsourceId)) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        continue;
                    }
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    for (int j = adList.size() - 1; j >= 0; j--) {
                        AdCacheEntry entry = adList.get(j);
                        AdRequestInfo2 requestInfo = entry.getRequestInfo();
                        if (TextUtils.equals(loadAdsourceId, requestInfo.getAdsourceId()) &&
                                TextUtils.equals(loadAppId, requestInfo.getAppId())) {
                            ReflectHelper.decodeString("");
                            entry.toString();
                            adList.remove(j);
                            BiddingNotices.notifyCancel(entry);
                            removeAd(entry);
                            entry.destroy();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the entry by equality from its own placement's list, taking the placement from the
     * entry's request info. It does not touch the bid-state map; removeAd does that.
     */
    public final void removeFromCache(AdCacheEntry entry) {
        if (entry == null) {
            return;
        }
        String placementId = entry.getRequestInfo().getPlacementId();
        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> adList = adListMap.get(placementId);
            if (adList != null) {
                adList.remove(entry);
            }
        }
    }

    /**
     * Re-sorts using AdCacheEntry's own compareTo rather than the price-and-priority rule of
     * insertSortedByPrice, and holds the placement lock so no insertion interleaves with the sort.
     */
    public final void sortAds(String placementId) {
        synchronized (CacheManager.getInstance().getLock(placementId)) {
            List<AdCacheEntry> adList = adListMap.get(placementId);
            if (adList != null) {
                Collections.sort(adList);
            }
        }
    }
}
