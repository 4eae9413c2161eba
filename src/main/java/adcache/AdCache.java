/*
 * Chooses an ad configuration for a module and hands it to the matching platform to show it.
 * pickAd either reuses the module's cached list or draws one group from the module's pool by
 * weight, caches a mutable copy of that group and returns its first entry. showAd then routes an
 * entry by its platformType to a platform held by AdPlatformRegistry. Within this class only a
 * pickAd call with onlyLoad false fills cachedAds, so the cached path depends on an earlier fresh
 * draw. One shared instance is exposed through instance.
 */
package adcache;

import android.app.Activity;

import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;
import com.facebook.appevents.bHNnsrMrYxwzcvhZkZ_2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import app.strings.ReflectHelper;

import adpool.AdPool;

import adplatform.AdPlatformRegistry;

import listutil.ListUtils;

import adconfig.AdConfig;

public final class AdCache {

    /**
     * Per-module copies of the last drawn group, keyed by the module name passed to pickAd; each
     * fresh draw replaces the module's entry.
     */
    public final LinkedHashMap<String,List<AdConfig>> cachedAds = new LinkedHashMap<>();
    /**
     * Raw map that clearSlot reads with a boxed int key; nothing in this class adds entries to it.
     */
    public final LinkedHashMap slotQueues = new LinkedHashMap();

    /**
     * Sorts the slot's list in place through ListUtils.sortList when one exists; an unknown slot
     * type does nothing.
     */
    public final void clearSlot(int slotType) {
        List<AdConfig> list = (List<AdConfig>) slotQueues.get(slotType);
        if (!(list == null)) {
            ListUtils.sortList(list);
        }
    }

    /**
     * Returns the first entry of the chosen list, or null when the module has nothing cached
     * (onlyLoad), has no pool, or the list is empty.
     */
    public final AdConfig pickAd(boolean onlyLoad, String adModule) {
        AdConfig res = null;
        if (onlyLoad){
            // The cached path re-sorts the stored list in place on each call, so the sorted order
            // decides which entry comes first.
            List<AdConfig> ads = cachedAds.get(adModule);
            if (ads != null) {
                ListUtils.sortList(ads);
                res = CollectionsKt.firstOrNull(ads);
            }
        }else {
            final AdPool pool = AdConfig.current.pools.get(adModule);
            List<AdConfig> ads;
            if (pool != null) {
                int active = 0;
                // With no weights, group 0 is used.
                final Iterable weights = pool.weights;
                if (weights != null) {
                    // Roll 0..100 and take the first group whose running weight sum reaches the roll
                    final int roll = Random.Default.nextInt(0, 101);
                    int index = 0;
                    int sum = 0;
                    for (Object weight : weights) {
                        // Guard from Kotlin's indexed iteration; it only fires if index wraps past
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        sum += ((Number) weight).intValue();
                        // Example: weights [30, 70] and roll 45 give sums 30 then 100, so group 1
                        // is chosen; if the weights total less than the roll, nothing matches and
                        // active stays 0.
                        if (roll <= sum) {
                            active = index;
                            break;
                        }
                        index++;
                    }
                }
                ads = pool.groups.get(active);
            } else {
                ads = null;
            }
            if (ads != null) {
                // Caching a mutable copy means later in-place sorting on the cached path does not
                // reorder the pool's own group.
                cachedAds.put(adModule, CollectionsKt.toMutableList(ads));
                res = CollectionsKt.firstOrNull(ads);
            }
        }
        return res;
    }

    public final void showAd(Activity activity, AdConfig adConfig, AdInnerCallback callback) throws CustomThrowable {
        if (callback != null) {
            // The callback gets the slot before the platform lookup, so it is set even when the
            // method then throws.
            callback.adSlot = adConfig;
        }
        final AdPlatformRegistry registry = AdPlatformRegistry.instance;
        AbsAdPlatform platform = null;
        if (adConfig != null) {
            final String adType = adConfig.platformType;
            // Each type code selects one of the registry's platforms
            switch (adType.hashCode()) {
                case 3116:
                    if (adType.equals(ReflectHelper.decodeString(""))) {
                        platform = registry.admobPlatform;
                    }
                    break;
                case 3370:
                    if (adType.equals(ReflectHelper.decodeString(""))) {
                        platform = registry.ironSourcePlatform;
                    }
                    break;
                case 3575:
                    if (adType.equals(ReflectHelper.decodeString(""))) {
                        platform = registry.panglePlatform;
                    }
                    break;
                case 3708:
                    if (adType.equals(ReflectHelper.decodeString(""))) {
                        platform = registry.toponPlatform;
                    }
                    break;
                case 92923189:
                    if (adType.equals(ReflectHelper.decodeString(""))) {
                        platform = registry.admobPlatform;
                    }
                    break;
                default:
                    break;
            }
        }
        // A null adConfig or an unmatched type leaves platform null and ends in CustomThrowable
        // instead of a show call.
        if (platform != null) {
            platform.show(activity, adConfig, callback);
        } else {
            throw new CustomThrowable(
                    ReflectHelper.decodeString("")
            );
        }
    }

    /**
     * Holder whose static fields build the shared AdCache the first time the class is touched;
     * instance reads second from it.
     */
    public static final class AdSlotTypes {
        public static final AdSlotTypes first = new AdSlotTypes();
        public static final AdCache second = new AdCache();

        public AdSlotTypes() {
        }

    }

    public static final class Companion {
        public Companion() {
        }

    }

    public static final Companion Companion = new Companion();

    /**
     * Every caller of instance gets the same object, so cachedAds is shared between them.
     */
    public static final AdCache instance = AdSlotTypes.second;

}
