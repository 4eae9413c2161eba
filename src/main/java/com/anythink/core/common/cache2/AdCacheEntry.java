/*
 * Wraps one loaded ad, made of an adapter and an optional BaseAd, as a cache entry that tracks
 * when it was cached, how long it may stay, a reference count and a load status. markCached sets
 * the status and timestamp that isCacheValid, isWithinValidTime and getExpireTime later measure
 * against. isAdReady and isAvailable gate reuse, and an entry that is destroyed or still
 * referenced is never ready. destroy2 tears down the adapter and ad on the main thread only while
 * no reference remains. compareTo ranks entries by price, then sortIndex, then expiry.
 */
package com.anythink.core.common.cache2;

import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBaseAdInternalAdapter;
import com.anythink.core.api.BaseAd;

import app.strings.StringDecoder;
import app.text.CommonUtils;
import app.logging.LogUtils;
import com.anythink.core.common.config.AdInfoFactory;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.AdUtils;

public class AdCacheEntry implements Comparable {
    /**
     * Set only by markCached; it is the base of both the cacheDuration window and the validTime
     * window.
     */
    private long cacheTime; // 标记缓存时的时间戳
    private String className = getClass().getSimpleName();

    private ATBaseAdAdapter adapter;
    private BaseAd ad;
    private int retryCount;
    private String requestId = StringDecoder.decodeString("");
    /**
     * Added to cacheTime by getExpireTime; isCacheValid compares the entry's age against it.
     */
    private long cacheDuration; // 缓存时间
    /**
     * A positive count means the ad is in use: isAdReady then returns false and destroy2 skips
     * teardown.
     */
    private int refCount; // 引用计数
    /**
     * A window separate from cacheDuration, used only by isWithinValidTime.
     */
    private long validTime; // 有效时间
    /**
     * markCached sets it to 1 and a positive setRefCount sets it to 0; only 1 passes isCacheValid.
     */
    private int loadStatus; // 广告当前的状态

    /**
     * Set by destroy2 and never cleared in this class, so a destroyed entry stays not ready.
     */
    private boolean destroyed; // 是否销毁

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        sb.append(adapter.getUnitGroupInfo().toString());
        sb.append(StringDecoder.decodeString(""));
        CommonUtils.appendIntWithText(sb, refCount, "");
        LogUtils.appendLong(sb, this.validTime, "");
        CommonUtils.appendIntWithText(sb, loadStatus, "");
        return LogUtils.appendBooleanChar(sb.append(cacheTime + cacheDuration)
                .append(StringDecoder.decodeString("")), destroyed, '}');
    }

    /**
     * A positive count resets the status to 0, so isCacheValid returns false from then on, and
     * marks the adapter's bid response reported; a zero or negative count only stores the value.
     */
    public final void setRefCount(int refCount) {
        this.refCount = refCount;
        if (refCount > 0) {
            this.loadStatus = 0;
            if (adapter != null) {
                UnitGroupInfo unitGroupInfo = this.adapter.getUnitGroupInfo();
                if (unitGroupInfo == null) {
                    return;
                }
                BidResponse bidResponse = unitGroupInfo.getAdSource();
                if (bidResponse != null) {
                    StringDecoder.decodeString("");
                    bidResponse.markReported();
                }
            }
        }

    }

    public final void setCacheDuration(long timeMs) {
        this.cacheDuration = timeMs;
    }

    public final void setAdapter(ATBaseAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Copies the ad into the unit group's ad style only when none is set, so the first ad wins;
     * setAdapter must run first, otherwise the ad is only stored.
     */
    public final void setAd(BaseAd ad) {
        this.ad = ad;
        boolean hasAdapter = this.adapter != null;
        boolean hasUnitGroup = hasAdapter && this.adapter.getUnitGroupInfo() != null;
        if (hasUnitGroup && this.adapter.getUnitGroupInfo().getAdStyle() == null) {
            this.adapter.getUnitGroupInfo().setAdStyle(ad);
        }
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * With cacheTime 1000 and cacheDuration 500, this is true at time 1400 but false at 1500,
     * because the comparison is strict.
     */
    public final boolean isCacheValid() {
        return loadStatus == 1 && System.currentTimeMillis() - cacheTime < cacheDuration;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final void setValidTime(long validityPeriod) {
        this.validTime = validityPeriod;
    }

    public final int getRefCount() {
        return refCount;
    }

    public final void markCached(long currentTime) {
        this.loadStatus = 1;
        this.cacheTime = currentTime;
    }

    public final ATBaseAdAdapter getAdapter() {
        return this.adapter;
    }

    public final BaseAd getAd() {
        return this.ad;
    }

    /**
     * The checks run in order: a destroyed or referenced entry fails first, then a valid BaseAd
     * settles readiness without asking the adapter, and only then is the adapter polled; any
     * exception yields false.
     */
    public final boolean isAdReady() {
        try {
            if (destroyed) {

                return false;
            }
            if (refCount > 0) { // 广告已经被使用，则直接返回false
                return false;
            }
            if (adapter != null && ad != null && ad.isValid()) { // 首先判断ad，有ad则优先判断
                return true;
            }
            try {
                // Prepares a Looper for the calling thread before the adapter is polled; a failure
                // here is ignored and the poll still runs.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
            } catch (Throwable e) {
            }
            ATBaseAdInternalAdapter s2sAdapter = adapter;
            if (s2sAdapter != null) {
                return s2sAdapter.internalIsAdReady();
            }
        } catch (Exception e) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            e.getMessage();
        }
        return false;
    }

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    /**
     * Prefers the ad's detail and falls back to the adapter's tracking info when no ad has been
     * set.
     */
    public final AdRequestInfo2 getTrackingDetail() {
        if (ad != null) {
            return this.ad.getDetail();
        } else {
            return this.adapter.getTrackingInfo();
        }
    }

    public final AdRequestInfo2 getRequestInfo() {
        return getTrackingDetail();
    }

    /**
     * With cacheTime 1000 and validTime 300, this holds up to time 1299 and fails from 1300 on.
     */
    public final boolean isWithinValidTime() {
        return cacheTime + validTime > System.currentTimeMillis();
    }

    /**
     * Both windows must hold: the validTime window and full readiness.
     */
    public final boolean isAvailable() {
        return this.isWithinValidTime() && this.isAdReady();
    }

    public final String getRequestId() {
        return requestId;
    }

    private long getValidTime() {
        return this.validTime;
    }

    /**
     * Synchronized and guarded by the flag, so repeated calls do nothing. The flag is set before
     * the reference check, so a referenced entry becomes not ready without being torn down.
     */
    public final synchronized void destroy2() {

        if (destroyed) {
            return;
        }
        destroyed = true; // 标记销毁
        if (refCount > 0) { // 仍被引用时不销毁
            return;
        }
        // refCount is checked again inside the task because it can change between scheduling and
        // running on the main thread.
        SdkCore.getInstance().runOnMain(new Runnable() {

            @Override
            public final void run() {
                try {
                    if (refCount <= 0) {
                        if (adapter != null) {
                            adapter.internalDestory();
                        }
                        if (ad != null) {
                            ad.destroy();
                        }
                    }
                } catch (Throwable e) {
                }
            }
        });

    }

    private ATAdInfo toAdInfo() {
        if (this.ad != null) {
            return AdInfoFactory.createFromAd(ad, adapter, 4);
        } else if (adapter != null) {
            return AdInfoFactory.createFromAdapter(adapter, 4);
        }
        return null;
    }

    /**
     * The same value is used as the last tie-breaker in compareTo.
     */
    public final long getExpireTime() {
        return cacheTime + cacheDuration;
    }

    private int comparePriority(AdCacheEntry another) {

        UnitGroupInfo unitGroupInfo = adapter.getUnitGroupInfo();
        UnitGroupInfo anotherUnitGroupInfo = another.adapter.getUnitGroupInfo();
        if (AdUtils.getPrice(unitGroupInfo) > AdUtils.getPrice(anotherUnitGroupInfo)) {
            return -1;
        } else if (AdUtils.getPrice(unitGroupInfo) == AdUtils.getPrice(anotherUnitGroupInfo)) {
            int entry1 = unitGroupInfo.sortIndex;
            int entry2 = anotherUnitGroupInfo.sortIndex;
            if (entry1 < entry2) {
                return -1;
            } else if (entry1 == entry2) {
                if (getExpireTime() < another.getExpireTime()) {
                    return -1;
                } else if (getExpireTime() == another.getExpireTime()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        } else {
            return 1;
        }

    }

    public final double getPriority() {
        return AdUtils.getPrice(adapter.getUnitGroupInfo()); // 返回adapter的价格
    }

    /**
     * Sorting ascending puts higher prices first: a price of 2.0 against 1.5 returns -1. At equal
     * prices, a sortIndex of 3 against 5 returns -1. At an equal index, the earlier expiry wins.
     * Any object that is not an AdCacheEntry fails the cast.
     */
    @Override
    public int compareTo(Object obj) {
        AdCacheEntry another = (AdCacheEntry) obj;

        // 首先先比较价格
        UnitGroupInfo unitGroupInfo = adapter.getUnitGroupInfo();
        UnitGroupInfo anotherUnitGroupInfo = another.adapter.getUnitGroupInfo();
        if (AdUtils.getPrice(unitGroupInfo) > AdUtils.getPrice(anotherUnitGroupInfo)) {
            return -1;
        } else if (AdUtils.getPrice(unitGroupInfo) == AdUtils.getPrice(anotherUnitGroupInfo)) {
            int entry1 = unitGroupInfo.sortIndex;
            int entry2 = anotherUnitGroupInfo.sortIndex;
            if (entry1 < entry2) {
                return -1;
            } else if (entry1 == entry2) {
                if (getExpireTime() < another.getExpireTime()) { // 过期时间越早，排序越靠前
                    return -1;
                } else if (getExpireTime() == another.getExpireTime()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    public void addCheckCount() {
    }

    /**
     * Delegates to destroy2, so the same flag and reference rules apply.
     */
    public void destroy() {
        destroy2();
    }

    public <T> T getCheckCount() {
        return null;
    }

    public int getLoadTime() {
        return 0;
    }

    public com.anythink.core.api.IATThirdPartyMaterial getThirdPartyMaterial() {
        return null;
    }

    public boolean isReady() {
        return isAdReady();
    }

    public void setAddTime(long a0) {
    }

    /**
     * Goes through setAd so the unit group's ad style is filled as well.
     */
    public void setBaseAd(com.anythink.core.api.BaseAd a0) {
        setAd(a0);
    }

    public void setFillTime(long a0) {
    }
}
