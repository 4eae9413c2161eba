/*
 * Keeps the smashes of each auction keyed by auction id, and tracks a current key, a previous key
 * and one current smash that may be showing. updateSmashes destroys the current-key smashes other
 * than the current smash, stores the new list and shifts the keys forward. In KEEP_PREVIOUS mode
 * older lists stay cached and one key is removed later on the shared timer; any other mode clears
 * the map first. shouldLoad uses the showing current smash and the load-while-show networks to
 * decide whether a candidate may load, and ad infos are saved from impression data and read back
 * by id.
 */
package com.ironsource.mediationsdk.adunit.cache;

import android.text.TextUtils;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.ironsource.mediationsdk.LoadWhileShowSupportState;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.adunit.controller.state.AdUnitState;
import com.ironsource.mediationsdk.adunit.smash.base.AdInstanceCandidate;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdUnitCache<Smash extends AdInstanceCandidate<?>> {
    public AdInstanceCandidate<?> currentSmash;
    /**
     * Maps an auction id to its smash list; outside KEEP_PREVIOUS mode it holds only the newest
     * auction.
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<Smash>> smashesByKey = new ConcurrentHashMap<>();
    public String currentKey = "";
    public String previousKey = "";
    /**
     * Delay in milliseconds given to each expiry task scheduled by updateSmashes.
     */
    public final int expiryDelay;
    public AdUnitCacheListener cacheListener;
    /**
     * A single Timer runs every expiry task this cache schedules.
     */
    public final Timer expiryTimer = new Timer();
    public final List<String> loadWhileShowNetworks;
    public ConcurrentHashMap<String, AdInfo> adInfoByKey = new ConcurrentHashMap<>();

    public AdUnitCache(List<String> loadWhileShowNetworks, int expiryDelay, AdUnitCacheListener cacheEventListener) {
        this.loadWhileShowNetworks = loadWhileShowNetworks;
        this.expiryDelay = expiryDelay;
        this.cacheListener = cacheEventListener;
    }

    public final void updateSmashes(AdUnitState.Mode auctionResponse, CopyOnWriteArrayList<Smash> smashes, String auctionId) {
        IronLog.INTERNAL.verbose(new StringBuilder(ReflectHelper.decodeString("")).append(auctionId).toString());
        // Only the smashes under currentKey, the auction being replaced, are destroyed, and the
        // current smash is spared even when it is in that list.
        for (Smash smash : getSmashes()) {
            if (!smash.equals(currentSmash)) {
                smash.destroy();
            }
        }
        if (auctionResponse == AdUnitState.Mode.KEEP_PREVIOUS) {
            smashesByKey.put(auctionId, smashes);
            if (!TextUtils.isEmpty(previousKey)) {
                boolean previousIsCurrent;
                synchronized (this) {
                    previousIsCurrent = currentSmash != null && currentSmash.isShowing() && currentSmash.getAuctionId().equals(previousKey);
                }
                // Example: currentKey A, previousKey P, new auction B, with the showing smash from
                // P. The keys swap so A is scheduled to expire, and the shift below ends with
                // previousKey P and currentKey B. Without the swap, P expires and A becomes
                // previous.
                if (previousIsCurrent) {
                    StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
                    CommonUtils.appendTwo(builder, previousKey, "");
                    CommonUtils.logAppended(builder, currentKey, "", IronLog.INTERNAL);
                    // the showing smash belongs to the previous key, so the current key is expired instead
                    String swappedKey = currentKey;
                    currentKey = previousKey;
                    previousKey = swappedKey;
                }

                // drop the cached smashes and ad infos of this key after the expiry delay
                final String expiredKey = previousKey;
                expiryTimer.schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        try {
                            IronLog.INTERNAL.verbose(
                                    new StringBuilder(ReflectHelper.decodeString(""))
                                            .append(expiredKey).append(ReflectHelper.decodeString(""))
                                            .toString()
                            );
                            AdUnitCache.this.smashesByKey.remove(expiredKey);
                            IronLog.INTERNAL.verbose(
                                    new StringBuilder(ReflectHelper.decodeString(""))
                                            .append(AdUnitCache.this.smashesByKey.size()).toString()
                            );
                            IronLog.INTERNAL.verbose(
                                    new StringBuilder(ReflectHelper.decodeString(""))
                                            .append(expiredKey).append(ReflectHelper.decodeString(""))
                                            .toString()
                            );
                            AdUnitCache.this.adInfoByKey.remove(expiredKey);
                            IronLog.INTERNAL.verbose(
                                    new StringBuilder(ReflectHelper.decodeString(""))
                                            .append(AdUnitCache.this.adInfoByKey.size()).toString()
                            );
                        } finally {
                            // Ends this one-shot task; the finally block still runs it if a log
                            // call throws.
                            cancel();
                        }
                    }
                }, (long)this.expiryDelay);
            }
        } else {
            // Every mode other than KEEP_PREVIOUS keeps only the new auction.
            smashesByKey.clear();
            smashesByKey.put(auctionId, smashes);
        }

        // Runs in both branches, so the key that was current always becomes previous, unless the
        // swap above already exchanged them.
        previousKey = currentKey;
        currentKey = auctionId;
        // Six or more cached auctions only notify the listener; nothing is evicted here.
        if (smashesByKey.size() > 5) {
            cacheListener.onCacheSizeExceeded(smashesByKey.size());
        }
    }

    /**
     * Passing the same smash keeps it, while passing a different one or null destroys the old one
     * first. The nested synchronized block re-enters the lock this method already holds.
     */
    public final synchronized void setCurrentSmash(AdInstanceCandidate<?> smash) {
        IronLog.INTERNAL.verbose("");
        if (currentSmash != null && !currentSmash.equals(smash)) {
            synchronized(this) {
                if (this.currentSmash != null) {
                    this.currentSmash.destroy();
                }
            }
        }

        this.currentSmash = smash;
    }

    public final CopyOnWriteArrayList<Smash> getSmashes() {
        // A missing key yields a fresh empty list that is not stored, so adding to it leaves the
        // cache unchanged.
        CopyOnWriteArrayList<Smash> smashes = smashesByKey.get(currentKey);
        if (smashes == null) {
            smashes = new CopyOnWriteArrayList<>();
        }

        return smashes;
    }

    public final AdInfo getAdInfo(String instanceId) {
        // Returns null when no info was saved under this id.
        return adInfoByKey.containsKey(instanceId) ? adInfoByKey.get(instanceId) : null;
    }

    public final void saveAdInfo(String instanceId, ImpressionData impressionData) {
        // Empty ids and null impression data are ignored, and any earlier entry is kept.
        if (!TextUtils.isEmpty(instanceId) && impressionData != null) {
            adInfoByKey.put(instanceId, new AdInfo(impressionData));
        }
    }

    public final synchronized boolean shouldLoad(AdUnitState.Mode auctionResponse, String instanceId, String network, LoadWhileShowSupportState loadWhileShowSupportState) {
        // Loading is refused only in KEEP_PREVIOUS mode while the current smash is showing. Even
        // then it is refused only when the candidate is that smash's instance under
        // LOAD_WHILE_SHOW_BY_NETWORK, or is on its network and either the state is NONE or the
        // network is in loadWhileShowNetworks. Example: state NONE, showing network X, candidate
        // on X gives false.
        boolean shouldLoad = auctionResponse != AdUnitState.Mode.KEEP_PREVIOUS || currentSmash == null || !currentSmash.isShowing()
                || (loadWhileShowSupportState != LoadWhileShowSupportState.LOAD_WHILE_SHOW_BY_NETWORK || !currentSmash.getInstanceId().equals(instanceId))
                && (loadWhileShowSupportState != LoadWhileShowSupportState.NONE && !loadWhileShowNetworks.contains(network) || !currentSmash.getNetworkName().equals(network));
        if (!shouldLoad) {
            IronLog.INTERNAL.verbose(instanceId + ReflectHelper.decodeString(""));
        }

        return shouldLoad;
    }
}
