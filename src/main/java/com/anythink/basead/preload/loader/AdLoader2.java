/*
 * A process-wide singleton loads an ad offer for a placement and reports progress to an
 * AdLoadListener. loadAd first tries the offer stored in PlacementCache, and if there is none it
 * sends a PlacementRequest whose result comes back through LoadResultCallback. Either way the
 * listener gets onDataReady, and the offer then goes through fetchOrDispatch to startLoad.
 * startLoad picks CacheManager for offers with markup, a ServiceHolder check for one fixed request
 * URL, and MaterialManager for all others. loadingStates, keyed by adSourceId followed by
 * placementId, is set true by loadAdOnce before work is posted, and set back to false by the cache
 * and material callbacks.
 */
package com.anythink.basead.preload.loader;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.loader2.OfferLoader;
import com.anythink.basead.macro.MaterialManager;
import com.anythink.basead.preload.MaterialLoader;
import com.anythink.basead.support.ConstantKeys;
import com.anythink.basead.support.StringPair;
import com.anythink.basead.preload.cache.AdCacheInfo;
import com.anythink.basead.preload.cache.CacheCallback;
import com.anythink.basead.preload.cache.CacheManager;
import com.anythink.basead.preload.controller.MaterialInfo;
import com.anythink.basead.holder.ServiceHolder;
import com.anythink.basead.offer.OfferInfoSync;
import com.anythink.basead.preload.offer.OfferStateRecorder;
import com.anythink.basead.report.PlacementRequest;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.AdUnit;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.cache2.TokenTime;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.OfferParser;
import com.anythink.core.common.entity.PlacementCache;
import com.anythink.core.common.store.PrimaryKeyStore;
import com.anythink.core.common.store.SecondaryKeyStore;
import com.anythink.core.common.util.UrlPreloader;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class AdLoader2 {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built loader.
     */
    private static volatile AdLoader2 instance;

    private Context appContext;
    public ConcurrentHashMap<String, AdCacheInfo>
            loadedAds;
    public ConcurrentHashMap<String, Boolean>
            loadingStates;

    private AdLoader2(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // an Activity. Once the instance exists, the context passed to later getInstance calls is
        // ignored.
        appContext = context.getApplicationContext();
        // These are concurrent maps because the dispatcher's runnables and the load callbacks
        // write them. The capacities are only initial sizing and the maps grow as needed.
        loadingStates = new ConcurrentHashMap<>(3);
        loadedAds = new ConcurrentHashMap<>(2);
    }

    /**
     * Double-checked locking: the unsynchronized read keeps later calls lock-free, and the second
     * check inside the lock stops two racing threads from each building a loader.
     */
    public static AdLoader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdLoader2.class) {
                if (instance == null) {
                    instance = new AdLoader2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Completes an offer after parsing. It copies the request id, sets the fetch status, records
     * the offer state and, for format 67, writes both key stores. It does nothing when either
     * argument is null.
     */
    private void fillAdData(AdSettings2 adData, PlacementInfo placementInfo) {
        if (adData != null && placementInfo != null) {

            adData.setRequestId(placementInfo.requestId);


            OfferClickHandler clickHandler = SdkCore.getInstance().getClickHandler();

            // With no enabled click handler the fetch status becomes 0. fetchOrDispatch fetches
            // only status 2, so such an offer goes straight to startLoad.
            if (clickHandler != null && clickHandler.isEnabled()) {
                clickHandler.fillDataFetchStatus(appContext, adData, placementInfo);
            } else {
                adData.setFetchStatus(0);
            }

            // Recording happens only after the request id and fetch status have been set on the
            // offer.
            OfferStateRecorder.record(adData);

            // Format 67 also records the offer in both key stores
            if (placementInfo.format == 67) {

                PrimaryKeyStore.getInstance(appContext).put(adData.getPrimaryKey(), adData.getRecordValue());

                SecondaryKeyStore.getInstance(appContext).put(adData.getSecondaryKey(), adData.getRecordValue());
            }

            UrlPreloader.getInstance();
        }

    }


    /**
     * Hands a ready offer to the loader its content calls for. Only the cache and material
     * callbacks reset the loading flag. The failure for an unavailable cache, and the
     * ServiceHolder branch, leave the flag as it was.
     */
    public final void startLoad(final AdSettings2 adData, final PlacementInfo placementInfo, final AdLoadListener adLoadListener) {

        // Runs before the markup and request URL checks below, which choose the branch.
        OfferInfoSync.syncOffer(placementInfo, adData);

        if (!TextUtils.isEmpty(adData.getMarkup())) {

            if (CacheManager.isAvailable()) {
                CacheManager.getInstance().load(adData, placementInfo, new CacheCallback() {
                    @Override
                    public final void onStart(AdCacheInfo adCacheInfo) {
                        if (adLoadListener != null) {
                            adLoadListener.onPreloadError(adCacheInfo);
                        }
                    }

                    @Override
                    public final void onSuccess(AdCacheInfo adCacheInfo) {
                        // The key is plain concatenation: adSourceId "12" with placementId "34"
                        // gives "1234".
                        loadingStates.put(placementInfo.adSourceId + placementInfo.placementId, false);

                        if (adLoadListener != null) {
                            // The cache info is passed on as the material, which PreloadCallback
                            // uses to build the show controller.
                            adLoadListener.onCacheReady(adData, adCacheInfo);
                        }
                    }

                    @Override
                    public final void onFailed(StringPair errorMsg) {
                        loadingStates.put(placementInfo.adSourceId + placementInfo.placementId, false);
                        if (adLoadListener != null) {
                            adLoadListener.onDataFailed(adData, errorMsg);
                        }
                    }
                });
            } else {
                // The cache is unavailable: the failure is reported at once and no load is
                // started.
                if (adLoadListener != null) {
                    adLoadListener.onDataFailed(adData, ConstantKeys.createError(
                            ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                }
            }

        } else if (TextUtils.equals(adData.getRequestUrl(), ReflectHelper.decodeString(""))) {
            // For this request URL the listener is called only when no service is registered. With
            // a service present, nothing is reported from here.
            if (ServiceHolder.getService() == null) {
                if (adLoadListener != null) {
                    adLoadListener.onDataFailed(adData, ConstantKeys.createError(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                }
            }
        } else {
            MaterialManager.getInstance();
            MaterialManager.load(placementInfo.adSourceId, adData, placementInfo, new MaterialLoader.LoadListener() {
                @Override
                public final void onLoaded() {
                    loadingStates.put(placementInfo.adSourceId + placementInfo.placementId, false);
                    if (adLoadListener != null) {
                        // The material path has no cache info, so the listener gets null as the
                        // material.
                        adLoadListener.onCacheReady(adData, null);
                    }
                }

                @Override
                public final void onFailed(StringPair errorMsg) {
                    loadingStates.put(placementInfo.adSourceId + placementInfo.placementId, false);
                    if (adLoadListener != null) {
                        adLoadListener.onDataFailed(adData, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Offers without markup and with fetch status 2 are loaded through OfferLoader, and the loaded
     * offer continues to startLoad. Every other offer goes to startLoad unchanged. The failure
     * callback calls li without a null check, so li must be non-null on the fetch path.
     */
    private void fetchOrDispatch(final AdSettings2 adSettings,
                                 final PlacementInfo placementInfo, final AdLoadListener li) {
        // Offers without markup whose data still has to be fetched are loaded first
        if (TextUtils.isEmpty(adSettings.getMarkup()) && adSettings.getFetchStatus() == 2) {

            new OfferLoader(appContext, adSettings,
                    placementInfo).load(new OfferLoader.LoadCallback() {

                @Override
                public final void onSuccess(AdSettings2 loaded) {
                    startLoad(loaded, placementInfo, li);
                }

                @Override
                public final void onFailure(String code, String message) {
                    // The error text is built from fixed pieces with the loader's code and message
                    // placed between them.
                    li.onDataFailed(adSettings, ConstantKeys.createError(
                            ReflectHelper.decodeString(""),
                            new StringBuilder(ReflectHelper.decodeString("")).
                                    append(code).append(ReflectHelper.decodeString("")).
                                    append(message).append(ReflectHelper.decodeString("")).
                                    toString()));
                }
            });

        } else {
            startLoad(adSettings, placementInfo, li);
        }
    }

    /**
     * onDataReady always fires first. With checkCache true, the offer is dispatched only when
     * CacheManager is available and reports that it needs a refresh. With checkCache false, it is
     * dispatched unconditionally.
     */
    private void notifyAndDispatch(AdSettings2 adData,
                                   PlacementInfo placementInfo,
                                   AdLoadListener adLoadListener,
                                   boolean checkCache) {
        if (adLoadListener != null) {
            adLoadListener.onDataReady(adData);
        }

        if (checkCache) {


            if (CacheManager.isAvailable()) {

                boolean fetchable =
                        CacheManager.getInstance().needsRefresh(adData, placementInfo);

                if (fetchable) {
                    fetchOrDispatch(adData, placementInfo, adLoadListener);
                }
            }
        } else {
            fetchOrDispatch(adData, placementInfo, adLoadListener);
        }
    }


    /**
     * Runs on the dispatcher's special thread and handles only AdSettings2 units. Markup units are
     * registered with CacheManager and dispatched with the cache check. Units with fetch status 2
     * that are not yet fetched are rebuilt from the placement's cached string. Any other unit is
     * ignored.
     */
    public final void loadAdAsync(final AdUnit adUnit,
                                  final PlacementInfo placementInfo,
                                  final AdLoadListener adLoadListener) {
        ThreadDispatcher.getInstance().postOnSpecialThread(new Runnable() {
            @Override
            public final void run() {

                if (adUnit != null && adUnit instanceof AdSettings2) {
                    if (!TextUtils.isEmpty(((AdSettings2) adUnit).getMarkup())) {

                        // Returns without telling the listener, so the caller gets no callback in
                        // this case.
                        if (!CacheManager.isAvailable()) {
                            return;
                        }

                        CacheManager.getInstance().register((AdSettings2) adUnit);

                        dispatchWithCheck(AdLoader2.this,
                                (AdSettings2) adUnit,
                                placementInfo,
                                adLoadListener);

                    } else if (adUnit.getFetchStatus() == 2
                            && !adUnit.isFetchDone()) {

                        String valid = PlacementCache.getInstance().getString(
                                appContext, placementInfo.placementId);

                        // There is no cached string for the placement, so nothing is loaded and no
                        // callback is made.
                        if (TextUtils.isEmpty(valid)) {
                            return;
                        }
                        new OfferLoader(appContext, (AdSettings2) adUnit,
                                placementInfo).loadCached(
                                new OfferLoader.LoadCallback() {
                                    @Override
                                    public final void onSuccess(AdSettings2 loaded) {
                                        if (adLoadListener != null) {
                                            // A successful cached load skips onDataReady and goes
                                            // directly to onCacheReady, with no material.
                                            adLoadListener.onCacheReady(loaded, (MaterialInfo) null);
                                        }
                                    }

                                    @Override
                                    public final void onFailure(String code, String message) {

                                    }
                                }, valid);
                    }
                }
            }
        });
    }


    /**
     * Rebuilds the placement's stored JSON into an offer and runs fillAdData on it. It returns
     * null when there is no entry, the content is empty, or parsing throws, because the Throwable
     * is swallowed.
     */
    public final AdSettings2 getCachedAd(PlacementInfo placementInfo) {
        TokenTime cache = PlacementCache.getInstance()
                .getPlacement(appContext, placementInfo.placementId);
        AdSettings2 cached = null;

        if (cache != null
                && !TextUtils.isEmpty(cache.getContent())) {
            try {
                cached = OfferParser.parseOffer(placementInfo.placementId,
                        new JSONObject(cache.getContent()), placementInfo.format, false);
                // The tag comes from the cache entry. Both callers then replace it with
                // placementInfo.tag.
                cached.setTag(cache.getTag());
            } catch (Throwable ignored) {
            }
            if (cached != null) {
                fillAdData(cached, placementInfo);
            }
        }
        return cached;
    }

    private void requestAd(PlacementInfo placementInfo, AdLoadListener adLoadListener) {

        AdSettings2 adSettings = null;

        try {
            adSettings = getCachedAd(placementInfo);
            // When getCachedAd returns null, this call throws a NullPointerException that the
            // catch swallows. adSettings stays null and the network request below is taken.
            adSettings.setTag(placementInfo.tag);
        } catch (Throwable th) {
        }
        if (adSettings == null) {
            new PlacementRequest(placementInfo).load(0, new LoadResultCallback(this, placementInfo, adLoadListener));
        }
        else {
            notifyAndDispatch(adSettings, placementInfo, adLoadListener, false);
        }

    }

    /**
     * onDataFailed is called without a null check when a load is already flagged, so
     * adLoadListener must be non-null. The flag is set on the caller's thread before loadAd is
     * posted to the special thread.
     */
    public final void loadAdOnce(final PlacementInfo placementInfo, final AdLoadListener adLoadListener) {
        boolean isLoading = loadingStates.contains(placementInfo.adSourceId + placementInfo.placementId)
                && loadingStates.get(placementInfo.adSourceId + placementInfo.placementId);
        if (isLoading) {
            // The rejection reports null ad data, because no offer exists yet for this attempt.
            adLoadListener.onDataFailed(null, ConstantKeys.createError(
                    ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("")));
            return;
        }

        loadingStates.put(placementInfo.adSourceId + placementInfo.placementId, true);
        ThreadDispatcher.getInstance().postOnSpecialThread(new Runnable() {
            @Override
            public final void run() {
                loadAd(AdLoader2.this, placementInfo, adLoadListener);
            }
        });
    }

    /**
     * A static bridge that runs notifyAndDispatch with the cache check on, as loadAdAsync does for
     * markup units.
     */
    public static void dispatchWithCheck(AdLoader2 adLoader, AdSettings2 adData,
                                         PlacementInfo placementInfo, AdLoadListener loadListener) {
        adLoader.notifyAndDispatch(adData, placementInfo, loadListener, true);
    }

    public static void loadAd(AdLoader2 adLoader,
                              PlacementInfo placementInfo,
                              AdLoadListener loadListener) {

        AdSettings2 adData = null;
        try {

            adData = adLoader.getCachedAd(placementInfo);

            // As in requestAd, a null cached offer makes this throw inside the try, which leaves
            // adData null and leads to the network request.
            adData.setTag(placementInfo.tag);
        } catch (Throwable th) {
        }

        // Nothing cached: request the offer over the network
        if (adData == null) {

            new PlacementRequest(placementInfo).load(0,
                    new LoadResultCallback(adLoader, placementInfo, loadListener));
        }
        else {

            // A cached offer is dispatched without the cache refresh check.
            adLoader.notifyAndDispatch(adData, placementInfo, loadListener, false);
        }
    }

    /**
     * Callbacks from this loader. onDataReady comes before onCacheReady or onDataFailed on the
     * cached and network paths. onPreloadError carries the cache start event.
     */
    public interface AdLoadListener {
        void onDataReady(AdSettings2 adData);

        void onCacheReady(AdSettings2 adData, MaterialInfo material);

        void onPreloadError(MaterialInfo material);

        void onDataFailed(AdSettings2 adData, StringPair errorMsg);
    }

    /**
     * Static bridges that let LoadResultCallback reach the private fetchOrDispatch, fillAdData and
     * appContext.
     */
    public static void dispatchAd(AdLoader2 adLoader, AdSettings2 adData,
                                  PlacementInfo placementInfo, AdLoadListener loadListener) {
        adLoader.fetchOrDispatch(adData, placementInfo, loadListener);
    }

    public static void fillAdDataOf(AdLoader2 adLoader2, AdSettings2 adSettings, PlacementInfo placementInfo) {
        adLoader2.fillAdData(adSettings, placementInfo);
    }

    public static Context contextOf(AdLoader2 adLoader) {
        return adLoader.appContext;
    }
}
