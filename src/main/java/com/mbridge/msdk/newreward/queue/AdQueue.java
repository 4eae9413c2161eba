/*
 * Keeps a per-unit deque of reward-ad contexts and drives their load and show life cycle through a
 * command executor. init has to run first: it stores the executor and bid info, creates the ids,
 * fetches settings and unit info, restores cached configs into the queue through addLoaded, and
 * reads the concurrent-load limit. load gives a new context the shared listener, ids and config,
 * then checks limits and block rules. It may serve the request from a ready context, drops failed
 * and surplus entries, and appends the context. show walks from the head, hands the first ready
 * context to its queue listener and reports failures for the rest, holding the same lock as load.
 */
package com.mbridge.msdk.newreward.queue;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;
import com.mbridge.msdk.newout.RewardVideoListener;
import com.mbridge.msdk.newreward.bid.RewardBidInfo;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.command.CommandDispatcher;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.common.MBridgeDailyPlayModel;
import com.mbridge.msdk.newreward.function.common.MBridgeGlobalCommon;
import com.mbridge.msdk.newreward.function.common.MBridgeSharedPreferenceModel;
import com.mbridge.msdk.newreward.function.d.RewardManager;
import com.mbridge.msdk.newreward.function.reward.RewardDetail;
import com.mbridge.msdk.newreward.function.reward.RewardVideoLoader;
import com.mbridge.msdk.newreward.function.report.ConfigLoader;
import com.mbridge.msdk.newreward.function.report.RewardConfig;
import com.mbridge.msdk.newreward.function.a.RewardResult;
import com.mbridge.msdk.newreward.function.util.RewardUtils;
import com.mbridge.msdk.newreward.function.util.SignatureUtils;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

import app.strings.ReflectHelper;

/**
 * Fields other than queue and lock are filled by init, setListener and the INIT callback, so load,
 * show and isReady depend on init having run.
 */
public final class AdQueue implements RewardQueue {
    /**
     * Map built in init from the bid info's ad type, bidding flag, placement and unit id; init
     * later adds a command entry to it, and addLoaded reads values from it.
     */
    private Map params;
    /**
     * Oldest context sits at the head. ConcurrentLinkedDeque iterators never throw
     * ConcurrentModificationException, so getContexts, isReady and countByType can iterate while
     * entries are added or removed.
     */
    private Deque<RewardContext> queue;
    /**
     * Bid info from init; it is the target of reportFailure, notifyCompleted and the empty-queue
     * ready report, and it holds the current context during show.
     */
    private RewardBidInfo request;
    private RewardVideoListener videoListener;
    private CommandExecutor commandExecutor;
    /**
     * Upper bound on ready contexts kept; load rereads it from shared preferences for the unit on
     * every call and forces it to at least 1.
     */
    private int maxCache = 1;
    /**
     * Limit on contexts in load state 1 at the moment load is called; set in init and floored at
     * 1.
     */
    private int maxLoad = 1;
    private RewardConfig cacheConfig;
    /**
     * Ids created in init, attached to every context and passed to show-time callbacks; load-time
     * failures pass a fresh MBridgeIds instead.
     */
    private MBridgeIds ids;
    /**
     * Guards load and show so pruning, reuse checks and the show walk never interleave across
     * threads.
     */
    private final Object lock = new Object();
    private RewardVideoLoader unitInfo;

    public AdQueue() {
        // The check always passes at construction, since the field has no initializer.
        if (queue == null) {
            queue = new ConcurrentLinkedDeque<>();
        }
    }

    /**
     * Counts contexts by mode: 1 counts those in load state 1, and 2 counts those whose detail
     * reports ready; any other type yields 0. Example: with three contexts in states 1, 1 and 2,
     * countByType(1) returns 2.
     */
    private int countByType(int type) {
        int count = 0;

        if (queue.size() == 0) {
            return 0;
        }

        for (RewardContext ctx : queue) {
            switch (type) {
                case 1:
                    // loading
                    if (ctx.getLoadState() == 1) {
                        count++;
                    }
                    break;
                case 2:
                    // ready to show
                    if (ctx.getDetail().isReady()) {
                        count++;
                    }
                    break;
            }
        }

        return count;
    }

    @Override
    public final List<RewardContext> getContexts() {
        // Copies into a fresh list, so callers can change the result without touching the deque;
        // an empty or missing queue gives an empty list, never null.
        ArrayList<RewardContext> arrayList = new ArrayList<>();
        if (queue != null && queue.size() != 0) {
            for (RewardContext rewardContext : queue) {
                arrayList.add(rewardContext);
            }
        }
        return arrayList;
    }
    /**
     * Appends without any of the limits, block checks or listener wiring that load applies; a null
     * context is ignored.
     */
    public final void enqueue(RewardContext context) {
        if (context == null) {
            return;
        }
        if (queue == null) {
            return;
        }
        queue.addLast(context);
    }
    /**
     * Runs one load request. Shared listener, ids and config are attached and LOAD_START is sent
     * before any limit check, so even a rejected request has been announced. When fewer than
     * maxLoad contexts are loading, the rest runs under lock; otherwise the listener gets
     * onVideoLoadFail and the context is reported failed without being queued. A null context or
     * listener returns silently.
     */
    @Override
    public final void load(RewardContext context, QueueListener listener) {
        if (context == null || listener == null) {
            return;
        }
        context.setUnitInfo(unitInfo);
        context.setListener(videoListener);
        context.setIds(ids);

        // cacheConfig overrides only when ConfigLoader returned one in init.
        if (cacheConfig != null) {
            context.setConfig(cacheConfig);
        }

        if (commandExecutor != null) {
            commandExecutor.execute(context, CommandType.LOAD_START, null);
        }

        // Reads the per-unit cache limit from the shared preference model, keyed by a format
        // string filled with the bid info's unit id. The default is 1, and zero or negative values
        // also become 1, so the pruning loops never aim below one ready context.
        if ((maxCache = MBridgeSharedPreferenceModel.getInstance().getInteger(String.format(ReflectHelper.decodeString(""), new Object[]{request.getUnitId()}), 1)) <= 0) {
            maxCache = 1;
        }
        // Example: with maxLoad 1 and one context already in state 1, the count equals the limit
        // and the request goes to the else branch.
        if (countByType(1) < maxLoad) {
            try {
                synchronized(lock) {
                    // A blocked context has already been failed and reported inside isLoadBlocked,
                    // so returning here keeps it out of the queue and skips listener.onLoad.
                    if(isLoadBlocked(context)) {
                        return;
                    }
                    // an already loaded campaign may serve this request
                    if(isReady(false)) {
                        boolean reused = false;
                        // Force-loaded requests skip every reuse path and always go on to be
                        // queued for a real load.
                        if (!context.isForceLoad()) {
                            // With a non-empty payload that RewardUtils accepts, two executor
                            // calls decide reuse. The call passing the integer 1 must return true.
                            // The one passing 2 must return a RewardResult with success status,
                            // whose config is then copied onto this context.
                            if (!TextUtils.isEmpty(context.getPayload()) && RewardUtils.hasValidPayload(context.getPayload())) {
                                if((Boolean) commandExecutor.call(commandExecutor.buildParams(ReflectHelper.decodeString(""), context, ReflectHelper.decodeString(""), commandExecutor, ReflectHelper.decodeString(""), Integer.valueOf(1), ReflectHelper.decodeString(""), new ErrorInfo(880038))))
                                {
                                    // Set before the second call, so the context records that its
                                    // payload was checked even if that result then fails.
                                    context.setPayloadChecked(true);
                                    RewardResult reward = (RewardResult) commandExecutor.call(commandExecutor.buildParams(ReflectHelper.decodeString(""), context, ReflectHelper.decodeString(""), commandExecutor, ReflectHelper.decodeString(""), Integer.valueOf(2), ReflectHelper.decodeString(""), new ErrorInfo(880038)));
                                    if (reward != null && reward.getStatus() == RewardResult.STATUS_SUCCESS)
                                    {
                                        context.getDetail().setConfig(reward.getConfig());
                                        reused = true;
                                    }
                                }
                            }
                            if (!reused) {
                                // Without payload-based reuse, reuse depends on a per-unit queue
                                // limit read from the shared preference model, default 1.
                                int maxQueue = MBridgeSharedPreferenceModel.getInstance().getInteger(String.format(ReflectHelper.decodeString(""), new Object[]{context.getUnitId()}), 1);

                                // Runs only once the queue has reached that limit; for example,
                                // limit 1 with one queued context enters, while an empty queue
                                // never does.
                                if (queue.size() != 0 && queue.size() >= maxQueue) {
                                    RewardContext peeked;
                                    // A request without a payload copies the head context's
                                    // config. Otherwise, or when the head has no config, the first
                                    // queued context whose config has share mode 1 gets this
                                    // request id as its linked id. This context is then marked
                                    // linked, which notifyDuplicate reads at show time.
                                    if (TextUtils.isEmpty(context.getPayload()) && (peeked = queue.peek()) != null && peeked.getDetail() != null && peeked.getDetail().getConfig() != null) {
                                        context.getDetail().setConfig(peeked.getDetail().getConfig());
                                        reused = true;
                                    } else {
                                        for (RewardContext item : queue) {
                                            RewardUnitConfig itemConfig = item.getDetail().getConfig();
                                            if (itemConfig == null || itemConfig.getShareMode() != 1) {
                                                continue;
                                            }
                                            item.setLinkedRequestId(context.getRequestId());
                                            context.setLinked(true);
                                            reused = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // Reuse fires LOAD_SUCCESS with onLoadSuccess, then VIDEO_LOAD_SUCCESS
                        // with onVideoLoadSuccess, each followed by its notified flag, before the
                        // context is queued below.
                        if (reused) {
                            sendCommand(context, CommandType.LOAD_SUCCESS);
                            videoListener.onLoadSuccess(ids);
                            context.setLoadNotified(true);
                            sendCommand(context, CommandType.VIDEO_LOAD_SUCCESS);
                            videoListener.onVideoLoadSuccess(ids);
                            context.setVideoLoadNotified(true);
                        }
                    }
                    // drop contexts whose load failed
                    for (RewardContext ctx : queue) {
                        // Removing inside the for-each works because the deque's iterator is
                        // weakly consistent. Each dropped context's cached report is released,
                        // tagged with its least-cache count as text, for example "3", or an empty
                        // string when it has no config.
                        if (!ctx.getDetail().isReady() && ctx.getLoadState() == 2) {
                            queue.remove(ctx);

                            String cacheCount = "";
                            if (ctx.getDetail() != null && ctx.getDetail().getConfig() != null) {
                                cacheCount += ctx.getDetail().getConfig().getLeastCacheCount();
                            }

                            ReportCacheManager.getInstance().release(ctx.getRequestId(), cacheCount);
                        }
                    }

                    // Releases report caches for stale request ids that the record store holds for
                    // this ad type, placement and unit.
                    reportTrackers(context);

                    // keep at most maxCache ready contexts
                    while (countByType(2) > maxCache) {
                        // pollFirst removes the head whether or not it is ready, so older loading
                        // contexts can go too. Example: with maxCache 1 and [loading, ready,
                        // ready], the ready count is 2, so the loading head goes, then the first
                        // ready one, leaving one ready context. An empty queue counts 0, so the
                        // loop ends.
                        queue.pollFirst();
                    }
                    // The new context joins the tail after pruning, so this call never prunes it.
                    queue.add(context);
                    // Stored on the context so show can call onShow on the same listener later;
                    // the load time is what isLoadBlocked passes on for the head context.
                    context.queueListener = listener;
                    context.setLoadTime(SystemClock.elapsedRealtime());
                    listener.onLoad(context);
                }
            } catch(Exception exceptionThrown) {
                if (videoListener != null) {
                    videoListener.onVideoLoadFail(new MBridgeIds(), exceptionThrown.getMessage());
                }
                reportError(context, ErrorMessages.createWithText(880020, ReflectHelper.decodeString("") + exceptionThrown.getMessage()));
                RewardManager.getInstance().getRecordStore().markRequestState(context.getAdType(), context.getPlacementId(), context.getUnitId(), context.getRequestId(), 406);
            }
        } else {
            // Over the loading limit, so the context is failed without ever entering the queue.
            if (videoListener != null) {
                videoListener.onVideoLoadFail(new MBridgeIds(), ReflectHelper.decodeString(""));
            }
            reportError(context, ErrorMessages.createWithText(880016, ReflectHelper.decodeString("")));
        }
    }

    /**
     * Sets load state 2 and the video-load notified flag, then sends LOAD_FAIL with the error and
     * cache settings. With a not-ready detail, state 2 is what the prune in load and the show walk
     * treat as a failed load. Least-cache count, postpone-cache value and the first campaign's
     * filter callback state come from the config and stay 0 when the config or campaign list is
     * missing.
     */
    private void reportError(RewardContext context, ErrorInfo e) {
        context.setLoadState(2);
        context.setVideoLoadNotified(true);
        int leastCacheCount = 0;
        int post_pone_cache = 0;
        int filterCallBackState = 0;

        if (context.getDetail() != null && context.getDetail().getConfig() != null) {
            RewardUnitConfig config = context.getDetail().getConfig();
            leastCacheCount = config.getLeastCacheCount();
            post_pone_cache = config.getPostponeCache();
            if (config.getCampaignList() != null && !config.getCampaignList().isEmpty()) {
                filterCallBackState = ((CampaignEx) config.getCampaignList().get(0)).getFilterCallBackState();
            }
        }

        Object result = commandExecutor.buildParams(ReflectHelper.decodeString(""), e, ReflectHelper.decodeString(""), leastCacheCount, ReflectHelper.decodeString(""), post_pone_cache, ReflectHelper.decodeString(""), filterCallBackState);
        commandExecutor.execute(context, CommandType.LOAD_FAIL, result);
    }

    /**
     * Shows the first ready context, walking from the head under the same lock as load. An empty
     * queue resets the bid info's current context, fails the show and still sends SHOW_FINISH.
     * Contexts that failed loading are discarded, and contexts still loading are set aside and put
     * back afterwards. Normal, empty and thrown paths all end with notifyCompleted.
     */
    @Override
    public final void show(DeviceInfo deviceInfo) {
        synchronized (lock) {
            try {
                if (queue.isEmpty()) {
                    request.setCurrentContext(SignatureUtils.resolveMd5Key(""));
                    if (videoListener != null) {
                        videoListener.onShowFail(ids, ErrorMessages.getMessage(890005));
                    }

                    notifyCompleted();
                    reportFailure(ErrorMessages.getMessage(890005));
                    return;
                }

                // Same ready-count pruning as in load, applied again because contexts may have
                // become ready since they were queued.
                while (countByType(2) > maxCache) {
                    queue.pollFirst();
                }

                // contexts still loading, put back after the loop
                ConcurrentLinkedDeque<RewardContext> excluded = new ConcurrentLinkedDeque<>();
                // The loop ends at the break after a ready context is shown or blocked, or after
                // the exception path reports with one context left. Discarded and set-aside
                // contexts continue it. A failure message goes out only when the examined context
                // is the last one queued, so earlier skips stay silent.
                while (!queue.isEmpty()) {
                    try {
                        RewardContext ctx = queue.peek();
                        if (ctx != null && ctx.getDetail() != null && ctx.getDetail().isReady()) {
                            boolean blocked = false;
                            // Only ad type 287 gets the environment check, and only while the
                            // SpUtils flag (default true) is set. If NumberUtils reports the
                            // environment not ready, that context fails with a show error and is
                            // removed, and the walk stops without trying another.
                            if (ctx.getAdType() == 287) {
                                boolean rewardSigCheckEnabled = SpUtils.getInstance().getBoolean(ReflectHelper.decodeString(""), true);

                                if (rewardSigCheckEnabled) {
                                    if (!NumberUtils.isEnvironmentReady(SdkController.getInstance().getContext())) {
                                        if (videoListener != null) {
                                            videoListener.onShowFail(ids, ErrorMessages.getMessage(890011));
                                        }

                                        reportEvent(ctx, ErrorMessages.getMessage(890011));
                                        queue.poll();
                                        blocked = true;
                                    }
                                }
                            }

                            if (!blocked) {
                                // Before showing, a queued linked context that was matched to this
                                // one's request id is paired with it.
                                notifyDuplicate(ctx);

                                // The current context is set on both the bid info and the
                                // dispatcher before onShow, so commands fired from the show path
                                // resolve to it. The context leaves the queue only after onShow
                                // returns.
                                QueueListener cb = ctx.queueListener;
                                ctx.setDeviceInfo(deviceInfo);
                                request.setCurrentContext(ctx);
                                CommandDispatcher.getInstance().setCurrent(ctx);
                                cb.onShow(ctx);
                                queue.poll();
                            }
                        }
                        // load failed
                        else if (ctx != null && ctx.getLoadState() == 2 && !ctx.getDetail().isReady()) {
                            // Only the last remaining context produces a show failure; a failed
                            // context with others behind it is dropped silently and the walk goes
                            // on.
                            if (queue.size() == 1) {
                                request.setCurrentContext(ctx);

                                if (videoListener != null)
                                    videoListener.onShowFail(ids, ErrorMessages.getMessage(890006));

                                reportEvent(ctx, ErrorMessages.getMessage(890006));
                            }
                            queue.poll();
                            continue;
                        } else {
                            // Reached by contexts neither ready nor in the failed state; they are
                            // set aside so this show does not discard them.
                            if (queue.size() == 1) {
                                if (videoListener != null) {
                                    videoListener.onShowFail(ids, ErrorMessages.getMessage(890007));
                                }
                                reportEvent(ctx, ErrorMessages.getMessage(890007));
                            }

                            // push adds at the front of excluded, so the order reverses here and
                            // reverses back on restore.
                            excluded.push(queue.poll());
                            continue;
                        }
                    } catch (Exception eThrown) {
                        // An exception fails the show only when the examined context is the last
                        // one queued; then the current context is reset and the message is
                        // reported.
                        if (queue.size() != 1) {
                            continue;
                        }
                        request.setCurrentContext(SignatureUtils.resolveMd5Key(""));
                        if (videoListener != null) videoListener.onShowFail(ids, eThrown.getMessage());
                        reportFailure(ReflectHelper.decodeString("") + eThrown.getMessage());
                    }
                    break;
                }

                // Restores set-aside contexts at the front in their original order. Example: A
                // then B set aside gives excluded [B, A]; pushing B and then A back yields [A, B]
                // ahead of anything still queued.
                while (!excluded.isEmpty()) {
                    queue.push(excluded.poll());
                }

                notifyCompleted();
            } catch (Throwable t) {
                notifyCompleted();
                reportFailure(ReflectHelper.decodeString("") + t.getMessage());
            }
        }
    }

    /**
     * Sends a load-phase command with the context's campaigns, a bidding flag (2 when bidding, 1
     * otherwise), a constant 1 and the cache settings. Unlike reportError, the filter state comes
     * from the detail's campaigns rather than the config's list. Exceptions are swallowed and
     * printed only in debug, so a failing command does not interrupt the reuse path in load.
     */
    private void sendCommand(RewardContext ctx, CommandType what) {
        if (ctx == null) return;

        int post_pone_cache = 0;
        int leastCacheCount = 0;
        int filterCallBackState = 0;
        List<CampaignEx> campaigns = null;
        if (ctx.getDetail() != null) {
            campaigns = ctx.getDetail().getCampaigns();
        }

        try {
            if (ctx.getDetail() != null && ctx.getDetail().getConfig() != null) {
                RewardUnitConfig config = ctx.getDetail().getConfig();
                leastCacheCount = config.getLeastCacheCount();
                post_pone_cache = config.getPostponeCache();
            }


            if (campaigns != null && !campaigns.isEmpty()) {
                filterCallBackState = campaigns.get(0).getFilterCallBackState();
            }

            Object result = commandExecutor.buildParams(ReflectHelper.decodeString(""), campaigns, ReflectHelper.decodeString(""), ctx.isBidding() ? 2 : 1, ReflectHelper.decodeString(""), 1, ReflectHelper.decodeString(""), leastCacheCount, ReflectHelper.decodeString(""), post_pone_cache, ReflectHelper.decodeString(""), filterCallBackState);
            commandExecutor.execute(ctx, what, result);
        } catch (Exception exceptionThrown) {
            if (MBridgeConstans.DEBUG) {
                exceptionThrown.printStackTrace();
            }
        }
    }

    /**
     * Called for the context about to be shown. When it carries a linked request id, finds the
     * queued context with that request id that is marked linked and not ready (or has no detail),
     * and sends LINK_CONTEXT with both. Example: B was linked to A in load, so showing A finds B.
     * No match sends nothing.
     */
    private void notifyDuplicate(RewardContext self) {
        if (self == null || TextUtils.isEmpty(self.getLinkedRequestId())) return;

        try {
            RewardContext sameCampaignId = null;
            if(queue != null) {
                for (RewardContext rewardContext : queue) {
                    if(rewardContext != null && rewardContext.isLinked() && (rewardContext.getDetail() == null || rewardContext.getDetail().isReady() != true) && self.getLinkedRequestId().equals(rewardContext.getRequestId())) {
                        sameCampaignId = rewardContext;
                        break;
                    }
                }
            }

            if (sameCampaignId != null) {
                commandExecutor.send(commandExecutor.buildParams(ReflectHelper.decodeString(""), self, ReflectHelper.decodeString(""), sameCampaignId), CommandType.LINK_CONTEXT);
            }
        } catch (Exception ex) {
            if (MBridgeConstans.DEBUG) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Asks the executor through CHECK_LOAD whether this load is blocked. It passes the head's load
     * time only when the head's source equals a fixed value, otherwise 0. A non-empty result map
     * blocks: the listener gets onVideoLoadFail, the code is parsed from the map (0 when absent),
     * and the context is failed and its report cache released. An exception before the map is
     * inspected returns false; one after detection returns true.
     */
    private boolean isLoadBlocked(RewardContext ctx) {
        boolean blocked = false;
        try {
            RewardContext _first = null;
            long last_update = 0;

            if (queue != null && (_first = queue.peek()) != null && !TextUtils.isEmpty(_first.getSource()) && _first.getSource().equals(ReflectHelper.decodeString(""))) {
                last_update = _first.getLoadTime();
            }
            Map result = (Map) commandExecutor.call(commandExecutor.buildParams(ReflectHelper.decodeString(""), ctx, ReflectHelper.decodeString(""), Long.valueOf(last_update)), CommandType.CHECK_LOAD);
            if (result != null && result.size() > 0) {
                blocked = true;
                if (videoListener != null) {
                    videoListener.onVideoLoadFail(new MBridgeIds(), (String) result.get(ReflectHelper.decodeString("")));
                }

                int errorCode = 0;
                if (!TextUtils.isEmpty((CharSequence) result.get(ReflectHelper.decodeString("")))) {
                    errorCode = Integer.parseInt((String) result.get(ReflectHelper.decodeString("")));
                }

                // A code of -1 selects one error id and any other code the other, with the map's
                // message attached.
                reportError(ctx, ErrorMessages.create(errorCode, errorCode == -1 ? 880018 : 880002, (String) result.get(ReflectHelper.decodeString(""))));

                String cacheCount = ctx.getDetail() != null && ctx.getDetail().getConfig() != null ? "" + ctx.getDetail().getConfig().getLeastCacheCount() : "";
                ReportCacheManager.getInstance().release(ctx.getRequestId(), cacheCount);
                return true;
            }
        } catch (Exception exceptionThrown) {
            if (MBridgeConstans.DEBUG) {
                exceptionThrown.printStackTrace();
            }
        }
        return blocked;
    }

    /**
     * Reports a show-time error against the context's first campaign, with filter state,
     * least-cache count, postpone-cache value and the message. A context without campaigns falls
     * back to reportFailure on the bid info.
     */
    private void reportEvent(RewardContext ctx, String message) {
        if (ctx == null) return;

        CampaignEx campaign = null;
        try {
            if (ctx.getDetail() != null && ctx.getDetail().getCampaigns() != null && !ctx.getDetail().getCampaigns().isEmpty()) {
                campaign = (CampaignEx) ctx.getDetail().getCampaigns().get(0);
            }

            if(campaign != null) {
                ReportParams2 rp = new ReportParams2();
                int post_pone_cache = 0;
                int leastCacheCount = 0;
                int filterCallBackState = 0;
                if (ctx.getDetail() != null && ctx.getDetail().getConfig() != null) {
                    RewardUnitConfig config = ctx.getDetail().getConfig();
                    leastCacheCount = config.getLeastCacheCount();
                    post_pone_cache = config.getPostponeCache();
                    if (config.getCampaignList() != null && !config.getCampaignList().isEmpty()) {
                        filterCallBackState = ((CampaignEx) config.getCampaignList().get(0)).getFilterCallBackState();
                    }
                }

                rp.put(ReflectHelper.decodeString(""), filterCallBackState);
                rp.put(ReflectHelper.decodeString(""), leastCacheCount);
                rp.put(ReflectHelper.decodeString(""), post_pone_cache);
                rp.put(ReflectHelper.decodeString(""), message);
                ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign, rp);
            } else {
                reportFailure(message);
            }
        } catch (Exception exceptionThrown) {
            if (MBridgeConstans.DEBUG) {
                exceptionThrown.printStackTrace();
            }
        }
    }

    /**
     * Sends REPORT_ERROR on the bid info rather than on a context, and does nothing before init
     * has set request.
     */
    private void reportFailure(String message) {
        try {
            if (request == null) return;
            Object result = commandExecutor.buildParams(new Object[]{ReflectHelper.decodeString(""), message});
            commandExecutor.execute(request, CommandType.REPORT_ERROR, result);
        } catch (Exception exceptionThrown) {
            if (MBridgeConstans.DEBUG) {
                exceptionThrown.printStackTrace();
            }
        }
    }

    /**
     * Sends IS_READY on the given context or bid info with 1 for ready or 2 for not ready. Only
     * the not-ready case adds a reason built from the config, which is null when no context had
     * one. A missing executor or target skips the report.
     */
    private void notifyReady(boolean status, Object container, RewardUnitConfig config) {
        if (commandExecutor == null || container == null) {
            return;
        }

        try {
            String isReady = String.valueOf(status ? 1 : 2);

            String message;
            message = MBridgeGlobalCommon.getIsReadyNotReadyReasonType(config);

            Object result;
            if (status) {
                result = commandExecutor.buildParams(new Object[]{ReflectHelper.decodeString(""), isReady});
                commandExecutor.execute(container, CommandType.IS_READY, result);
            } else {
                result = commandExecutor.buildParams(ReflectHelper.decodeString(""), isReady, ReflectHelper.decodeString(""), message);
                commandExecutor.execute(container, CommandType.IS_READY, result);
            }
        } catch (Throwable thr) {
            SdkLog.log(ReflectHelper.decodeString(""), thr.getMessage());
        }
    }

    /**
     * Sends SHOW_FINISH on the bid info's current context, or on the bid info itself when none is
     * set; show calls this after every attempt.
     */
    private void notifyCompleted() {
        try {
            if (request != null) {
                if (request.getCurrentContext() != null) {
                    commandExecutor.execute((Object) request.getCurrentContext(), CommandType.SHOW_FINISH, (Object) null);
                } else {
                    commandExecutor.execute((Object) request, CommandType.SHOW_FINISH, (Object) null);
                }
            }
        } catch (Exception exceptionThrown) {
            if (MBridgeConstans.DEBUG) {
                exceptionThrown.printStackTrace();
            }
        }


    }

    /**
     * Releases a report cache for each stale request id that the record store lists for this
     * context's ad type, placement and unit. Each is tagged with the context's least-cache count
     * as text, or an empty string without a config.
     */
    private void reportTrackers(RewardContext context) {
        try {
            List<String> trackers = RewardManager.getInstance().getRecordStore().getStaleRequestIds(context.getAdType(), context.getPlacementId(), context.getUnitId());
            if (trackers != null && trackers.size() > 0) {
                String cacheCount = "";
                if (context.getDetail() != null && context.getDetail().getConfig() != null) {
                    cacheCount += context.getDetail().getConfig().getLeastCacheCount();
                }

                for (String url : trackers) {
                    ReportCacheManager.getInstance().release(url, cacheCount);
                }
            }
        } catch (Exception ex) {
            if (MBridgeConstans.DEBUG) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Static accessors give outside code direct access to private fields; each setter returns the
     * value it stored.
     */
    public static RewardBidInfo getRequest(AdQueue adQueue) {
        return adQueue.request;
    }

    public static RewardVideoLoader setUnitInfo(AdQueue adQueue, RewardVideoLoader rewardVideoLoader) {
        adQueue.unitInfo = rewardVideoLoader;
        return rewardVideoLoader;
    }

    public static Map setParams(AdQueue adQueue, Map map) {
        adQueue.params = map;
        return map;
    }

    public static RewardVideoLoader getUnitInfo(AdQueue adQueue) {
        return adQueue.unitInfo;
    }

    public static CommandExecutor getCommandExecutor(AdQueue adQueue) {
        return adQueue.commandExecutor;
    }

    /**
     * A listener of another type fails the cast and clears videoListener, so the callbacks that
     * check for null are skipped.
     */
    @Override
    public final void setListener(Object object) {
        try {
            videoListener = (RewardVideoListener) object;
        } catch (Throwable e) {
            videoListener = null;
        }
    }

    /**
     * Expects the command executor at index 0 and the bid info at index 1; a shorter array or
     * wrong types throw. When INIT succeeds, unitInfo and the daily play limit are set, the limit
     * being 0 without a current cache. Restoring the cache adds a command key to the same params
     * map the INIT callback captured.
     */
    @Override
    public final void init(final Object... objects) {
        commandExecutor = (CommandExecutor) objects[0];
        request = (RewardBidInfo) objects[1];
        CommandDispatcher.getInstance().setExecutor(commandExecutor);
        final Map params = commandExecutor.buildParams(ReflectHelper.decodeString(""), Integer.valueOf(request.getAdType()), ReflectHelper.decodeString(""), Boolean.valueOf(request.isBidding()), ReflectHelper.decodeString(""), request.getPlacementId(), ReflectHelper.decodeString(""), request.getUnitId());
        this.params = params;
        ids = (MBridgeIds) commandExecutor.query(params, CommandType.CREATE_IDS);

        // The settings fetch result is ignored, since both callbacks are empty.
        commandExecutor.send(commandExecutor.buildParams(ReflectHelper.decodeString(""), request.getUnitId(), ReflectHelper.decodeString(""), CommandType.FETCH_SETTING), new RequestCallback() {
            @Override
            public final void reqSuccessful(Object o) {
            }

            @Override
            public final void reqFailed(ErrorInfo errorInfo) {
            }
        });
        // Registers this ad type, placement and unit in the record store, which reportTrackers and
        // the failure path in load read later.
        RewardManager.getInstance().getRecordStore().register(request.getAdType(), request.getPlacementId(), request.getUnitId());

        commandExecutor.execute(params, CommandType.INIT, new RequestCallback() {
            @Override
            public final void reqSuccessful(Object o) {
                unitInfo = (RewardVideoLoader) o;

                AdQueue.this.params = params;

                if (request != null) {
                    request.setUnitInfo(unitInfo);
                }

                ((MBridgeDailyPlayModel) commandExecutor.query(params, CommandType.DAILY_PLAY)).setMaxPlayCount(unitInfo.getCurrentCache() == null ? 0 : unitInfo.getCurrentCache().getMaxPlayCount());
            }

            @Override
            public final void reqFailed(ErrorInfo errorInfo) {
            }
        });

        // restore the cached campaigns into the queue
        this.params.put(ReflectHelper.decodeString(""), CommandType.RESTORE_CACHE);

        // Restored configs arrive in the success callback and are appended by addLoaded; a failure
        // leaves the queue unchanged.
        commandExecutor.send(this.params, new RequestCallback() {
            @Override
            public final void reqSuccessful(Object o) {
                addLoaded(o);
            }

            @Override
            public final void reqFailed(ErrorInfo errorInfo) {
            }
        });

        commandExecutor.register(commandExecutor.buildParams(ReflectHelper.decodeString(""), request, ReflectHelper.decodeString(""), commandExecutor, ReflectHelper.decodeString(""), this));

        // Concurrent load limit read through SpUtils, default 1; zero or negative values become 1.
        maxLoad = SpUtils.getInstance().getInt(ReflectHelper.decodeString(""), 1);
        if(maxLoad <= 0) {
            maxLoad = 1;
        }

        // Loaded once here; load applies it to each new context when it is non-null.
        cacheConfig = ConfigLoader.load();
    }

    /**
     * Turns each restored config into a context in load state 2, with a detail holding the config
     * and the current unitInfo, ids and video listener. Its queue listener is a SessionCallback in
     * place of a caller's, and its load-notified flag comes from the config. The argument must be
     * a list of RewardUnitConfig, or the cast throws. Entries join the tail without load's limits.
     */
    public final void addLoaded(Object object) {
        for (final RewardUnitConfig config : (List<RewardUnitConfig>) object) {
            final Integer adType = (Integer) this.params.get(ReflectHelper.decodeString(""));
            final RewardContext rewardContext = new RewardContext(false, (Integer) this.params.get(ReflectHelper.decodeString("")), config.getPlacementId(), config.getUnitId(), config.getRequestId());
            final RewardDetail rewardDetail = new RewardDetail();
            rewardDetail.setConfig(config);
            rewardContext.setDetail(rewardDetail);
            rewardContext.setUnitInfo(unitInfo);
            rewardContext.setLoadNotified(config.getLoadFlag());
            rewardContext.setLoadState(2);
            rewardContext.setIds(ids);
            rewardContext.queueListener = new SessionCallback(commandExecutor);
            rewardContext.setListener(videoListener);
            queue.add(rewardContext);
        }
    }

    // reports the result when canReport is set
    @Override
    public final boolean isReady(final boolean canReport) {
        // Returns true at the first context, in queue order, whose detail is ready. Contexts
        // without a detail or config become previous but leave previousConfig as it was. Example:
        // [A with config not ready, B without detail] reports not-ready on B with A's config; an
        // empty queue reports on the bid info.
        RewardContext previous = null;

        RewardUnitConfig previousConfig = null;
        for (RewardContext ctx : queue) {
            if (ctx == null) continue;

            RewardDetail detail = ctx.getDetail();
            RewardUnitConfig config = null;
            if (detail != null && detail.getConfig() != null) {
                config = detail.getConfig();
            } else {
                previous = ctx;
                continue;
            }

            if (detail.isReady()) {
                if (canReport) {
                    notifyReady(true, ctx, config);
                }
                return true;
            }

            previous = ctx;
            previousConfig = config;
        }

        if (canReport) {
            notifyReady(false, previous == null ? this.request : previous, previousConfig);
        }

        return false;
    }

    @Nullable
    @Override
    public final RewardContext peek() {
        // Returns the head without removing it, or null for an empty queue; the head may be
        // loading, failed or ready.
        if (queue == null || queue.size() == 0) return null;

        RewardContext ctx = queue.peek();
        if (ctx == null) return null;
        return ctx;
    }
}
