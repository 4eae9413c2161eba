/*
 * Runs one placement load. It starts candidate ad units in stages, tracks each attempt as an
 * OfferTask in pendingOffers, and reacts to the fill and failure callbacks that
 * LoadCallbackAdapter routes back. setupFromConfig must run before startLoad, because nearly every
 * method reads loadStrategy and placement. startLoad schedules the overall timeout, the fill
 * timeout and the retry, and starts the first units. Each result then flows through handleOffer
 * into checkCompletion and checkAndFinish. Those compare bestPrice with the highest price still
 * outstanding to decide when finishLoadWithCode ends the load and loadRequest.loadCallback is told
 * once. A timeout falls back to an already cached ad through loadFromStrategy, or else fails with
 * the accumulated loadError.
 */
package com.anythink.core.common;

import strings.StringDecoder;
import app.text.CommonUtils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATRequestingInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.bid.BidTaskImpl;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.cache.CacheRecorder;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdEventParams;
import com.anythink.core.common.cache2.AdLoadState;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.AdSourceKey;
import com.anythink.core.common.cache2.BidRequest;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.LoadException;
import com.anythink.core.common.cache2.RequestSession;
import com.anythink.core.common.config.AdSourceCallback;
import com.anythink.core.common.config.AdSourcePreparer;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.AdLoader2;
import com.anythink.core.common.load.FailureInfo;
import com.anythink.core.common.load.LoadConfig;
import com.anythink.core.common.load.LoadContext;
import com.anythink.core.common.load.LoadQueue;
import com.anythink.core.common.load.LoadStrategy;
import com.anythink.core.common.load.OfferTask;
import com.anythink.core.common.load.UnitEntry;
import com.anythink.core.common.load.tracking.TrackingStages;
import com.anythink.core.common.load.tracking.registry.TrackerRegistry;
import com.anythink.core.common.load.tracking.result.ResultTracker;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.report2.ReporterRegistry;
import com.anythink.core.common.schedule.DelayedTask;
import com.anythink.core.common.schedule.TaskScheduler;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.CollectionUtils;
import com.anythink.core.common.util.NetworkLogger;
import com.anythink.core.common.util.TrackingHelper;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.PlacementConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController {
    /**
     * Stage numbers. The class itself passes the literals 1 to 5 as stages: 1 for initial and
     * cached units, 2 from fillNextUnit, 3 and 5 from bid results, and 4 from drainLoadQueue.
     * isBiddingRequest treats 3 and 5 as bidding.
     */
    public static final class LoadState {
        public static final int NORMAL = 1;
        public static final int BACKUP = 2;
        public static final int BIDDING = 3;
        public static final int QUEUED = 4;
        public static final int REBIDDING = 5;
    }

    /**
     * Created only in startLoad, when the strategy returns a fill timeout above -1. When it fires
     * it runs fillNextUnit. cancelFillTask cancels and clears it once any offer loads, and
     * tryRunTimeout can run it early when nothing is requesting or waiting.
     */
    public DelayedTask fillTimeoutTask;
    public LoadStrategy loadStrategy;
    /**
     * A separately loaded slot that competes with bestPrice. finishLoadWithCode can finish with
     * code 11 on it, handleOffer clears it once outbid, and resolveCachedOffer falls back on it
     * when AdCache has nothing.
     */
    public AdLoader2.LoadSlot bidCache;
    /**
     * Set by onUnitsFilled when the bid winner is a bid-pool unit. While it is non-null,
     * requestBidding treats the request as having a bid pool.
     */
    public AdCandidate firstFilledUnit;
    /**
     * Highest price reported through onBidSuccess. onOfferLoaded compares each filled unit's price
     * with it to set clickIndex.
     */
    public double highestFilledPrice;
    /**
     * Unit with the highest bid price seen so far. updateTopBid maintains it, and requestBidding
     * passes it to getBidPrices.
     */
    public AdCandidate topBidUnit;
    public int requestNum;
    public AdLoadState placement;
    public String placementId;
    public String adSourceId;
    public Map<String, Object> extraInfo;
    public AdRequestInfo2 trackingInfo;
    public AdEventParams loadRequest;
    public AdSourceCallback loadListener;
    /**
     * Set by checkAndFinish when its stop condition holds. It gates updateTrackingState and forces
     * completeLoad on later checks.
     */
    public boolean isLoadFinished;
    /**
     * Set the first time callbackQueued sends the deferred units. Nothing in this class resets it,
     * so pendingUnits are re-bid at most once per controller.
     */
    public boolean isCallbackPending;
    public String sessionId;
    public long loadStartTime;
    /**
     * Incremented for each attempt that passes the filter in attemptUnit, not only for fills. The
     * value at that moment is copied into the tracking info and the LoadContext.
     */
    public int filledCount;
    /**
     * Incremented by countFilled for each filled task whose stage is not 2. It is compared with
     * placement.getMaxShowCount() to decide whether more units are still worth attempting.
     */
    public int failedCount;
    /**
     * Only ever moves from false to true, inside recordUnitPrice. notifyFinish passes result 1
     * when it is true and 2 when it is false.
     */
    public boolean hasFillPending;
    private final String className = getClass().getSimpleName();
    public String emptyString = "";
    public boolean isBiddingMode = false;
    public boolean isRequestCompleted = false;
    public boolean isFinished = false;
    public boolean isStarted = false;
    /**
     * Set by startBidding, which the retry timer runs. Afterwards checkCompletion finishes as soon
     * as any fill gives bestPrice a value of at least 0, whatever the outstanding prices.
     */
    public boolean isSkipAll = false;
    /**
     * Monitor used by forceLoad and onUnitsFilled. It is separate from the monitor that the
     * synchronized methods take on this, so holding one does not exclude the other.
     */
    public Object lock = new Object();
    /**
     * -1.0 means no value yet. bestPrice is the highest price recorded from a fill.
     */
    public double bestPrice = -1.0;
    /**
     * Price last reported to the multiple-load listener. -1.0 makes the first updateMultipleLoaded
     * call report unconditionally.
     */
    public double lastPrice = -1.0;
    /**
     * Lowest unit price among the recorded fills, or -1.0 before any. It is handed to every
     * OfferTask when that task starts.
     */
    public double floorPrice = -1.0;
    public DelayedTask retryTask = null;
    /**
     * Overall load timeout, scheduled by startLoad with placement.getCacheDuration(). It reposts
     * onTimeout to the dispatcher's special thread instead of running it on the scheduler thread.
     * finishLoadWithCode and finishWithError cancel it.
     */
    public DelayedTask timeoutTask = new DelayedTask() {
        @Override
        public final void run() {
            ThreadDispatcher.getInstance().postOnSpecialThread(new Runnable() {
                @Override
                public final void run() {
                    AdLoadController.this.onTimeout();
                }
            });
        }
    };
    /**
     * Set by failLoad. It suppresses the final result or error dispatch in finishWithCode and
     * finishWithError, and stops multiple-load reports.
     */
    public boolean isCanceled = false;
    /**
     * True while the bid request sent by loadNextBatch is outstanding. checkCompletion returns
     * early meanwhile, so no fallback starts while those bids may still arrive.
     */
    public boolean isWaitingCallback = false;
    /**
     * The caller's context is held only weakly. context is the application context from SdkCore
     * and is used for trackers and reporters.
     */
    public WeakReference<Context> contextRef;
    public Context context;
    public AdError loadError;
    /**
     * Attempt key to OfferTask for each attempt in flight. The completion paths remove the key
     * first, so a second callback for the same key finds nothing and returns.
     */
    public Map<String, OfferTask> pendingOffers;
    /**
     * Units deferred by onUnitsFilled, waiting for the single re-bid in callbackQueued.
     */
    public List<AdCandidate> pendingUnits;
    public LoadQueue loadQueue;
    /**
     * Adapters of load type 1 candidates, added and removed by LoadCallbackAdapter. They are
     * destroyed on a bid success or a placement failure.
     */
    public List<ATBaseAdAdapter> adapters;

    public AdLoadController(Context context) {
        contextRef = new WeakReference<>(context);
        this.context = SdkCore.getInstance().getAppContext();
        // Aggregate error. recordUnitError and onOfferError add per-network messages to it, and
        // finishWithError reports it when no ad is available.
        loadError = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", "");
        pendingOffers = new ConcurrentHashMap<>();
        pendingUnits = Collections.synchronizedList(new ArrayList<AdCandidate>(3));
        loadQueue = new LoadQueue();
        adapters = new ArrayList<>();
    }

    /**
     * True when the strategy has no unit requesting and none waiting. tryRunTimeout uses this to
     * run the fill timeout at once instead of waiting for it.
     */
    private synchronized boolean isIdle() {
        return loadStrategy.getRequestingCount() == 0 && loadStrategy.getWaitingCount() == 0;
    }

    /**
     * Gives the task a LoadContext snapshot of this controller, a LoadCallbackAdapter bound to
     * unit, and the current floorPrice. filledCount and floorPrice are copied at call time, so
     * later changes do not reach this task.
     */
    private void prepareOfferCallback(OfferTask task, AdRequestInfo2 info, AdCandidate unit) {
        LoadContext challenge = new LoadContext();
        challenge.context = context;
        challenge.contextRef = contextRef;
        challenge.placementId = placementId;
        challenge.adSourceId = adSourceId;
        challenge.placement = placement.getOffer();
        challenge.extraInfo = extraInfo;
        challenge.filledCount = filledCount;
        challenge.trackingInfo = info;
        challenge.requestParams = loadStrategy.getRequestParams();
        task.setContext(challenge);
        task.setCallback(new LoadCallbackAdapter(this, unit));
        task.setFloorPrice(floorPrice);
    }

    private void cancelTimeoutTask() {
        if (timeoutTask != null) {
            TaskScheduler.getInstance().cancel(timeoutTask);
        }
    }

    /**
     * Prefers an ad already held in AdCache for adSourceId. Otherwise it asks bidCache to build an
     * entry. It returns null when neither exists or bidCache is unset.
     */
    private AdCacheEntry resolveCachedOffer() {
        AdCacheEntry offer = AdCache.getInstance().getFirstAd(context, adSourceId);
        if (offer != null) {
            return offer;
        }
        if (bidCache != null) {
            return bidCache.checkAndBuild();
        }
        return offer;
    }

    private void destroyAdapters() {
        // Unsynchronized size check as a quick exit. The destroy and clear happen under the list
        // lock, so adapters added during the loop wait for it.
        if (adapters.size() == 0) {
            return;
        }

        synchronized (adapters) {
            for (final ATBaseAdAdapter adapter : adapters) {
                adapter.destory();
            }
            adapters.clear();
        }
    }

    /**
     * Takes the strategy's stage-1 cached units and starts them at stage 1. addUnits ignores them
     * after a timeout or stop.
     */
    private synchronized void fillFromCache() {
        if (!loadStrategy.hasCachedUnits()) {
            return;
        }

        List<AdCandidate> readyCache = loadStrategy.getCachedUnits(1);
        if (readyCache.size() > 0) {
            addUnits(readyCache, 1);
        }
    }

    /**
     * Diagnostic text made of placement, unit id, network name and load status. Bid response
     * status, token and response time are appended only when the unit carries a bid response.
     */
    private String buildFailMessage(AdRequestInfo2 info, AdCandidate unit) {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        builder.append(placementId);
        builder.append(StringDecoder.decodeString(""));
        builder.append(info.getUnitId());
        builder.append(StringDecoder.decodeString(""));
        builder.append(info.getNetworkName());
        builder.append(StringDecoder.decodeString(""));
        builder.append(info.getLoadStatus());
        BidResponse response = unit.getBidResponse();
        if (response != null) {
            builder.append(StringDecoder.decodeString(""));
            builder.append(response.getStatus());
            builder.append(StringDecoder.decodeString(""));
            CommonUtils.appendPair(builder, response.token, "");
            builder.append(response.responseTime);
        }
        return builder.toString();
    }

    private void requestBidding(final int status, final List<AdCandidate> units, final BiddingCallbacks.Listener listener) {
        // A bid pool exists once a bid-pool winner was taken or deferred units are waiting. This
        // flag chooses the request id and is sent as data.bidding.
        boolean hasBidPool = firstFilledUnit != null || CollectionUtils.isNotEmpty(pendingUnits);

        BidRequest data = new BidRequest();
        data.context = context;
        data.placementConfig = loadRequest;
        data.placementId = placementId;
        data.adSourceId = adSourceId;
        data.networkType = placement.getOffer().getUnitIndex();
        data.timeout = placement.getRetryInterval();
        data.expireTime = placement.getRefreshInterval();
        // getInstance() results are discarded; the readers used are static.
        AdConfigReader.getInstance();
        data.requestId = AdConfigReader.getPlacementId(placement.getOffer(), hasBidPool);
        AdConfigReader.getInstance();
        data.unitId = AdConfigReader.getCacheKey(placement.getOffer());
        AdConfigReader.getInstance();
        data.scene = AdConfigReader.getPlacementName(placement.getOffer());
        data.bidders = units;
        data.adapterManager = placement;
        data.adapterConfig = trackingInfo;
        data.extras = extraInfo;
        data.bidResult = loadStrategy.getBidResult();
        data.bidStrategy = loadStrategy.getBidStrategy();
        data.requestParams = loadStrategy.getRequestParams();
        data.bidding = hasBidPool;
        data.status = status;
        // Prices are computed against topBidUnit, so the bid request reflects the best bid seen so
        // far.
        data.prices = loadStrategy.getBidPrices(units, topBidUnit);
        data.adxInfo = loadStrategy.getAdxInfo();

        BiddingCallbacks.BidTask bidTask = new BidTaskImpl(data);
        bidTask.setDebug(ATSDK.isNetworkLogDebug());
        // The wrapper forwards to the caller's listener only when one was given; with a null
        // listener, results are dropped.
        bidTask.start(new BiddingCallbacks.Listener() {
            @Override
            public final void onError(String str) {
                if (listener != null) {
                    listener.onError(str);
                }
            }

            @Override
            public final void onResult(String str, List<AdCandidate> success, List<AdCandidate> failed, boolean isTimeout) {
                if (listener != null) {
                    listener.onResult(str, success, failed, isTimeout);
                }
            }
        });
    }

    private void scheduleFillTimeout(long delay) {
        // No-op when startLoad created no fill timeout task, which happens when the strategy
        // returned -1 or less.
        if (fillTimeoutTask != null) {
            TaskScheduler.getInstance().schedule(fillTimeoutTask, delay, false);
        }
    }

    private void addAdapter(ATBaseAdAdapter adapter) {
        if (adapter == null) {
            return;
        }

        synchronized (adapters) {
            adapters.add(adapter);
        }
    }

    /**
     * Logs the failure, marks the source as not loaded, and dispatches error code 2 once. Clearing
     * loadCallback keeps notifyFinish and finishWithError from dispatching again.
     */
    private void reportLoadError(AdError adError) {
        String tag = StringDecoder.decodeString("");
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        CommonUtils.appendPair(sb, adSourceId, "");
        NetworkLogger.logMessage(tag,
                sb.append(this.loadRequest.requestTag).append(StringDecoder.decodeString("")).toString());

        AdStatusTracker.getInstance(context).updateLoadStatus(adSourceId, placementId, false);

        AdEventParams request = this.loadRequest;
        if (request != null) {
            LoadDispatcher dispatcher = request.loadCallback;
            if (dispatcher != null) {
                dispatcher.dispatchError(2, request, placement, adError);
                this.loadRequest.loadCallback = null;
            }
        }
    }

    private synchronized void removeUnit(AdCandidate unit) {
        loadStrategy.removeRequesting(unit);
    }

    /**
     * Raises bestPrice and lowers floorPrice from one fill. Example: bestPrice -1 and a
     * non-bidding fill at 2.5 give bestPrice 2.5 and set hasFillPending. A later fill at 3.0 with
     * isBidding true moves bestPrice to 3.0 and leaves hasFillPending as it was.
     */
    private void recordUnitPrice(AdCandidate unit, double filledPrice, boolean isBidding) {
        if (unit == null) {
            return;
        }
        updateTopBid(unit);
        if (filledPrice > bestPrice) {
            bestPrice = filledPrice;
            if (!(filledPrice == filledPrice && isBidding && hasFillPending)) {
                hasFillPending = !isBidding;
            }
        }
        double currentPrice = AdUtils.getPrice(unit);
        // The first recorded price sets floorPrice, and later ones only lower it. Unit prices 3.0
        // then 1.2 leave 1.2.
        if (floorPrice == -1.0 || currentPrice < floorPrice) {
            floorPrice = currentPrice;
        }

        boolean isBest = loadStrategy.recordFilled(unit);

        // Late fills, arriving after the load finished and completed, update the cache record only
        // when this unit became the strategy's best.
        if (isFinished && isRequestCompleted && isBest) {
            CacheRecorder.getInstance().record(adSourceId, placementId, placement.getOffer().getPlayTime(), this.loadStrategy.getBestRecord().getUnit());
        }
    }

    private synchronized void addUnitToCache(AdCandidate unit, int source) {
        loadStrategy.addToCache(unit, source);
    }

    /**
     * Called after each offer error. It passes the controller-wide trackingInfo to
     * LoadStrategy.notifyLoadFailed rather than the per-attempt copy.
     */
    private synchronized void notifyUnitReady(AdCandidate unit, AdRequestInfo2 info) {
        StringDecoder.decodeString("");
        unit.getNetworkName();
        LoadStrategy.notifyLoadFailed(unit, info);
    }

    private void setTrackingInfo(AdRequestInfo2 info) {
        this.trackingInfo = info;
    }

    private void notifyLoadFail(AdRequestInfo2 info, AdError error) {
        if (loadListener != null) {
            loadListener.onAdSourceLoadFail(info, error);
        }
        reportTrackingResult(info, error, TrackingStages.Stage.FAILED);
    }

    /**
     * Reused tracking info skips the ATTEMPT stage entirely. Without an error, platform code and
     * message are sent as empty strings.
     */
    private static void reportTrackingResult(AdRequestInfo2 info, AdError error, int callbackType) {
        if (info == null) {
            return;
        }

        if (info.isReused() && callbackType == TrackingStages.Stage.ATTEMPT) {
            info.getNetworkName();
            return;
        }

        ResultTracker stats = TrackerRegistry.getTracker(info.getTrackerKey(),
                ResultTracker.class);
        if (stats != null) {
            String platformCode = "";
            String callbackMsg;
            if (error != null) {
                platformCode = error.getPlatformCode();
                callbackMsg = error.getPlatformMSG();
            } else {
                callbackMsg = "";
            }
            stats.onResult(RequestSession.create(info, platformCode, callbackMsg, callbackType));
        }
    }

    /**
     * The static methods that follow are entry points for the anonymous listeners, the timer tasks
     * and LoadCallbackAdapter. Most forward to the private method of the same name; a few repeat
     * its body inline.
     */
    public static void startBiddingStatic(AdLoadController controller) {
        controller.startBidding();
    }

    public static void addAdapterStatic(AdLoadController controller, ATBaseAdAdapter adapter) {
        if (adapter != null) {
            synchronized (controller.adapters) {
                controller.adapters.add(adapter);
            }
        }
    }

    public static void releaseUnitStatic(AdLoadController controller, AdCandidate unit) {
        controller.releaseUnit(unit);
    }

    public static void attemptUnitStatic(AdLoadController controller, AdCandidate unit, int stage) {
        controller.attemptUnit(unit, stage);
    }

    public static void notifyAttemptStatic(AdLoadController controller, AdRequestInfo2 info) {
        AdSourceCallback listener = controller.loadListener;
        if (listener != null) {
            listener.onAdSourceAttempt(info);
        }
        reportTrackingResult(info, null, TrackingStages.Stage.ATTEMPT);
    }

    public static void checkCompletionStatic(AdLoadController controller, OfferTask task) {
        controller.checkCompletion(task);
    }

    /**
     * The last step of each attempt. It hands the task a snapshot of this controller and a
     * LoadCallbackAdapter for unit, so the task's results come back through onAdLoaded,
     * onOfferSuccess and onOfferError.
     */
    public static void startOfferLoadStatic(AdLoadController controller, OfferTask task, AdRequestInfo2 info, AdCandidate unit) {
        LoadContext challenge = new LoadContext();
        challenge.context = controller.context;
        challenge.contextRef = controller.contextRef;
        challenge.placementId = controller.placementId;
        challenge.adSourceId = controller.adSourceId;
        challenge.placement = controller.placement.getOffer();
        challenge.extraInfo = controller.extraInfo;
        challenge.filledCount = controller.filledCount;
        challenge.trackingInfo = info;
        challenge.requestParams = controller.loadStrategy.getRequestParams();
        task.setContext(challenge);
        task.setCallback(new LoadCallbackAdapter(controller, unit));
        task.setFloorPrice(controller.floorPrice);
    }

    public static void loadOfferStatic(AdLoadController controller, String cacheKey) {
        controller.loadOffer(cacheKey);
    }

    public static void onOfferSuccessStatic(AdLoadController controller, String cacheKey, ATBaseAdAdapter adapter, BaseAd ad, AdCandidate unit) {
        controller.onOfferSuccess(cacheKey, adapter, ad, unit);
    }

    public static boolean tryReadyCacheStatic(AdLoadController controller, AdRequestInfo2 info, AdCandidate unit, int stage, String offerKey) {
        return controller.tryReadyCache(info, unit, stage, offerKey);
    }

    public static void fillNextUnitStatic(AdLoadController controller) {
        controller.fillNextUnit();
    }

    public static void removeAdapterStatic(AdLoadController controller, ATBaseAdAdapter adapter) {
        if (adapter != null) {
            synchronized (controller.adapters) {
                controller.adapters.remove(adapter);
            }
        }
    }

    public static void recordUnitErrorStatic(AdLoadController controller, AdCandidate unit) {
        controller.recordUnitError(unit);
    }

    public static String getTagStatic(AdLoadController controller) {
        return controller.className;
    }

    public static void destroyAdaptersStatic(AdLoadController controller) {
        controller.destroyAdapters();
    }

    public static void checkAndFinishStatic(AdLoadController controller) {
        controller.checkAndFinish();
    }

    /**
     * Stage 2 counts backup requests, and any other stage counts normal ones. Cached units of that
     * stage start only when none of that kind is in flight.
     */
    private synchronized void checkRequestCount(int unitGroupState) {
        final int count = unitGroupState != 2 ? loadStrategy.getNormalRequestingCount() : loadStrategy.getBackupRequestingCount();

        if (count == 0) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            addUnits(loadStrategy.getCachedUnits(unitGroupState), unitGroupState);
        }
    }

    /**
     * Caches the loaded unit through LoadStrategy.cacheUnit, unless the load already timed out or
     * the tracking info is stopped.
     */
    private synchronized void reportUnitShow(AdCandidate unit) {
        StringDecoder.decodeString("");
        unit.getNetworkName();
        if (loadQueue.isTimedOut()) {
            return;
        }
        if (trackingInfo.isStopped()) {
            StringDecoder.decodeString("");
            return;
        }
        LoadStrategy.cacheUnit(unit);
    }

    /**
     * Reports progressively better fills to loadRequest.multipleLoadListener. The first call
     * reports unconditionally. Later calls report only when info's unit is filled and priced above
     * lastPrice. If nothing was reported and the strategy says the multiple load should end, the
     * listener gets null and is detached.
     */
    private synchronized void updateMultipleLoaded(OfferTask info) {
        if (isCanceled) {
            if (loadRequest != null) {
                loadRequest.multipleLoadListener = null;
            }
            return;
        }
        if (loadRequest == null || loadRequest.multipleLoadListener == null) {
            StringDecoder.decodeString("");
            return;
        }

        ATRequestingInfo info2 = null;

        boolean isHigherFilled = false;
        if (lastPrice == -1.0) {
            StringDecoder.decodeString("");
            isHigherFilled = true;
        } else if (info != null && info.getUnit() != null && info.isFilled() != null
                && AdUtils.getPrice(info.getUnit()) > lastPrice) {
            if (!info.isFilled()) {
                StringDecoder.decodeString("");
                info.getUnit().getNetworkName();
                StringDecoder.decodeString("");
            } else {
                StringDecoder.decodeString("");
                info.getUnit().getNetworkName();
                StringDecoder.decodeString("");
                isHigherFilled = true;
            }
        }

        if (isHigherFilled) {
            // lastPrice takes bestPrice rather than the task's own price, so the next report needs
            // a unit priced above the overall best.
            lastPrice = bestPrice;
            info2 = loadStrategy.buildRequestingInfo(lastPrice, trackingInfo);
            if (info2 != null) {
                loadRequest.multipleLoadListener.onAdMultipleLoaded(info2);
            }
        }

        if (info2 != null) {
            return;
        }

        boolean isLowFilled = loadStrategy.shouldEndMultipleLoad(isBiddingMode, bestPrice);
        if (!isLowFilled) {
            return;
        }

        loadRequest.multipleLoadListener.onAdMultipleLoaded(null);
        loadRequest.multipleLoadListener = null;
    }

    /**
     * Starts any remaining bid units before notifying, and skips the notification once failLoad
     * has canceled the load.
     */
    private void finishWithCode(int status) {
        loadNextBatch();
        if (!isCanceled) {
            notifyFinish(status);
        }
    }

    private void updateTopBid(AdCandidate candidate) {
        if (candidate == null) {
            return;
        }
        // Compares the candidate's bid price with topBidUnit's price and keeps the higher unit.
        if (LoadStrategy.getBidPrice(candidate) > AdUtils.getPrice(topBidUnit)) {
            StringDecoder.decodeString("");
            candidate.toString();
            topBidUnit = candidate;
        }
    }

    /**
     * Logs, marks the source as loaded, and then either dispatches a cap-limit error (code 1) or
     * the result, each at most once, by clearing loadCallback. The best record is stored whether
     * or not a callback ran.
     */
    private void notifyFinish(int type) {
        String tag = StringDecoder.decodeString("");
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        CommonUtils.appendPair(sb, adSourceId, "");
        NetworkLogger.logMessage(tag, sb.append(this.loadRequest.requestTag
        ).append(StringDecoder.decodeString("")).toString());

        AdStatusTracker.getInstance(context).updateLoadStatus(adSourceId, placementId, true);
        if (loadRequest != null && loadRequest.loadCallback != null) {
            // set when the cap checks reject the load and the failure has been dispatched
            boolean capLimited = false;
            try {
                if (placement != null) {
                    PlacementConfig c = placement.getOffer();
                    if (c != null) {
                        try {
                            // The cap and frequency checks run only when a load manager is
                            // registered for this source and unit index. A LoadException from
                            // either one replaces the success result.
                            if (CacheManager.getInstance().getLoadManager(adSourceId, "" + placement.getOffer().getUnitIndex()) != null) {
                                AdLoadManager.checkCapLimit(c, trackingInfo);
                                AdLoadManager.checkCapFrequency(c, trackingInfo);
                            }
                        } catch (LoadException e) {
                            loadRequest.loadCallback.dispatchError(1, loadRequest, placement, e.error);
                            capLimited = true;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (!capLimited) {
                updateMultipleLoaded(null);
                // Result code 2 when no non-bidding fill raised bestPrice, and 1 otherwise.
                loadRequest.loadCallback.dispatchResult(!hasFillPending ? 2 : 1, loadRequest, placement, type);
            }
            loadRequest.loadCallback = null;
        }
        CacheRecorder.getInstance().record(adSourceId, placementId, placement.getOffer().getPlayTime(), this.loadStrategy.getBestRecord().getUnit());
    }

    /**
     * Runs from RetryTask after the placement's remaining time. If an ad is already cached, it
     * finishes with code 9 on that ad. isSkipAll is set either way, so any later fill finishes the
     * load at once in checkCompletion.
     */
    private synchronized void startBidding() {
        StringDecoder.decodeString("");
        AdCacheEntry cache = resolveCachedOffer();
        isSkipAll = true;
        if (!isFinished && cache != null) {
            StringDecoder.decodeString("");
            AdCandidate candidate = cache.getAdapter() != null ? cache.getAdapter().getUnitGroupInfo() : null;
            recordUnitPrice(candidate, AdUtils.getPrice(candidate), true);
            finishLoadWithCode(9);
            return;
        }
        StringDecoder.decodeString("");
    }

    /**
     * Reports the strategy result only after checkAndFinish has set isLoadFinished.
     */
    private synchronized void updateTrackingState() {
        if (!isLoadFinished) {
            return;
        }
        loadStrategy.reportResult(trackingInfo);
    }

    /**
     * Ends the load when its stop condition holds, sends the win notice when due, and completes
     * the bidding when finished or when every unit is done.
     */
    private synchronized void checkAndFinish() {
        double bidFailure = loadStrategy.getBestPrice(false);
        double currentPrice = getHighestPrice();

        StringDecoder.decodeString("");
        loadStrategy.getBiddingCount();
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        placement.getMaxShowCount();
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        loadQueue.isStopped();
        StringDecoder.decodeString("");
        loadQueue.isTimedOut();

        // && binds tighter than ||. So one alternative is bidding mode with failedCount reaching
        // the max show count and the best remaining bid at or above the current highest price. A
        // stopped or timed-out queue alone also matches.
        if (isBiddingMode && failedCount >= placement.getMaxShowCount() && bidFailure >= currentPrice
                || loadQueue.isStopped() || loadQueue.isTimedOut()) {
            isLoadFinished = true;
            updateTrackingState();
            // The load is ended and bidding completed here only when no bid is in flight.
            // Otherwise completeLoad below still runs because isLoadFinished is now true.
            if (loadStrategy.getBiddingCount() == 0) {
                LoadStrategy.onLoadEnd(context, adSourceId);
                LoadStrategy.removeLoading(adSourceId);
                completeLoad();
            }
        }

        fillQueuedUnit();

        if (isLoadFinished || checkReady()) {
            completeLoad();
        }
    }

    /**
     * Hands bidCache its own tracking copy, with its unit applied at index 0, so the slot reports
     * under this placement.
     */
    private void startCacheLoad() {
        if (bidCache != null) {
            AdRequestInfo2 info = trackingInfo.copy();
            TrackingHelper.applyUnit(info,
                    bidCache.getPlacementConfig(), 0, true);
            bidCache.setRequest(placementId, info);
        }
    }

    private void scheduleRetry() {
        // A negative remaining time schedules no retry. RetryTask holds the controller weakly.
        if (placement.getRemainingTime() >= 0L) {
            retryTask = new RetryTask(this);
            StringDecoder.decodeString("");
            placement.getRemainingTime();
            TaskScheduler.getInstance().schedule(retryTask, placement.getRemainingTime(), false);
            return;
        }
        StringDecoder.decodeString("");
    }

    private DelayedTask createTimeoutTask() {
        return new FillTimeoutTask(this);
    }

    /**
     * Fill-timeout handler. It starts the head of the wait pool as a backup (stage 2) attempt.
     * Clearing fillTimeoutTask first keeps cancelFillTask and tryRunTimeout from acting on the
     * task already fired.
     */
    private synchronized void fillNextUnit() {
        if (isFinished || loadStrategy.getWaitPoolSize() <= 0) {
            return;
        }
        fillTimeoutTask = null;

        AdCandidate info = loadStrategy.peekWaitPool();
        StringDecoder.decodeString("");
        info.toString();

        loadStrategy.addRequesting(info);

        StringDecoder.decodeString("");
        loadStrategy.getWaitPoolSize();
        StringDecoder.decodeString("");
        loadStrategy.getBackupRequestingCount();

        attemptUnit(info, 2);
    }

    /**
     * Sends a bid-win notice for the strategy's winner once bidding has started and no notice was
     * sent. Timed-out loads and stopped tracking send none. setWinNotified precedes the notice, so
     * later calls stop at the first check.
     */
    private synchronized void fillQueuedUnit() {
        if (loadQueue.isWinNotified() || !loadQueue.isBiddingDone()) {
            StringDecoder.decodeString("");
            loadQueue.isWinNotified();
            StringDecoder.decodeString("");
            loadQueue.isBiddingDone();
            return;
        }
        if (loadQueue.isTimedOut()) {
            return;
        }
        if (trackingInfo.isStopped()) {
            StringDecoder.decodeString("");
            return;
        }

        AdCandidate topUnit = loadStrategy.getWinner(isBiddingMode);

        if (topUnit != null) {
            BidResponse response = topUnit.getBidResponse();
            if (response != null) {
                loadQueue.setWinNotified();
                StringDecoder.decodeString("");
                topUnit.toString();
                BiddingNotices.handleBidWin(response, topUnit, 2);
            }
        }
    }

    /**
     * Finishes bidding on a tracking copy, but only after bidding started and before any timeout.
     */
    private synchronized void completeLoad() {
        if (!loadQueue.isBiddingDone()) {
            StringDecoder.decodeString("");
            loadQueue.isBiddingDone();
            return;
        }

        if (loadQueue.isTimedOut()) {
            return;
        }

        AdRequestInfo2 info = trackingInfo.copy();
        loadStrategy.finishBidding(info);
    }

    /**
     * When placement.getRequestCount() is 2, this is the higher of the strategy floor and the best
     * price among in-flight offers; otherwise it is the floor alone. Example: floor 1.0 and a
     * pending offer at 1.5 give 1.5, so a fill at 1.2 does not yet finish the load.
     */
    private double getHighestPrice() {
        AdCandidate candidate;
        if (placement.getRequestCount() == 2) {
            synchronized (pendingOffers) {
                candidate = LoadStrategy.findBestUnit(pendingOffers);
            }
        } else {
            candidate = null;
        }
        return Math.max(loadStrategy.getFloorPrice(), AdUtils.getPrice(candidate));
    }

    /**
     * Stops the strategy's fill timer and cancels the scheduled fill timeout, so the first fill
     * ends the backup escalation.
     */
    private synchronized void cancelFillTask() {
        loadStrategy.stopFillTimer();

        if (fillTimeoutTask != null) {
            TaskScheduler.getInstance().cancel(fillTimeoutTask);
            fillTimeoutTask = null;
        }
    }

    /**
     * Sends one bid request (type 8) for the strategy's bid units. It returns false when there are
     * none or the queue is stopped. Winning units are released and attempted at stage 3, and
     * losing ones add their error to loadError. Clearing isWaitingCallback before checkCompletion
     * lets a deferred fallback proceed.
     */
    private synchronized boolean loadNextBatch() {
        if (loadStrategy.isBidRequestEmpty()) {
            return false;
        }

        if (loadQueue.isStopped()) {
            return false;
        }

        loadQueue.startBidding();
        isWaitingCallback = true;

        List<AdCandidate> before = loadStrategy.getBidUnits();
        loadStrategy.markBidding(before);
        requestBidding(8, before, new BiddingCallbacks.Listener() {
            @Override
            public final void onError(String responses) {
            }

            @Override
            public final void onResult(String responses, List<AdCandidate> success, List<AdCandidate> failed, boolean isTimeout) {
                for (AdCandidate unit : success) {
                    AdLoadController.releaseUnitStatic(AdLoadController.this, unit);
                    unit.setBidRequestType(8);
                    AdLoadController.this.loadStrategy.addRequesting(unit);
                    AdLoadController.attemptUnitStatic(AdLoadController.this, unit, 3);
                }
                if (failed != null) {
                    for (AdCandidate unit : failed) {
                        AdLoadController.recordUnitErrorStatic(AdLoadController.this, unit);
                    }
                }
                AdLoadController controller = AdLoadController.this;
                controller.isWaitingCallback = false;
                AdLoadController.checkCompletionStatic(controller, null);
            }
        });

        return true;
    }

    /**
     * In bidding mode, and only once, re-bids the units deferred by onUnitsFilled with request
     * type 7.
     */
    private synchronized void callbackQueued() {
        if (!isBiddingMode) {
            return;
        }
        if (loadQueue.isStopped()) {
            return;
        }

        if (pendingUnits == null || pendingUnits.size() == 0) {
            return;
        }

        if (isCallbackPending) {
            return;
        }

        isCallbackPending = true;

        requestBidding(7, pendingUnits, new BiddingCallbacks.Listener() {
            @Override
            public final void onError(String responses) {
            }

            @Override
            public final void onResult(String responses, List<AdCandidate> units, List<AdCandidate> failed, boolean isTimeout) {
                // A stop during the request turns every returned unit into a loss notice.
                if (AdLoadController.this.loadQueue.isStopped()) {
                    AdLoadController.getTagStatic(AdLoadController.this);
                    for (AdCandidate unit : units) {
                        AdLoadController.this.loadStrategy.removePending(unit);
                        LoadStrategy.notifyBidLoss(unit, AdLoadController.this.trackingInfo);
                    }
                    return;
                }
                AdLoadController controller = AdLoadController.this;
                // While fewer than the max show count have filled, the results are handled like a
                // fresh winner list.
                if (controller.failedCount < controller.placement.getMaxShowCount()) {
                    AdLoadController.getTagStatic(AdLoadController.this);
                    AdLoadController.this.onUnitsFilled(units, null, null);
                    AdLoadController.checkAndFinishStatic(AdLoadController.this);
                    return;
                }
                AdLoadController.getTagStatic(AdLoadController.this);
                double bidPrice = AdLoadController.this.loadStrategy.getBestPrice(false);

                int size = units.size();
                List<AdCandidate> waitBiddingUnits = new ArrayList<>(size);
                List<AdCandidate> downgradeUnits = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    AdCandidate info = units.get(i);
                    AdLoadController.this.loadStrategy.removePending(info);

                    // Otherwise only units above the current best bid are attempted, at stage 5.
                    // Example: best 2.0 and units at 2.5 and 1.8 give an attempt for 2.5 and a
                    // loss notice for 1.8.
                    if (AdUtils.getPrice(info) > bidPrice) {
                        waitBiddingUnits.add(info);
                    } else {
                        downgradeUnits.add(info);
                    }
                }

                for (AdCandidate unit : waitBiddingUnits) {
                    AdLoadController.releaseUnitStatic(AdLoadController.this, unit);
                    unit.setBidRequestType(7);
                    AdLoadController.this.loadStrategy.addRequesting(unit);
                    AdLoadController.attemptUnitStatic(AdLoadController.this, unit, 5);
                }

                for (AdCandidate unit : downgradeUnits) {
                    LoadStrategy.notifyBidLoss(unit, AdLoadController.this.trackingInfo);
                }
            }
        });
    }

    /**
     * Runs the pending fill timeout immediately when nothing is requesting or waiting. It is
     * cancelled first so the scheduler does not run it a second time. Returns whether it ran.
     */
    private boolean tryRunTimeout() {
        if (fillTimeoutTask != null && isIdle()) {
            TaskScheduler.getInstance().cancel(fillTimeoutTask);
            fillTimeoutTask.run();
            fillTimeoutTask = null;
            return true;
        }
        return false;
    }

    /**
     * Failure end. The load is marked finished but not completed, the overall timeout is stopped,
     * and the aggregate loadError is reported. Unless canceled, error code 2 is dispatched once,
     * and failLoad then detaches from the load manager.
     */
    private void finishWithError() {
        isFinished = true;
        isRequestCompleted = false;
        cancelTimeoutTask();
        EventReporter.reportLoadFail(trackingInfo.copy(), this.loadError);
        if (!isCanceled) {
            AdError error = this.loadError;

            String tag = StringDecoder.decodeString("");
            StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
            CommonUtils.appendPair(sb, adSourceId, "");
            NetworkLogger.logMessage(tag, sb.append(this.loadRequest.requestTag
            ).append(StringDecoder.decodeString("")).toString());

            AdStatusTracker.getInstance(context).updateLoadStatus(adSourceId, placementId, false);
            AdEventParams request = this.loadRequest;
            if (request != null) {
                LoadDispatcher dispatcher = request.loadCallback;
                if (dispatcher != null) {
                    dispatcher.dispatchError(2, request, placement, error);
                    this.loadRequest.loadCallback = null;
                }
            }
        }

        failLoad();
    }

    /**
     * Timeout fallback. An already cached ad finishes the load with code 9 at its price; otherwise
     * the load fails.
     */
    private void loadFromStrategy() {
        AdCacheEntry cache = resolveCachedOffer();
        if (cache != null) {
            AdCandidate candidate = cache.getAdapter() != null ? cache.getAdapter().getUnitGroupInfo() : null;
            recordUnitPrice(candidate, AdUtils.getPrice(candidate), true);
            finishLoadWithCode(9);
            return;
        }
        finishWithError();
    }

    /**
     * True when the strategy reports every unit done. The counts read before it do not affect the
     * result.
     */
    private synchronized boolean checkReady() {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        loadStrategy.getRequestingCount();
        StringDecoder.decodeString("");
        loadStrategy.getWaitingCount();
        StringDecoder.decodeString("");
        loadStrategy.getWaitPoolSize();
        StringDecoder.decodeString("");
        loadStrategy.getDoneCount();
        return loadStrategy.isAllDone();
    }

    /**
     * isStarted lets checkCompletion finish on bestPrice >= the highest outstanding price, even
     * outside bidding mode.
     */
    public final void markSkipped() {
        isStarted = true;
        checkCompletion(null);
    }

    /**
     * Switches to bidding mode under lock and re-runs both completion checks, so a finish that was
     * waiting on that mode happens now.
     */
    public final void forceLoad() {
        synchronized (lock) {
            isBiddingMode = true;
            isStarted = true;
            checkCompletion(null);
            checkAndFinish();
        }
    }

    /**
     * Marks the load canceled and removes this placement from the load manager for the source and
     * unit index. Without a manager, only a custom error with the session id is reported.
     */
    public final void failLoad() {
        isCanceled = true;
        AdLoadManager manager = CacheManager.getInstance().getLoadManager(adSourceId, "" + placement.getOffer().getUnitIndex());
        if (manager != null) {
            manager.removeUnit(this.placementId);
            return;
        }
        String tag = StringDecoder.decodeString("");
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        CommonUtils.appendPair(sb, adSourceId, "");
        EventReporter.reportCustomError(tag, sb.append(placement.getOffer().getUnitIndex()).toString(),
                SdkCore.getInstance().getSessionId());
    }

    /**
     * Overall timeout. The timeout is marked first, so queued attemptUnit runnables and addUnits
     * bail out. The pending map is copied under its lock so cancelling does not walk the live map
     * while callbacks remove keys. The cached fallback runs only if the load had not finished.
     */
    public final synchronized void onTimeout() {
        loadQueue.markTimeout();
        ConcurrentHashMap<String, OfferTask> pending;
        synchronized (pendingOffers) {
            pending = new ConcurrentHashMap<>(pendingOffers);
        }

        for (Map.Entry<String, OfferTask> entry : pending.entrySet()) {
            OfferTask task = entry.getValue();
            if (task != null) {
                task.cancel();
            }
        }
        if (!isFinished) {
            isFinished = true;
            loadFromStrategy();
        }
        checkAndFinish();
    }

    /**
     * Replays queued entries. The first entry becomes a stage 4 attempt. The others, by stage, go
     * to the cache (1 or 2, started when nothing of that kind is requesting) or start directly
     * (3); other stages are dropped. The whole queue is cleared afterwards.
     */
    public final void drainLoadQueue() {
        List<UnitEntry> queue = loadStrategy.getPendingEntries();
        synchronized (queue) {
            if (queue.size() > 0) {
                AdCandidate firstHit = queue.remove(0).getUnit();
                // After finishing with enough fills, only units priced above bestPrice are still
                // worth starting. Example: failedCount 3 of 3 and bestPrice 2.0 skip a 1.5 unit
                // and keep a 2.5 unit.
                if (!isFinished || failedCount < placement.getMaxShowCount() || AdUtils.getPrice(firstHit) > bestPrice) {
                    loadStrategy.addRequesting(firstHit);
                    attemptUnit(firstHit, 4);
                }
            }

            if (queue.size() > 0) {
                for (UnitEntry task : queue) {
                    AdCandidate info = task.getUnit();
                    if (isFinished && failedCount >= placement.getMaxShowCount() && !(AdUtils.getPrice(info) > bestPrice)) {
                        continue;
                    }
                    int state = task.getStage();
                    switch (state) {
                        case 1:
                            addUnitToCache(info, 1);
                            checkRequestCount(state);
                            break;
                        case 2:
                            addUnitToCache(info, 2);
                            checkRequestCount(state);
                            break;
                        case 3:
                            loadStrategy.addRequesting(info);
                            attemptUnit(info, 3);
                            break;
                        default:
                            break;
                    }
                }
            }
            queue.clear();
        }

        checkAndFinish();
    }

    /**
     * Takes the unit out of the waiting, pending and bidding sets and records it with no filled
     * unit, before it is restarted as an attempt or cached.
     */
    private void releaseUnit(AdCandidate unit) {
        loadStrategy.removeWaiting(unit);
        LoadStrategy.recordUnitResult(context, adSourceId, placementId, null, unit);
        loadStrategy.removePending(unit);
        loadStrategy.removeBidding(unit);
        updateTopBid(unit);
    }

    /**
     * Registers the task under its key and counts it as requesting before posting, so callbacks
     * and tryReadyCache can undo both. The rest runs on the dispatcher's special thread.
     */
    private void attemptUnit(final AdCandidate candidate, final int stage) {
        final OfferTask offerTask = new OfferTask(candidate, stage);
        final String key = offerTask.getKey();
        pendingOffers.put(key, offerTask);

        loadStrategy.changeRequestingCount(1, stage);

        ThreadDispatcher.getInstance().postOnSpecialThread(new Runnable() {
            @Override
            public final void run() {
                synchronized (AdLoadController.this) {
                    if (AdLoadController.this.loadQueue.isTimedOut()) {
                        AdLoadController.this.pendingOffers.remove(key);
                        return;
                    }

                    // Stores the unit's record key only when the cache has none yet for this
                    // source and unit.
                    if (CollectionUtils.isRecordable(candidate) && TextUtils.isEmpty(
                            CacheManager.getInstance().getUnitRecord(AdLoadController.this.adSourceId, candidate.getUnitId()))) {
                        CacheManager.getInstance().putUnitRecord(AdLoadController.this.adSourceId, candidate.getUnitId(), candidate.getRecordKey());
                    }
                }
                boolean reset = AdLoadController.isBiddingRequest(stage);
                AdRequestInfo2 info = AdLoadController.this.trackingInfo.copy();
                // Bidding stages (3 and 5) use the unit id as the request key; other stages share
                // sessionId.
                info.setRequestKey(reset ? "" + candidate.getUnitId() : AdLoadController.this.sessionId);
                TrackingHelper.applyUnit(info, candidate, AdLoadController.this.filledCount, true);
                info.setRequestDelay(SystemClock.elapsedRealtime() - AdLoadController.this.loadStartTime);
                if (AdLoadController.tryReadyCacheStatic(AdLoadController.this, info, candidate, stage, key)) {
                    return;
                }

                AdLoadController.getTagStatic(AdLoadController.this);
                StringDecoder.decodeString("");
                candidate.toString();
                boolean isExpire = LoadStrategy.isExpired(AdLoadController.this.adSourceId, candidate, info);
                AdLoadController.this.filledCount++;
                // An expired unit is failed with code 6 and zero delay, so onOfferError skips the
                // listener's load-fail callback but still runs handleOffer.
                if (isExpire) {
                    FailureInfo failInfo = new FailureInfo();
                    failInfo.code = 6;
                    failInfo.error = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "",
                            StringDecoder.decodeString(""));
                    failInfo.delay = 0L;
                    failInfo.trackingInfo = info;
                    failInfo.candidate = candidate;
                    AdLoadController.this.onOfferError(key, failInfo);
                    return;
                }

                // A positive request type from the candidate wins. Otherwise index 5 marks an
                // attempt made after the load completed while fewer than the max show count had
                // filled.
                int requestCount = candidate.getRequestType();
                if (requestCount > 0) {
                    info.requestIndex = requestCount;
                } else {
                    AdLoadController controller = AdLoadController.this;
                    if (controller.isRequestCompleted && controller.failedCount < controller.placement.getMaxShowCount()) {
                        info.requestIndex = 5;
                    }
                }
                AdLoadController.startOfferLoadStatic(AdLoadController.this, offerTask, info, candidate);
            }
        });
    }

    /**
     * Destroys this load's adapters and raises highestFilledPrice. For unit indexes other than 0
     * and 2, it stops the queue, detaches from the load manager, finishes with code 10 if still
     * running, and runs the final checks.
     */
    public final synchronized void onBidSuccess(double bidPrice, AdCandidate unit) {
        destroyAdapters();

        // Marks a win notice as sent only for a unit that needs one, so fillQueuedUnit sends no
        // second notice.
        if (!loadQueue.isWinNotified() && unit != null && unit.needsWinNotice()) {
            loadQueue.setWinNotified();
        }

        if (bidPrice > highestFilledPrice) {
            highestFilledPrice = bidPrice;
        }

        int unitIndex = placement.getOffer().getUnitIndex();
        if (unitIndex != 0 && unitIndex != 2) {
            loadQueue.stop();
            AdLoadManager manager = CacheManager.getInstance().getLoadManager(adSourceId, "" + placement.getOffer().getUnitIndex());
            if (manager != null) {
                manager.removeUnit(placementId);
            } else {
                EventReporter.reportCustomError(StringDecoder.decodeString(""),
                        new StringBuilder(StringDecoder.decodeString("")).append(adSourceId)
                                .append(StringDecoder.decodeString("")).append(placement.getOffer().getUnitIndex()).toString(),
                        SdkCore.getInstance().getSessionId());
            }
            if (!isFinished) {
                finishLoadWithCode(10);
            }

            checkAndFinish();
        }
    }

    /**
     * Cancels the fill and retry timers. A ready bidCache that is the best unit or beats bestPrice
     * is recorded and turns the code into 11. Only codes 5, 9, 10 and 11 set a finish reason; -1
     * from checkCompletion records none. A report of type 12 carries the duration since
     * loadStartTime.
     */
    public final void finishLoadWithCode(int code) {
        cancelFillTask();
        if (retryTask != null) {
            StringDecoder.decodeString("");
            TaskScheduler.getInstance().cancel(retryTask);
            retryTask = null;
        }

        if (bidCache != null
                && (bidCache.getPlacementConfig() == loadStrategy.getBestRecord().getUnit() || bidCache.getEcpm() > bestPrice)
                && bidCache.isReady()) {
            StringDecoder.decodeString("");
            recordUnitPrice(bidCache.getPlacementConfig(), bidCache.getEcpm(), true);
            code = 11;
        }

        boolean finished = false;

        switch (code) {
            case 5:
            case 9:
            case 10:
            case 11:
                finished = true;
                break;
            default:
                break;
        }

        isFinished = true;
        isRequestCompleted = true;
        if (timeoutTask != null) {
            TaskScheduler.getInstance().cancel(timeoutTask);
        }

        long timeoutInterval = SystemClock.elapsedRealtime() - loadStartTime;
        AdRequestInfo2 info = this.trackingInfo.copy();
        info.setFinished(true);
        info.setLoadDuration(timeoutInterval);
        if (finished) {
            info.setFinishReason(code);
        }
        ReporterRegistry.getInstance(context).report(12, info);

        LoadStrategy.onLoadEnd(context, adSourceId);
        LoadStrategy.removeLoading(adSourceId);
        finishWithCode(code);
    }

    public final void setAdapterOption(ATBaseAdAdapter adapter, String type) {
        if (adapter != null) {
            int option = -1;
            // The action is matched by hash code and then by equals, so a hash match alone does
            // not select an option. Option 0 copies the unit's retry count, 1 sets the request's
            // fetch timeout, and 2 calls the listener only if it is an AdSourcePreparer.
            int hashCode = type.hashCode();
            if (hashCode != 48) {
                if (hashCode != 52) {
                    if (hashCode == 1691 && type.equals(StringDecoder.decodeString(""))) {
                        option = 2;
                    }
                } else if (type.equals(StringDecoder.decodeString(""))) {
                    option = 1;
                }
            } else if (type.equals(StringDecoder.decodeString(""))) {
                option = 0;
            }
            switch (option) {
                case 0:
                    adapter.setRequestNum(adapter.getUnitGroupInfo().getRetryCount());
                    return;
                case 1:
                    adapter.setFetchAdTimeout(loadRequest.fetchAdTimeout);
                    return;
                case 2:
                    AdSourceCallback listener = loadRequest.adSourceListener;
                    if (listener instanceof AdSourcePreparer) {
                        ((AdSourcePreparer) listener).onPrepareAdapterLoad(adapter);
                    }
                    return;
                default:
                    break;
            }
        }
    }

    public final void setLoadListener(AdSourceCallback l) {
        this.loadListener = l;
    }

    public final void setLoadRequest(AdEventParams r) {
        this.loadRequest = r;
    }

    /**
     * Must run before startLoad. It builds the LoadStrategy and copies the identifiers and
     * placement that every other method reads.
     */
    public final void setupFromConfig(LoadConfig config) {
        loadStrategy = new LoadStrategy(config);
        isBiddingMode = config.bidding;
        placementId = config.placementId;
        adSourceId = config.adSourceId;
        placement = config.placement;
        requestNum = config.requestNum;
        sessionId = LoadStrategy.buildSessionId(config.sessionSeed);
    }

    /**
     * Order matters. The fill timeout task exists before anything can cancel or run it, and
     * loadStartTime is set before the first attempt so request delays are measured from here. Then
     * the overall timeout, the bid batch (in bidding mode), the initial stage-1 units, the fill
     * timer, the bidCache load and the retry are started.
     */
    public final void startLoad() {
        long fillTimeout = loadStrategy.getFillTimeout(isBiddingMode, placement.getOffer().getRequestTimeout());

        if (fillTimeout > -1L) {
            fillTimeoutTask = createTimeoutTask();
        }
        loadStartTime = SystemClock.elapsedRealtime();

        StringDecoder.decodeString("");
        scheduleTimeout(placement.getCacheDuration());
        if (loadStrategy.hasBidUnits() && isBiddingMode) {
            loadNextBatch();
        }
        addUnits(loadStrategy.getInitialUnits(), 1);
        scheduleFillTimeout(fillTimeout);
        startCacheLoad();
        scheduleRetry();
    }

    private void scheduleTimeout(long delay) {
        TaskScheduler.getInstance().schedule(timeoutTask, delay, false);
    }

    private void removeAdapter(ATBaseAdAdapter adapter) {
        if (adapter == null) {
            return;
        }

        synchronized (adapters) {
            adapters.remove(adapter);
        }
    }

    /**
     * When the source's unit filter matches, the attempt is reported as filtered and attemptUnit's
     * bookkeeping is undone: the pending key, the requesting count and the stage reservation. The
     * next cached units of that stage start, and true tells attemptUnit to stop before any
     * OfferTask load begins.
     */
    private synchronized boolean tryReadyCache(AdRequestInfo2 info, AdCandidate unit, int stage, String offerKey) {
        AdSourceKey sourceKey = CacheManager.getInstance().getUnitFilter(adSourceId);
        if (sourceKey != null && sourceKey.matches(unit)) {
            NetworkLogger.logUnitStatus(
                    adSourceId, info,
                    StringDecoder.decodeString(""), unit, -1, -1);

            EventReporter.reportFailure(info, 7,
                    ErrorCode.getErrorCode(StringDecoder.decodeString(""), "",
                            StringDecoder.decodeString("")));
            CacheManager.getInstance().onFilteredRequest(adSourceId, sourceKey.getKey(), placementId);

            loadStrategy.markFiltered(unit, stage);
            removeUnit(unit);
            loadStrategy.releaseStage(stage);
            pendingOffers.remove(offerKey);
            loadStrategy.changeRequestingCount(-1, stage);

            addUnits(loadStrategy.getCachedUnits(stage), stage);
            return true;
        }

        return false;
    }

    /**
     * Adds the unit's message to the aggregate loadError under its network and unit, then drops it
     * from the bidding set.
     */
    private void recordUnitError(AdCandidate unit) {
        AdError error = ErrorCode.getErrorCode(
                StringDecoder.decodeString(""),
                "",
                unit.getErrorMessage());
        loadError.putNetworkErrorMsg(unit.getNetworkName(), unit.getUnitId(), unit.getNetworkContent(), error);
        loadStrategy.removeBidding(unit);
    }

    private void notifyAttempt(AdRequestInfo2 info) {
        if (loadListener != null) {
            loadListener.onAdSourceAttempt(info);
        }
        reportTrackingResult(info, null, TrackingStages.Stage.ATTEMPT);
    }

    private void notifyFilled(AdRequestInfo2 info) {
        if (loadListener != null) {
            loadListener.onAdSourceLoadFilled(info);
        }
        reportTrackingResult(info, null, TrackingStages.Stage.FILLED);
    }

    public final synchronized void onAdLoaded(String cacheKey, ATBaseAdAdapter adapter, List<? extends BaseAd> ads) {
        if (adapter != null) {
            // Reads the network name only when an adapter is present; the value is not used.
            adapter.<AdRequestInfo2>getTrackingInfo().getNetworkName();
        }

        // Removing the key first makes duplicate fill callbacks return here.
        final OfferTask offerTask = pendingOffers.remove(cacheKey);
        if (offerTask == null) {
            return;
        }

        AdRequestInfo2 tInfo = adapter.getTrackingInfo();
        AdCandidate unit = adapter.getUnitGroupInfo();

        StringDecoder.decodeString("");
        unit.toString();
        removeUnit(unit);
        cancelFillTask();

        // The ads are converted to an array for onOfferLoaded; an empty or null list passes null.
        BaseAd[] adList = null;
        if (ads != null && ads.size() > 0) {
            adList = new BaseAd[ads.size()];
            ads.toArray(adList);
        }

        onOfferLoaded(offerTask, adapter, unit, tInfo, false, adList);

        // Fill time is reported only for units with an expire time other than -1 and a positive
        // filled time.
        if (unit.getExpireTime() != -1L && tInfo.getFilledTime() > 0L) {
            EventReporter.reportFillTime(tInfo);
        }

        reportUnitShow(unit);
        notifyFilled(adapter.getTrackingInfo());

        ReporterRegistry.getInstance(context).report(2, tInfo);

        long cacheTime = unit.getCacheTime();

        // Loaded ads are cached under the unit's cache time before handleOffer can finish the
        // load, so a finish can see them.
        AdCache.getInstance().addAdapterAds(adSourceId, adapter, ads, cacheTime);
        NetworkLogger.logTracking(tInfo,
                Constants.Settings2.RESULT, Constants.Settings2.SUCCESS, "");
        handleOffer(offerTask);
    }

    /**
     * Fill served from a cache entry. fromCache is true, so recordUnitPrice treats it as bidding
     * and it cannot set hasFillPending.
     */
    private synchronized void onOfferSuccess(String cacheKey, ATBaseAdAdapter adapter, BaseAd ad, AdCandidate unit) {
        OfferTask offerTask = pendingOffers.remove(cacheKey);
        if (offerTask == null) {
            return;
        }

        onOfferLoaded(offerTask, adapter, unit, adapter.getTrackingInfo(), true, ad);

        StringDecoder.decodeString("");
        unit.toString();
        removeUnit(unit);
        cancelFillTask();

        notifyFilled(adapter.getTrackingInfo());

        unit.getNetworkName();
        handleOffer(offerTask);
    }

    /**
     * Stage-2 (backup) fills are recorded at price 0, so they move bestPrice only from -1 to 0,
     * which is enough for checkCompletion to see a fill. clickIndex is 0 without a bid-success
     * price, 2 when the unit beats it, and 1 otherwise. Example: 3.0 against a unit at 4.0 gives
     * 2.
     */
    private void onOfferLoaded(OfferTask offer, ATBaseAdAdapter adapter, AdCandidate unit, AdRequestInfo2 info, boolean fromCache, BaseAd... ads) {
        info.setNetworkPlacementId(adapter.getInternalNetworkPlacementId());
        double unitPrice;
        if (offer.getStage() != 2) {
            unitPrice = AdUtils.getPrice(unit);
        } else {
            unitPrice = 0.0;
        }
        recordUnitPrice(unit, unitPrice, fromCache);
        BiddingNotices.prepareBidInfo(adapter, unit, info, ads);
        loadStrategy.addFilled(unit);

        if (highestFilledPrice > 0.0D) {
            if (highestFilledPrice < unitPrice) {
                info.clickIndex = 2;
            } else {
                info.clickIndex = 1;
            }
        } else {
            info.clickIndex = 0;
        }
        LoadStrategy.recordUnitResult(context, adSourceId, placementId, unit, null);
    }

    public static boolean isBiddingRequest(int state) {
        return state == 3 || state == 5;
    }

    private static boolean isBiddingType(int state) {
        return state == 3 || state == 5;
    }

    public final AdLoader2.LoadSlot getLoadCallbackState() {
        return bidCache;
    }

    public final PlacementConfig getPlacement() {
        return placement.getOffer();
    }

    /**
     * Handles a bid winner list under lock. Failures enter loadError, and deferred units wait for
     * callbackQueued. The first success is attempted at stage 3 only when it should show now or
     * has priority; the rest are cached at stage 1 and started through fillFromCache. Removing the
     * winner changes the caller's list.
     */
    public final void onUnitsFilled(final List<AdCandidate> success, final List<AdCandidate> failedUnits, final List<AdCandidate> deferredUnits) {
        synchronized (lock) {
            if (failedUnits != null) {
                for (AdCandidate unit : failedUnits) {
                    recordUnitError(unit);
                }
            }
            if (deferredUnits != null) {
                pendingUnits.addAll(deferredUnits);
            }

            if (success == null || success.size() == 0) {
                return;
            }
            loadQueue.startBidding();

            AdCandidate winner = success.get(0);
            boolean isShowing = LoadStrategy.shouldShowNow(winner, loadQueue);
            boolean isPriority = loadStrategy.isPriority(winner);

            if (isShowing || isPriority) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                String canShow = !isFinished ? StringDecoder.decodeString("")
                        : StringDecoder.decodeString(isRequestCompleted ? "" : "");
                String defaultReason = StringDecoder.decodeString("");
                String reason = isShowing ? StringDecoder.decodeString("")
                        : isPriority ? StringDecoder.decodeString("") : defaultReason;

                EventReporter.reportBidWinner(
                        trackingInfo,
                        winner.getUnitId(),
                        winner.getNetworkName(),
                        AdUtils.getPrice(winner),
                        canShow,
                        reason);

                if (winner.isBidPoolUnit()) {
                    firstFilledUnit = winner;
                }
                releaseUnit(winner);
                success.remove(0);

                loadStrategy.addRequesting(winner);
                attemptUnit(winner, 3);
            }

            for (AdCandidate unit : success) {
                releaseUnit(unit);
                addUnitToCache(unit, 1);
            }

            fillFromCache();
        }
    }

    /**
     * Records a failed attempt once per key. A type of 0 reports a load failure with code and
     * duration, while other types report a custom error built like buildFailMessage. The
     * listener's fail callback needs a positive duration. handleOffer then decides what starts
     * next.
     */
    public final synchronized void onOfferError(String cacheKey, FailureInfo event) {
        AdRequestInfo2 info = event.trackingInfo;
        AdCandidate unitGroupInfo = event.candidate;
        AdError adError = event.error;
        long duration = event.delay;
        int requestStage = event.type;

        String network = info.getNetworkName();
        final OfferTask offerTask = pendingOffers.remove(cacheKey);
        if (offerTask == null) {
            return;
        }
        StringDecoder.decodeString("");
        unitGroupInfo.toString();
        removeUnit(unitGroupInfo);

        loadError.putNetworkErrorMsg(network, info.getUnitId(), info.getNetworkContent(), adError);

        if (requestStage == 0) {
            EventReporter.reportLoadFailure(info, event.code,
                    adError, duration);
        } else {
            StringBuilder loadFailErrorMsg = new StringBuilder(StringDecoder.decodeString(""));
            loadFailErrorMsg.append(placementId);
            loadFailErrorMsg.append(StringDecoder.decodeString(""));
            loadFailErrorMsg.append(info.getUnitId());
            loadFailErrorMsg.append(StringDecoder.decodeString(""));
            loadFailErrorMsg.append(info.getNetworkName());
            loadFailErrorMsg.append(StringDecoder.decodeString(""));
            loadFailErrorMsg.append(info.getLoadStatus());

            BidResponse response = unitGroupInfo.getBidResponse();
            if (response != null) {
                loadFailErrorMsg.append(StringDecoder.decodeString(""));
                loadFailErrorMsg.append(response.getStatus());
                loadFailErrorMsg.append(StringDecoder.decodeString(""));
                loadFailErrorMsg.append(response.token);
                loadFailErrorMsg.append(StringDecoder.decodeString(""));
                loadFailErrorMsg.append(response.responseTime);
            }

            String loadFailErrorCustomCode = loadFailErrorMsg.toString();

            EventReporter.reportCustomError(StringDecoder.decodeString(""),
                    loadFailErrorCustomCode, SdkCore.getInstance().getSessionId());
        }

        if (duration > 0L) {
            notifyLoadFail(info, adError);
        }

        NetworkLogger.logTracking(info,
                Constants.Settings2.RESULT, Constants.Settings2.FAIL, adError.printStackTrace());
        notifyUnitReady(unitGroupInfo, this.trackingInfo);
        handleOffer(offerTask);
    }

    /**
     * A done task releases its requesting count and stage reservation and starts that stage's
     * cached units. bidCache is cleared once a different unit is best and bestPrice reaches its
     * price. checkAndFinish runs on both paths.
     */
    private void handleOffer(OfferTask task) {
        boolean success = task.isDone();
        if (success) {
            loadStrategy.changeRequestingCount(-1, task.getStage());
        }
        countFilled(task);
        checkCompletion(task);

        if (bidCache != null && loadStrategy.getBestRecord().getUnit() != bidCache.getPlacementConfig()
                && bestPrice >= bidCache.getEcpm()) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            bidCache.getEcpm();
            bidCache.clear();
        }

        if (!success) {
            checkAndFinish();
            return;
        }

        StringDecoder.decodeString("");
        task.getStage();
        loadStrategy.releaseStage(task.getStage());
        addUnits(loadStrategy.getCachedUnits(task.getStage()), task.getStage());
        checkAndFinish();
    }

    /**
     * Placement-failure path. It looks up without removing, so the task's key stays registered in
     * pendingOffers. Ignored after a timeout.
     */
    private synchronized void loadOffer(String cacheKey) {
        if (loadQueue.isTimedOut()) {
            return;
        }
        handleOffer(pendingOffers.get(cacheKey));
    }

    /**
     * Marks every unit requesting before starting any, so completion checks during the loop count
     * them all. It does nothing after a timeout or stop, or for an empty list.
     */
    private synchronized void addUnits(List<AdCandidate> units, int stage) {
        if (!loadQueue.isTimedOut() && !loadQueue.isStopped() && units != null && units.size() != 0) {
            loadStrategy.addAllRequesting(units);
            StringDecoder.decodeString("");
            loadStrategy.getWaitingCount();
            for (AdCandidate unit : units) {
                attemptUnit(unit, stage);
            }
        }
    }

    /**
     * Counts each filled task that is not stage 2 into failedCount; backup fills do not count.
     */
    private void countFilled(OfferTask task) {
        if (task.isFilled() != null && task.isFilled()) {
            if (task.getStage() == 2) {
                return;
            }
            if (task.isFilled()) {
                failedCount++;
            }
        }
    }

    /**
     * Once any fill exists, the load finishes the first time bestPrice reaches the highest
     * outstanding price in bidding or started mode, or at once after isSkipAll; later calls only
     * update multiple-load listeners. With no fill in bidding mode, it waits for the bid batch,
     * then tries the fill timeout, then falls back once every unit is done.
     */
    private synchronized void checkCompletion(OfferTask info) {
        double topPrice = getHighestPrice();
        if (bestPrice >= 0.0) {
            // && binds tighter than ||, so isSkipAll alone is enough. Example: bestPrice 2.0
            // against topPrice 1.5 in bidding mode finishes the load.
            if ((isBiddingMode || isStarted) && bestPrice >= topPrice || isSkipAll) {
                if (!isFinished) {
                    finishLoadWithCode(-1);
                } else {
                    updateMultipleLoaded(info);
                }
                callbackQueued();
            }
        } else if (isBiddingMode) {
            if (isWaitingCallback) {
                return;
            }
            if (tryRunTimeout()) {
                return;
            }
            if (checkReady() && !isFinished) {
                loadFromStrategy();
            }
        }
    }

    /**
     * Also true in bidding mode when nothing is requesting or bidding, even if no finish code ran.
     */
    public final boolean isLoadComplete() {
        return isFinished || (isBiddingMode && loadStrategy.getRequestingCount() == 0 && loadStrategy.getBiddingCount() == 0);
    }

    private void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Holds the controller weakly, so a scheduled timer does not keep a discarded controller
     * alive; after collection it does nothing.
     */
    private static final class FillTimeoutTask extends DelayedTask {

        private final WeakReference<AdLoadController> controller;

        FillTimeoutTask(AdLoadController controller) {
            this.controller = new WeakReference<>(controller);
        }

        @Override
        public void run() {
            AdLoadController loader = controller.get();
            if (loader == null) {
                return;
            }
            AdLoadController.fillNextUnitStatic(loader);
        }
    }

    /**
     * Weakly held for the same reason. It runs startBidding when the placement's remaining time
     * elapses.
     */
    private static final class RetryTask extends DelayedTask {

        private final WeakReference<AdLoadController> controller;

        RetryTask(AdLoadController controller) {
            this.controller = new WeakReference<>(controller);
        }

        @Override
        public void run() {
            AdLoadController loader = controller.get();
            if (loader == null) {
                return;
            }
            AdLoadController.startBiddingStatic(loader);
        }
    }
}
