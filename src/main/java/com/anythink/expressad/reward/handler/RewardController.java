/*
 * Runs one rewarded-video placement from setup to close. init binds the unit and request ids and
 * prepares caches. setAdListener attaches the app Callback and a new PlayStateTracker. load
 * fetches the placement config, posts a show timeout to mainHandler and builds a
 * RewardVideoManager. show passes a ready campaign to that manager. Load-phase events come back
 * through RewardListener into PlayStateTracker, which turns them into Message codes posted to
 * mainHandler; show-phase events reach VideoPlayListener, which forwards them to the Callback. The
 * volatile flags that load resets let the ready (9) and play-end (17) messages go out at most once
 * per load.
 */
package com.anythink.expressad.reward.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.basead.preload2.ready.ReadyChecker;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.cache.CacheDatabase;
import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.foundation.util.PrefsUtils;
import com.anythink.expressad.foundation.util.TextCheckUtils;
import com.anythink.expressad.foundation.view.ViewManager;
import com.anythink.expressad.reward.control.RewardAdListener;
import com.anythink.expressad.reward.control.RewardCacheManager;
import com.anythink.expressad.reward.control.RewardVideoManager;
import com.anythink.expressad.video.bt.module.listener.DefaultListener;
import com.anythink.expressad.videocommon.VideoUtils;
import com.anythink.expressad.videocommon.base.Callback;
import com.anythink.expressad.videocommon.cache.MediaCacheManager;
import com.anythink.expressad.videocommon.cache.ResourceCache2;
import com.anythink.expressad.videocommon.config.ConfigItem;
import com.anythink.expressad.videocommon.config.SettingItem;
import com.anythink.expressad.videocommon.config2.CampaignConfig;
import com.anythink.expressad.videocommon.config2.VideoConfig;
import com.anythink.expressad.videocommon.config2.VideoSettingsManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * The ReadyChecker contract is met by isReady, which builds the engine lazily and asks it whether
 * a campaign is ready.
 */
public class RewardController implements ReadyChecker {

    public static final int        STATE_IDLE     = 1;
    public static final int        REWARD_TYPE_A  = 8;
    public static final int        REWARD_TYPE_B  = 9;
    /**
     * The message codes 16, 17 and 18 match the literal what values that PlayStateTracker sends to
     * mainHandler for play error, play end and load error.
     */
    public static final int        MSG_PLAY_ERROR = 16;
    public static final int        MSG_PLAY_END   = 17;
    public static final int        MSG_LOAD_ERROR = 18;
    /**
     * load removes any pending MSG_TIMEOUT_CHECK and posts MSG_SHOW_TIMEOUT after the config
     * timeout. The tracker's notifyEnd, notifyPlayReady and notifyPlayed remove that timeout
     * again.
     */
    public static final int        MSG_TIMEOUT_CHECK = 1001001;
    public static final int        MSG_SHOW_TIMEOUT= 1001002;
    private static final int       MAX_RETRY_COUNT = 25;

    private static final String placeholderText = ReflectHelper.decodeString("");

    /**
     * Placement config replaced on every load; initRewardEngine, initEngine and findCampaignById
     * read it, so before the first load they see null.
     */
    private CampaignConfig    videoResource;
    private String unitId;
    /**
     * Volatile because tracker callbacks read it through getRequestIdOf; init stores an empty
     * value when no id is given, never null.
     */
    private volatile String requestId;

    /**
     * The mode, type and amount set by applyRewardSettings; they reach the engine through
     * setVideoSize only when needLocalCache is true.
     */
    private int  rewardMode;
    private int rewardType;
    private int rewardAmount;


    public static String globalValue;

    public static String extraData = "";


    /**
     * Passed as the reward type to the engine in initRewardEngine and as the show limit to
     * showRewardVideo; setMaxShowCount changes it.
     */
    private int           maxShowCount = 2;
    /**
     * Replaced by each setAdListener call and null before the first one; most paths check for null
     * before using it.
     */
    private volatile PlayStateTracker playState;
    private int                  fallbackIndex;
    private Context              context;
    private String               userData;
    private String               extraId;

    private String               currency;
    private boolean              loaded;
    private boolean              needLocalCache;
    public RewardListener rewardListener;
    private boolean              playable;
    private CopyOnWriteArrayList<Campaign2> observers;

    private List<Campaign2> dataList;


    /**
     * Item queue copied from the placement config during load.
     */
    private Queue<Integer>  pendingQueue;
    private boolean closeOnFinish;
    private boolean skipEnabled;

    /**
     * Cleared when a show finishes through onFinish or when VideoPlayListener.reset runs.
     */
    private ArrayList<Integer> recordList = new ArrayList<Integer>(7);

    /**
     * Set true when a show starts (onLoad) and false on show error, finish or state change;
     * getSessionKey passes it to the engine and removeSessionKey acts only while it is true.
     */
    private boolean hasPendingRemove;

    /**
     * Guards show against re-entry. It is set under lock and cleared once the manager has the
     * campaign or the attempt fails, so it stays true only while show is running.
     */
    public volatile boolean showing;
    private volatile Callback adListener;

    /**
     * Monitor for the test-and-set of showing in show, so two concurrent calls cannot both pass
     * the guard.
     */
    private final Object lock = new Object();

    private VideoConfig videoLoader;
    private String                 cacheDir;
    private CacheDatabase          cacheDatabase = null;

    private RewardVideoManager rewardEngine;

    /**
     * Set false by load when the tracker is already in state 3, and true otherwise.
     */
    private volatile boolean readyFlag = true;

    /**
     * closedFlag2 is what isClosed and markClosed work on; it keeps the what-9 ready message to
     * one delivery per load.
     */
    private volatile boolean closedFlag;
    /**
     * Keeps the what-17 message to one delivery per load; load resets it.
     */
    private volatile boolean loadCompleteFlag;
    private volatile boolean closedFlag2;

    /**
     * Together with erroredFlag, decides in notifyEnd and notifyPlayEndLocal whether a what-16
     * error message is sent; load resets both.
     */
    private volatile boolean rewardedFlag;
    private volatile boolean erroredFlag;
    /**
     * Read by isShowing, which notifyEnd uses to decide whether to mark an error.
     */
    private volatile boolean playingFlag;

    public volatile boolean preloaded;
    public volatile boolean adReady;
    public volatile boolean closeRequested;
    public volatile boolean endCardShown;
    public volatile boolean videoCompleted;

    /**
     * Each controller has its own handler, built with this controller; every tracker message and
     * the show timeout go through it.
     */
    private Handler mainHandler = new RewardMessageHandler(this);


    /**
     * Receives the show-phase callbacks from RewardVideoManager.showRewardVideo and forwards each
     * one to the controller's Callback. Once onFinish nulls controller, every later callback does
     * nothing.
     */
    public final class VideoPlayListener extends DefaultListener {
        private Handler         handler;
        private RewardController controller;
        /**
         * Last show step that reached the Callback: 2 shown, 4 show failed, 5 video complete, 6
         * closed, 7 ad closed; 0 when onError itself threw.
         */
        private int             playStatus = 0;

        private VideoPlayListener(RewardController controller, Handler handler2) {
            this.controller = controller;
            handler = handler2;
        }

        /**
         * Public constructor used by show and tryShowAd; the byte argument only selects this
         * overload.
         */
        public VideoPlayListener(RewardController controller, Handler handler2, byte unused) {
            this(controller, handler2);
        }

        /**
         * Drops the controller so later callbacks become no-ops, and clears the outer record list.
         */
        private void reset() {
            getRecordList(RewardController.this).clear();
            controller = null;
        }

        /**
         * Show started: marks a session removal as pending, clears the engine campaign id, then
         * reports onAdShow.
         */
        @Override
        public final void onLoad() {
            showing = false;
            try {
                if (controller != null) {
                    setPendingRemove(controller, true);
                    if (getRewardEngine(controller) != null) {
                        getRewardEngine(controller).campaignId = "";
                    }
                    playing = true;
                    if (getVideoListener(controller) != null) {
                        isFullScreen(RewardController.this);
                        getVideoListener(controller).onAdShow();
                        playStatus = 2;
                    }
                }
            } catch (Throwable e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Show failed: clears the pending-removal mark before calling onShowFail, so
         * removeSessionKey will not act on this show.
         */
        @Override
        public final void onError(String message) {
            showing = false;
            try {
                if (controller != null) {
                    isFullScreen(RewardController.this);
                    setPendingRemove(controller, false);
                    finished = true;
                    if (getVideoListener(controller) != null) {
                        try {
                            if (getObservers(RewardController.this) != null) {
                                getObservers(RewardController.this).size();
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            getVideoListener(controller).onShowFail(message);
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }

                        playStatus = 4;
                    }
                }
            } catch (Exception e) {
                playStatus = 0;
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Ad closed: when rewardInfo is null, a ConfigItem is looked up by the currency given to
         * show, and its name and value go to onAdClose.
         */
        @Override
        public final void onFinish(boolean rewarded,
                ConfigItem rewardInfo) {
            try {
                if (controller != null) {
                    if (getVideoListener(controller) != null) {
                        if (rewardInfo == null) {
                            rewardInfo = ConfigItem.findByKey(getCurrency(controller));
                        }
                        // The session key is removed only when the controller is in full-screen
                        // mode.
                        if (isFullScreen(RewardController.this)) {
                            RewardController.this.removeSessionKey();
                        }
                        getVideoListener(controller).onAdClose(rewarded, rewardInfo.getName(), rewardInfo.getValue());
                        playStatus = 7;
                        setPendingRemove(controller, false);
                        getRecordList(RewardController.this).clear();
                        // Detaching here makes any later onPlay, onClose or onError for this show
                        // a no-op.
                        controller = null;
                    }
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Playback finished: forwarded as onVideoComplete; a Callback exception is caught so
         * playStatus still becomes 5.
         */
        @Override
        public final void onPlay() {
            try {
                if (controller != null) {
                    if (getVideoListener(controller) != null) {
                        try {
                            getVideoListener(controller).onVideoComplete();
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }

                        playStatus = 5;
                    }
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Close event: switches ViewManager to mode 2 under a decoded key instead of calling the
         * Callback.
         */
        @Override
        public final void onClose() {
            try {
                if (controller != null) {
                    if (getVideoListener(controller) != null) {
                        try {
                            getVideoListener(controller);
                            ViewManager.getInstance()
                                    .setMode(ReflectHelper.decodeString(""), 2);
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }

                        playStatus = 6;
                    }
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Forwards the campaign to the Callback's onAdClick.
         */
        @Override
        public final void onCampaignReady(Campaign2 campaign) {
            try {
                if (controller != null) {
                    if (getVideoListener(controller) != null) {
                        try {
                            isFullScreen(RewardController.this);
                            getVideoListener(controller).onAdClick(campaign);
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Only clears the pending-removal mark; state and code are not passed on.
         */
        @Override
        public final void onStateChanged(boolean state, int code) {
            try {
                if (controller != null) {
                    if (getVideoListener(controller) != null) {
                        setPendingRemove(controller, false);
                        try {
                            getVideoListener(controller);
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * When true, isReady reports false without asking the engine; it is also passed to the engine
     * through setMuted.
     */
    private boolean fullScreen;

    /**
     * Process-wide maps shared by all controllers. listenerMap holds the latest VideoPlayListener
     * per unit id, so a second show on the same unit replaces the first entry.
     */
    private static ConcurrentHashMap<String, Integer> cachedIntValues = new ConcurrentHashMap<String, Integer>();
    public static ConcurrentHashMap<String, VideoPlayListener> listenerMap = new ConcurrentHashMap<String, VideoPlayListener>();
    private static ConcurrentHashMap<String, String> stringCache = new ConcurrentHashMap<String, String>();

    /**
     * Returns 0 for a blank key, a missing key or a null value, so a stored 0 cannot be told apart
     * from "absent".
     */
    public static int getCachedValue(String key) {
        try {
            if (TextCheckUtils.isNotBlank(key) && cachedIntValues != null && cachedIntValues.containsKey(key)) {
                Integer value = cachedIntValues.get(key);
                if (value != null) {
                    return value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Static accessor the inner listener uses to reach the record list.
     */
    public static ArrayList getRecordList(RewardController RewardControllerInstance) {
        return RewardControllerInstance.recordList;
    }

    /**
     * Builds a new list of the non-null campaigns whose unit id equals unitId. The inner do-while
     * skips nulls and returns when the iterator runs out; a null or empty list or an empty unitId
     * gives an empty result.
     */
    private static List<Campaign2> filterByUnitId(String unitId, List<Campaign2> campaigns) {
        ArrayList<Campaign2> result = new ArrayList<Campaign2>();
        if (campaigns != null && campaigns.size() > 0 && !TextUtils.isEmpty(unitId)) {
            Iterator<Campaign2> iterator = campaigns.iterator();
            while (true) {
                Campaign2 campaign;
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    campaign = iterator.next();
                } while (campaign == null);

                if (unitId.equals(campaign.getUnitId())) {
                    result.add(campaign);
                }
            }
        } else {
            return result;
        }
    }
    /**
     * Negative amounts fall back to a default per type, but the JSON saved for the unit keeps the
     * raw amount. For example, percent type with -1 stores rewardAmount 80 and writes -1.
     */
    private void applyRewardSettings(int rewardMode, int type, int amount) {
        this.rewardMode = rewardMode;
        rewardType = type;
        // Seconds type: -3 becomes 5 and 10 stays 10.
        if (type == AdConstants.REWARD_TYPE_SECONDS) {
            rewardAmount = amount < 0 ? 5 : amount;
        }

        if (type == AdConstants.REWARD_TYPE_PERCENT) {
            rewardAmount = amount < 0 ? 80 : amount;
        }

        try {
            JSONObject settings = new JSONObject();
            // Four settings are encoded as 0/1 flags plus the amount and saved under the unit id;
            // any JSON error is ignored and the fields set above stay.
            settings.put(ReflectHelper.decodeString(""), 1);
            settings.put(ReflectHelper.decodeString(""), rewardMode == AdConstants.REWARD_MODE_DEFAULT ? 0 : 1);
            settings.put(ReflectHelper.decodeString(""), type == AdConstants.REWARD_TYPE_PERCENT ? 0 : 1);
            settings.put(ReflectHelper.decodeString(""), amount);
            ConfigManager.getInstance();
            ConfigManager.putValue(unitId, settings.toString());
        } catch (Exception ignored) {
        }
    }
    /**
     * Same show step as the second half of show: build the engine if needed and hand over a ready
     * campaign, otherwise report a show failure.
     */
    private void tryShowAd(Activity activity, String currency, PlacementInfo placementInfo) {

        try {
            if (rewardEngine == null) {
                initEngine();
            }
            if (rewardEngine != null && rewardEngine.isCampaignReady()) {
                VideoPlayListener listener = new VideoPlayListener(this, mainHandler, (byte) 0);
                listenerMap.put(unitId, listener);
                // The listener is registered in listenerMap before the hand-off so the unit id
                // maps to the active show.
                rewardEngine.showRewardVideo(activity, listener, currency, userData, maxShowCount, extraId, placementInfo);
                showing = false;
                return;
            }
            showing = false;
            if (adListener != null) {
                try {
                    adListener.onShowFail(ReflectHelper.decodeString(""));
                } catch (Exception e) {
                    if (ExpressConstants.enableFeature) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.getLocalizedMessage();
            }
            if (adListener != null) {
                try {
                    adListener.onShowFail(ReflectHelper.decodeString(""));
                } catch (Exception e2) {
                    if (ExpressConstants.enableFeature) {
                        e.printStackTrace();
                    }
                }
            }
            showing = false;
        }
    }
    /**
     * Static entry point that ShowTimeoutTask uses to report through notifyError.
     */
    public static void notifyErrorFor(RewardController RewardControllerInstance, String message) {
        RewardControllerInstance.notifyError(message);
    }
    /**
     * Blank keys are ignored and an existing key is overwritten.
     */
    public static void putCachedValue(String key, int value) {
        try {
            if (cachedIntValues != null && TextCheckUtils.isNotBlank(key)) {
                cachedIntValues.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each non-empty argument is trimmed and saved under its own key prefix joined with the unit
     * id; empty ones leave their stored value alone.
     */
    private void saveRewardParams(String first, String second, String third, String fourth) {
        if (!TextUtils.isEmpty(first)) {
            PrefsUtils.putPref(context, ReflectHelper.decodeString("") + unitId, first.trim());
        }

        if (!TextUtils.isEmpty(second)) {
            PrefsUtils.putPref(context, ReflectHelper.decodeString("") + unitId, second.trim());
        }

        if (!TextUtils.isEmpty(fourth)) {
            PrefsUtils.putPref(context, ReflectHelper.decodeString("") + unitId, fourth.trim());
        }

        if (!TextUtils.isEmpty(third)) {
            PrefsUtils.putPref(context, ReflectHelper.decodeString("") + unitId, third.trim());
        }

    }
    /**
     * Clears every registered show listener, then enables or disables one video type chosen by
     * isInterstitial before refreshing and releasing VideoUtils. Any Throwable is swallowed.
     */
    private static void reportVideoClose(boolean isInterstitial, boolean enable) {
        try {
            if (listenerMap != null) {
                listenerMap.clear();
            }

            // The interstitial flag selects type 287; otherwise type 94 is used.
            if (isInterstitial) {
                if (enable) {
                    VideoUtils.enableType(287);
                } else {
                    VideoUtils.disableType(287);
                }
            } else if (enable) {
                VideoUtils.enableType(94);
            } else {
                VideoUtils.disableType(94);
            }

            VideoUtils.updateAll();
            VideoUtils.release();
        } catch (Throwable ignored) {
        }

    }
    /**
     * Same as reportVideoClose, but the refresh goes through updateFor(message) instead of
     * updateAll.
     */
    private static void reportVideoCloseWithMessage(boolean isInterstitial, boolean enable, String message) {
        try {
            if (listenerMap != null) {
                listenerMap.clear();
            }

            if (isInterstitial) {
                if (enable) {
                    VideoUtils.enableType(287);
                } else {
                    VideoUtils.disableType(287);
                }
            } else if (enable) {
                VideoUtils.enableType(94);
            } else {
                VideoUtils.disableType(94);
            }

            VideoUtils.updateFor(message);
            VideoUtils.release();
        } catch (Throwable ignored) {
        }

    }
    /**
     * The scan does not stop at the first match, so the last item with that type wins. For types
     * [3, 5, 3] and id 3 it returns the item at index 2. It returns null when no config is loaded
     * or nothing matches.
     */
    private SettingItem findCampaignById(int id) {

        SettingItem found = null;

        if (videoResource != null) {
            int size = videoResource.getItems().size();
            for (int index = 0; index < size; ++index) {

                if (((SettingItem) videoResource.getItems().get(index)).getType() == id) {
                    found = (SettingItem) videoResource.getItems().get(index);
                }
            }
        }

        return found;
    }
    /**
     * Starts the engine; if that throws, the error is reported through notifyError with a prefixed
     * message, and a fixed message is used if building that text fails too.
     */
    private void loadRewardWithFallback(CampaignData campaignData) {
        try {
            initRewardEngine(campaignData);
        } catch (Exception e) {
            try {
                notifyError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString());
            } catch (Exception e2) {
                notifyError(ReflectHelper.decodeString(""));
                if (ExpressConstants.enableFeature) {
                    e2.printStackTrace();
                }
            }
        }
    }
    /**
     * Without a tracker (setAdListener not called) errors are dropped.
     */
    private void notifyError(String message) {
        if (playState != null) {
            // erroredFlag is set before notifyEnd so that its hasError check already sees this
            // failure.
            erroredFlag = true;
            playState.notifyEnd(message);
        }

    }
    /**
     * First value wins: empty keys or values are ignored and an existing key is never overwritten.
     */
    private static void cacheStringIfAbsent(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (stringCache != null && !stringCache.containsKey(key)) {
            stringCache.put(key, value);
        }
    }
    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
    /**
     * Static accessors take the controller explicitly; the inner listeners call them with their
     * stored controller or the outer instance.
     */
    public static Callback getVideoListener(RewardController RewardControllerInstance) {
        return RewardControllerInstance.adListener;
    }

    public static RewardVideoManager getRewardEngine(RewardController RewardControllerInstance) {
        return RewardControllerInstance.rewardEngine;
    }

    public static boolean setPendingRemove(RewardController RewardControllerInstance, boolean pending) {
        RewardControllerInstance.hasPendingRemove = pending;
        return pending;
    }

    /**
     * Builds or reuses the engine for this unit, pushes the current settings, wires a new
     * RewardListener with its timeout task and starts loading campaigns. Exceptions end in
     * notifyError.
     */
    private void initRewardEngine(CampaignData campaignData) {
        try {
            // The engine is rebuilt only when missing or bound to another unit id, so landscape
            // and mute settings are fixed at creation.
            if (rewardEngine == null || !unitId.equals(rewardEngine.getUnitId()) ) {
                rewardEngine = new RewardVideoManager(context, requestId, unitId);
                rewardEngine.setLandscape(needLocalCache);
                rewardEngine.setMuted(fullScreen);
            }

            if (needLocalCache) {
                rewardEngine.setVideoSize(rewardMode, rewardType, rewardAmount);
            }
            rewardEngine.setRewardType(maxShowCount);
            rewardEngine.setCampaignConfig(videoResource);
            // Creating the task clears the engine's dismissed mark; RewardListener cancels the
            // task and removes it from mainHandler when loading ends.
            ShowTimeoutTask timeoutTask = new ShowTimeoutTask(rewardEngine);
            rewardListener = new RewardListener(rewardEngine);
            rewardListener.setTimeoutTask(timeoutTask);
            rewardEngine.setListener(rewardListener);

            // Must run last: campaign results reach RewardListener, which needs the listener set
            // on the line above.
            rewardEngine.loadCampaigns(campaignData);
        } catch (Exception e) {
            notifyError(e.getMessage());
        }
    }
    private void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public static boolean isFullScreen(RewardController RewardControllerInstance) {
        return RewardControllerInstance.fullScreen;
    }


    public static String getCurrency(RewardController RewardControllerInstance) {
        return RewardControllerInstance.currency;
    }

    public static CopyOnWriteArrayList getObservers(RewardController RewardControllerInstance) {
        return RewardControllerInstance.observers;
    }


    /**
     * Read-only view of the what-17 guard.
     */
    public static boolean isLoadComplete(RewardController RewardControllerInstance) {
        return RewardControllerInstance.loadCompleteFlag;
    }

    public static boolean markLoadComplete(RewardController RewardControllerInstance) {
        RewardControllerInstance.loadCompleteFlag = true;
        return true;
    }


    /**
     * Read-only view of the what-9 guard.
     */
    public static boolean isClosed(RewardController RewardControllerInstance) {
        return RewardControllerInstance.closedFlag2;
    }

    public static boolean markClosed(RewardController RewardControllerInstance) {
        RewardControllerInstance.closedFlag2 = true;
        return true;
    }

    public static boolean isRewarded(RewardController RewardControllerInstance) {
        return RewardControllerInstance.rewardedFlag;
    }
    public static boolean markRewarded(RewardController RewardControllerInstance) {
        RewardControllerInstance.rewardedFlag = true;
        return true;
    }
    private static void onPreload() {

    }

    /**
     * Reports playingFlag, which notifyEnd uses to decide whether to mark an error.
     */
    public static boolean isShowing(RewardController RewardControllerInstance) {
        return  RewardControllerInstance.playingFlag;
    }
    /**
     * Asks the engine for a reward id based on the pending-removal mark; with no engine the key is
     * empty text.
     */
    private String getSessionKey() {
        if (rewardEngine != null) {
            return rewardEngine.getRewardId(hasPendingRemove);
        }
        return "";
    }
    public static boolean markErrored(RewardController RewardControllerInstance) {
        RewardControllerInstance.erroredFlag = true;
        return true;
    }
    /**
     * Clears the cached files through FileUtils.
     */
    private static void clearCache() {
        FileUtils.clearCacheFiles();
    }
    public static boolean hasError(RewardController RewardControllerInstance) {
        return RewardControllerInstance.erroredFlag;
    }

    public static Handler getMainHandler(RewardController RewardControllerInstance) {
        return RewardControllerInstance.mainHandler;
    }

    /**
     * Same lazy build as isReady, but it ignores fullScreen.
     */
    private boolean checkRewardReady() {
        if (rewardEngine == null) {
            initEngine();
        }

        return rewardEngine != null ? rewardEngine.isCampaignReady() : false;
    }


    public static PlayStateTracker getPlayCallback(RewardController RewardControllerInstance) {
        return RewardControllerInstance.playState;
    }
    /**
     * Unlike initRewardEngine this sets no listener, reward type or timeout and loads nothing, so
     * an engine built here before load can answer readiness but reports nothing back.
     */
    private void initEngine() {
        rewardEngine = new RewardVideoManager(context, requestId, unitId);
        rewardEngine.setLandscape(needLocalCache);
        rewardEngine.setMuted(fullScreen);
        if (needLocalCache) {
            rewardEngine.setVideoSize(rewardMode, rewardType, rewardAmount);
        }
        rewardEngine.setCampaignConfig(videoResource);
    }
    public static String getRequestIdOf(RewardController RewardControllerInstance) {
        return RewardControllerInstance.requestId;
    }
    /**
     * Gets the cache database the first time, swallowing any failure; the result is always false.
     */
    private boolean initSdk() {
        try {
            if (cacheDatabase == null) {
                cacheDatabase = CacheDatabase.getInstance(SdkCore.getInstance().getAppContext());
            }
        } catch (Throwable ignored) {

        }
        return false;
    }


    private static String emptyString() {
        return "";
    }


    public static String getUnitIdOf(RewardController RewardControllerInstance) {
        return RewardControllerInstance.unitId;
    }

    /**
     * Works only while a show is pending removal; getSessionKey is evaluated twice, once for the
     * check and once for the removal.
     */
    public final void removeSessionKey() {
        if (hasPendingRemove) {
            ConcurrentHashMap<String, String> cache = stringCache;
            if (cache != null && !cache.containsKey(getSessionKey())) {
                stringCache.remove(getSessionKey());
            }
        }
    }

    /**
     * Takes effect on the next initRewardEngine or show, which read this field.
     */
    public final void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    /**
     * Show path: store the per-show values, claim the showing guard, check context and network,
     * reset the daily counter, then hand a ready campaign and a new VideoPlayListener to the
     * engine. Each failure reports onShowFail and clears showing; exceptions from the first block
     * jump past the labelled block to the shared failure handling at the end.
     */
    public final void show(Activity activity, String currency, String userData, String extraId, PlacementInfo placementInfo) {
        Throwable error;
        failed: {
            try {
                this.currency = currency;
                this.userData = userData;
                this.extraId = extraId;
                // A second call while one is in progress fails right away and leaves showing true
                // for the first call to clear.
                synchronized (lock) {
                    if (showing) {
                        if (adListener != null) {
                            try {
                                adListener.onShowFail(ReflectHelper.decodeString(""));
                            } catch (Exception e) {
                                if (ExpressConstants.enableFeature) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return;
                    }
                    showing = true;
                }
                // init sets context from the app context; a show before init fails here.
                Context appContext = this.context;
                if (appContext == null) {
                    if (adListener != null) {
                        try {
                            adListener.onShowFail(ReflectHelper.decodeString(""));
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }
                    }
                    showing = false;
                    return;
                }
                // Network is required only in local-cache mode.
                if (needLocalCache && !CommonUtils.isNetworkAvailable(appContext)) {
                    if (adListener != null) {
                        try {
                            adListener.onShowFail(ReflectHelper.decodeString(""));
                        } catch (Exception e) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }
                    }
                    showing = false;
                    return;
                }
                initSdk();
            } catch (Exception e) {
                error = e;
                break failed;
            }
            // reset the daily counter when the stored date differs from today
            try {
                // Both dates come from the same decoded pattern. An empty saved date leaves both
                // prefs unchanged, and any exception here is ignored so the show goes on.
                String today = new SimpleDateFormat(ReflectHelper.decodeString("")).format(new Date());
                String savedDate = (String) PrefsUtils.getPref(this.context, ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(savedDate) && !TextUtils.isEmpty(today) && !savedDate.equals(today)) {
                    PrefsUtils.putPref(this.context, ReflectHelper.decodeString(""), today);
                    // The counter key is the request id plus a decoded suffix, so each request id
                    // has its own count.
                    PrefsUtils.putPref(this.context, requestId + ReflectHelper.decodeString(""), 0);
                }
            } catch (Exception ignored) {
            }
            try {
                // If no load ran, a bare engine is built here; it usually reports not ready, and
                // the show fails.
                if (rewardEngine == null) {
                    initEngine();
                }
                if (rewardEngine != null && rewardEngine.isCampaignReady()) {
                    VideoPlayListener listener = new VideoPlayListener(this, mainHandler, (byte) 0);
                    // Registered before the hand-off so the unit id maps to this show's listener.
                    listenerMap.put(unitId, listener);
                    rewardEngine.showRewardVideo(activity, listener, currency, this.userData, maxShowCount, this.extraId, placementInfo);
                    // Cleared right after the hand-off; later show events arrive through the
                    // listener, not through this flag.
                    showing = false;
                    return;
                }
                // No ready campaign: the guard is released before the failure is reported, so the
                // caller may retry from inside onShowFail.
                showing = false;
                if (adListener != null) {
                    try {
                        adListener.onShowFail(ReflectHelper.decodeString(""));
                        return;
                    } catch (Exception e) {
                        if (ExpressConstants.enableFeature) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                return;
            } catch (Exception e) {
                try {
                    if (ExpressConstants.enableFeature) {
                        e.getLocalizedMessage();
                    }
                    if (adListener != null) {
                        try {
                            adListener.onShowFail(ReflectHelper.decodeString(""));
                        } catch (Exception e2) {
                            if (ExpressConstants.enableFeature) {
                                e.printStackTrace();
                            }
                        }
                    }
                    showing = false;
                    return;
                } catch (Exception e2) {
                    error = e2;
                }
            }
        }
        // Reached only from break failed, or when the inner catch itself threw; both paths report
        // a generic show failure.
        if (ExpressConstants.enableFeature) {
            error.getLocalizedMessage();
        }
        if (adListener != null) {
            try {
                adListener.onShowFail(ReflectHelper.decodeString(""));
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    error.printStackTrace();
                }
            }
        }
        showing = false;
    }

    /**
     * Load path: reset the per-load flags, fetch the placement config, post the show timeout and
     * start the engine. A null campaignData sends a load error through the tracker and changes
     * nothing else.
     */
    public final void load(CampaignData campaignData) {
        if (campaignData == null) {
            PlayStateTracker.notifyPlayError(playState, ReflectHelper.decodeString(""));
            return;
        }
        // A tracker already in state 3 stays there and readyFlag becomes false; otherwise the
        // tracker goes to state 1, which the later notifications require.
        if (playState != null && PlayStateTracker.getStateOf(playState) == 3) {
            readyFlag = false;
        } else {
            readyFlag = true;
            PlayStateTracker.markPlaying(playState);
        }
        // Set even when the config fetch below fails.
        loaded = true;
        // These resets let the one-shot guards for messages 9 and 17 and the error logic in
        // notifyEnd fire again for this load.
        mainHandler.removeMessages(MSG_TIMEOUT_CHECK);
        closedFlag2 = false;
        loadCompleteFlag = false;
        rewardedFlag = false;
        erroredFlag = false;
        RewardCacheManager.reset();
        Throwable error;
        failed: {
            try {
                // The config is looked up for this unit and cache mode; if it fails, control jumps
                // to the end, which reports through notifyEnd.
                videoResource = VideoSettingsManager.getInstance().getConfig(SdkInfo.getInstance().getContext(), unitId, needLocalCache);
                if (!TextUtils.isEmpty(requestId)) {
                    videoResource.setRequestId(requestId);
                }
                // The config timeout is in seconds; for example 30 gives a 30000 ms delay before
                // MSG_SHOW_TIMEOUT reaches mainHandler.
                int timeoutMillis = videoResource.getTimeout() * 1000;
                if (mainHandler != null) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    Message message = Message.obtain();
                    message.what = MSG_SHOW_TIMEOUT;
                    mainHandler.sendMessageDelayed(message, timeoutMillis);
                }
                // The queue is copied before the engine starts, so it matches this load's config.
                pendingQueue = videoResource.getItemQueue();
            } catch (Exception e) {
                error = e;
                break failed;
            }
            try {
                // initRewardEngine catches its own exceptions, so the nested fallbacks here run
                // only on errors it lets through.
                initRewardEngine(campaignData);
                return;
            } catch (Exception e) {
                try {
                    notifyError(new StringBuilder(ReflectHelper.decodeString(""))
                            .append(e.getMessage()).toString());
                    return;
                } catch (Exception e2) {
                    try {
                        notifyError(ReflectHelper.decodeString(""));
                        if (ExpressConstants.enableFeature) {
                            e2.printStackTrace();
                        }
                        return;
                    } catch (Exception e3) {
                        error = e3;
                    }
                }
            }
        }
        // Reached when the config fetch failed, or every fallback report threw.
        if (playState != null) {
            playState.notifyEnd(ReflectHelper.decodeString(""));
        }
        if (ExpressConstants.enableFeature) {
            error.printStackTrace();
        }
    }

    /**
     * Each call builds a new tracker in state 0 that holds the Callback weakly and copies the
     * current unit id. Calling it before init leaves that copy null, and calling it after load
     * drops that load's tracker state.
     */
    public final void setAdListener(Callback adListener) {
        this.adListener = adListener;
        playState = new PlayStateTracker(adListener, mainHandler, unitId, (byte) 0);
    }

    /**
     * Binds the controller to the app context, unit id and request id and prepares config, file
     * and media caches. Any Throwable is swallowed, so later calls must cope with fields that may
     * still be null.
     */
    public final void init(String requestId, String unitId) {
        try {
            context = SdkCore.getInstance().getAppContext();
            this.unitId = unitId;
            this.requestId = TextUtils.isEmpty(requestId) ? "" : requestId;
            videoLoader = VideoSettingsManager.getInstance().getConfig();
            FileUtils.prepareCacheDirs();
            MediaCacheManager.getInstance().init();
            ResourceCache2.getInstance().init();
            // Settings preload uses the needLocalCache value set before init.
            VideoSettingsManager.getInstance().preloadSettings(this.unitId, needLocalCache);
            FileUtils.prepareCacheDirs();
            if (cacheDatabase == null) {
                cacheDatabase = CacheDatabase.getInstance(SdkCore.getInstance().getAppContext());
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Read by init, load, show and engine creation, so changing it affects only calls made
     * afterwards.
     */
    public final void setNeedLocalCache(boolean needLocalCache) {
        this.needLocalCache = needLocalCache;
    }

    /**
     * Load-phase state machine for one setAdListener call. It holds the Callback weakly and posts
     * Message codes to mainHandler, using the controller's volatile flags so each outcome is sent
     * once per load.
     */
    public final class PlayStateTracker  {

        /**
         * The three public load callbacks do nothing.
         */
        public void onLoadFail(String message) {
        }

        public void onLoadSuccess(String userId, String unitId) {
        }

        public void onVideoLoadSuccess(String userId, String unitId) {
        }
        private String unitId;
        /**
         * Weak reference, so an app Callback that has been collected silences the messages that
         * require a live listener.
         */
        private WeakReference<Callback> listenerRef;
        private Handler  handler;

        private List<Campaign2> campaigns;

        /**
         * Shared by the RewardListener callbacks and load; AtomicInteger keeps each read and set
         * atomic.
         */
        private volatile AtomicInteger state;

        private static final String TAG =  ReflectHelper.decodeString("");

        /**
         * Only 0 to 3 appear in this class; most methods compare against the literal values 1, 2
         * and 3.
         */
        private static final int STATE_IDLE_C = 0;
        private static final int STATE_LOADING = 1;
        private static final int STATE_READY = 2;
        private static final int STATE_PLAYING = 3;

        private boolean paused;

        private PlayStateTracker(Callback listener, Handler handler, String unitId) {
            listenerRef = new WeakReference<Callback>(listener);
            state = new AtomicInteger(STATE_IDLE_C);
            this.handler = handler;
            this.unitId = unitId;
        }

        public PlayStateTracker(Callback listener, Handler handler, String unitId, byte unused) {
            this(listener, handler, unitId);
        }

        private boolean isPaused() {
            return paused;
        }

        private int getState() {
            return state.get();
        }

        /**
         * Static read used by load to detect state 3.
         */
        public static int getStateOf(PlayStateTracker tracker) {
            return tracker.state.get();
        }

        private void setState(int newState) {
            state.set(newState);
        }

        private void setPaused(boolean paused) {
            this.paused = paused;
        }


        /**
         * Sets state 1 directly; load calls it on every load unless the tracker is in state 3.
         */
        public static void markPlaying(PlayStateTracker tracker) {
            tracker.state.set(1);
        }



        /**
         * Moves to state 2 and posts a what-18 load error with the message, without checking the
         * listener.
         */
        private void notifyPlayErrorLocal(String message) {
            state.set(STATE_READY);
            if (listenerRef != null) {
                listenerRef.get();
            }
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = message;
                msg.what = 18;
                handler.sendMessage(msg);
            }
        }

        /**
         * Like notifyPlayErrorLocal but leaves the state unchanged.
         */
        private void notifyLoadErrorLocal(String message) {
            if (listenerRef != null) {
                listenerRef.get();
            }
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = message;
                msg.what = 18;
                handler.sendMessage(msg);
            }
        }

        /**
         * Static form used by load for a null campaign; the state becomes 2, which stops notifyEnd
         * and notifyPlayEnd until the next load.
         */
        public static void notifyPlayError(PlayStateTracker tracker, String message) {
            tracker.state.set(STATE_READY);
            if (tracker.listenerRef != null) {
                tracker.listenerRef.get();
            }
            if (tracker.handler != null) {
                Message msg = Message.obtain();
                msg.obj = message;
                msg.what = RewardController.MSG_LOAD_ERROR;
                tracker.handler.sendMessage(msg);
            }
        }




        /**
         * Same logic as notifyPlayEnd: in state 1 or 3, the first call per load marks load
         * complete and, when the Callback is alive, posts what 17 with the ids and false.
         */
        private void notifyEndCard(String requestId, String unitId) {
            Callback listener = listenerRef != null ? listenerRef.get() : null;
            ReflectHelper.decodeString("");
            this.state.get();
            ReflectHelper.decodeString("");
            isLoadComplete(RewardController.this);
            if ((this.state.get() == 1 || this.state.get() == 3) && this.handler != null) {
                // Load complete is marked before the listener check, so a collected Callback still
                // uses up the one delivery.
                if (!isLoadComplete(RewardController.this)) {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isLoadComplete(RewardController.this);
                    ReflectHelper.decodeString("");
                    markLoadComplete(RewardController.this);
                    if (listener != null) {
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(ExpressConstants.REQUEST_ID_KEY, requestId);
                        bundle.putString(ReflectHelper.decodeString(""), unitId);
                        bundle.putBoolean(ReflectHelper.decodeString(""), false);
                        msg.setData(bundle);
                        msg.obj = unitId;
                        msg.what = 17;
                        this.handler.sendMessage(msg);
                    }
                } else {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isLoadComplete(RewardController.this);
                    ReflectHelper.decodeString("");
                }
            }
        }
        /**
         * Error path for states other than 2. It always marks an error and marks a reward when the
         * message contains a decoded marker; what 16 is sent only when both are set and the ready
         * message has not gone out yet.
         */
        private void notifyPlayEndLocal(String message) {
            Callback listener = listenerRef != null ? listenerRef.get() : null;
            ReflectHelper.decodeString("");
            this.state.get();
            ReflectHelper.decodeString("");
            hasError(RewardController.this);
            if (this.state.get() != 2) {
                Handler currentHandler = this.handler;
                if (currentHandler != null) {
                    if (currentHandler != null) {
                        markErrored(RewardController.this);
                        if (message.contains(ReflectHelper.decodeString(""))) {
                            markRewarded(RewardController.this);
                        }
                        // For example, a matching message before ready sets both flags, moves the
                        // state to 2 and sends what 16; after ready the closed flag blocks it.
                        if (hasError(RewardController.this) && isRewarded(RewardController.this) && !isClosed(RewardController.this)) {
                            this.state.set(2);
                            if (listener != null) {
                                ReflectHelper.decodeString("");
                                this.state.get();
                                ReflectHelper.decodeString("");
                                hasError(RewardController.this);
                                ReflectHelper.decodeString("");
                                Message msg = Message.obtain();
                                msg.obj = message;
                                msg.what = 16;
                                this.handler.sendMessage(msg);
                            }
                        }
                    } else {
                        ReflectHelper.decodeString("");
                        this.state.get();
                        ReflectHelper.decodeString("");
                        hasError(RewardController.this);
                        ReflectHelper.decodeString("");
                    }
                }
            }
        }
        /**
         * Called from RewardListener.onPlayEnd. In state 1 or 3 the first call per load posts what
         * 17 with the request id, unit id and false.
         */
        public static void notifyPlayEnd(PlayStateTracker tracker, String requestId, String unitId) {
            Callback listener = tracker.listenerRef != null ? tracker.listenerRef.get() : null;
            ReflectHelper.decodeString("");
            tracker.state.get();
            ReflectHelper.decodeString("");
            isLoadComplete(tracker.getOuterController());
            if ((tracker.state.get() == 1 || tracker.state.get() == 3) && tracker.handler != null) {
                if (!isLoadComplete(tracker.getOuterController())) {
                    ReflectHelper.decodeString("");
                    tracker.state.get();
                    ReflectHelper.decodeString("");
                    isLoadComplete(tracker.getOuterController());
                    ReflectHelper.decodeString("");
                    markLoadComplete(tracker.getOuterController());
                    if (listener != null) {
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(ExpressConstants.REQUEST_ID_KEY, requestId);
                        bundle.putString(ReflectHelper.decodeString(""), unitId);
                        bundle.putBoolean(ReflectHelper.decodeString(""), false);
                        msg.setData(bundle);
                        msg.obj = unitId;
                        msg.what = 17;
                        tracker.handler.sendMessage(msg);
                    }
                } else {
                    ReflectHelper.decodeString("");
                    tracker.state.get();
                    ReflectHelper.decodeString("");
                    isLoadComplete(tracker.getOuterController());
                    ReflectHelper.decodeString("");
                }
            }
        }




        /**
         * Like notifyPlayEnd but with no state check and true in the bundle, so it can fire in any
         * state if load complete is not yet marked.
         */
        private void notifyRewardLocal(String requestId, String unitId) {
            ReflectHelper.decodeString("");
            this.state.get();
            ReflectHelper.decodeString("");
            isLoadComplete(RewardController.this);
            Callback listener = listenerRef != null ? listenerRef.get() : null;
            if (this.handler != null) {
                if (!isLoadComplete(RewardController.this)) {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isLoadComplete(RewardController.this);
                    ReflectHelper.decodeString("");
                    markLoadComplete(RewardController.this);
                    if (listener != null) {
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(ExpressConstants.REQUEST_ID_KEY, requestId);
                        bundle.putString(ReflectHelper.decodeString(""), unitId);
                        bundle.putBoolean(ReflectHelper.decodeString(""), true);
                        msg.setData(bundle);
                        msg.obj = unitId;
                        msg.what = 17;
                        this.handler.sendMessage(msg);
                    }
                } else {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isLoadComplete(RewardController.this);
                    ReflectHelper.decodeString("");
                }
            }
        }

        /**
         * Handles a load failure: cancels the show timeout, then, while the Callback is alive and
         * the state is 1 or 3, decides whether to post what 16.
         */
        public final void notifyEnd(String message) {
            if (this.handler != null) {
                this.handler.removeMessages(RewardController.MSG_SHOW_TIMEOUT);
            }
            ReflectHelper.decodeString("");
            this.state.get();
            ReflectHelper.decodeString("");
            isRewarded(RewardController.this);
            if (this.listenerRef != null) {
                Callback listener = this.listenerRef.get();
                if (listener != null) {
                    if ((this.state.get() == 1 || this.state.get() == 3) && this.handler != null) {
                        // Always marked first, so the later check depends only on the error and
                        // closed flags.
                        markRewarded(RewardController.this);
                        // An error is marked when playingFlag is clear or the message contains a
                        // decoded marker; otherwise nothing is sent.
                        if (!isShowing(RewardController.this) || message.contains(ReflectHelper.decodeString(""))) {
                            markErrored(RewardController.this);
                        }
                        // If ready was already delivered, the tracker settles in state 2 without
                        // sending.
                        if (isClosed(RewardController.this)) {
                            this.state.set(2);
                        }
                        // For example, state 1, not closed, playingFlag false: state becomes 2 and
                        // what 16 is posted with the message. A second call then fails the state
                        // check.
                        if (isRewarded(RewardController.this) && hasError(RewardController.this) && !isClosed(RewardController.this)) {
                            this.state.set(2);
                            ReflectHelper.decodeString("");
                            this.state.get();
                            ReflectHelper.decodeString("");
                            isRewarded(RewardController.this);
                            ReflectHelper.decodeString("");
                            Message msg = Message.obtain();
                            msg.obj = message;
                            msg.what = 16;
                            this.handler.sendMessage(msg);
                        } else {
                            ReflectHelper.decodeString("");
                            this.state.get();
                            ReflectHelper.decodeString("");
                            isRewarded(RewardController.this);
                            ReflectHelper.decodeString("");
                        }
                    }
                }
            }
        }

        /**
         * Load succeeded: cancels the show timeout, moves to state 2 and, the first time per load,
         * posts what 9 with both ids.
         */
        public final void notifyPlayReady(String requestId, String unitId) {
            if (this.handler != null) {
                this.handler.removeMessages(RewardController.MSG_SHOW_TIMEOUT);
            }
            Callback listener = null;
            if (this.listenerRef != null) {
                listener = this.listenerRef.get();
            }

            ReflectHelper.decodeString("");
            this.state.get();
            ReflectHelper.decodeString("");
            isClosed(RewardController.this);
            // Once in state 2, repeat ready calls do nothing; the move to 2 also makes later
            // notifyEnd and notifyPlayEnd calls no-ops.
            if (this.state.get() != 2 && this.handler != null) {
                this.state.set(2);
                if (!isClosed(RewardController.this)) {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isClosed(RewardController.this);
                    ReflectHelper.decodeString("");
                    markClosed(RewardController.this);
                    if (listener != null) {
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(ExpressConstants.REQUEST_ID_KEY, requestId);
                        bundle.putString(ReflectHelper.decodeString(""), unitId);
                        msg.setData(bundle);
                        msg.obj = unitId;
                        // The literal 9 equals REWARD_TYPE_B.
                        msg.what = 9;
                        this.handler.sendMessage(msg);
                    }
                } else {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isClosed(RewardController.this);
                    ReflectHelper.decodeString("");
                }
            }
        }

        /**
         * Like notifyPlayReady, but moves state 1 to 3 instead of to 2, so end-of-play and error
         * notifications stay possible afterwards.
         */
        public final void notifyPlayed(String requestId, String unitId) {
            if (this.handler != null) {
                this.handler.removeMessages(RewardController.MSG_SHOW_TIMEOUT);
            }

            ReflectHelper.decodeString("");
            this.state.get();
            ReflectHelper.decodeString("");
            isClosed(RewardController.this);
            Callback listener = null;
            if (this.listenerRef != null) {
                listener = this.listenerRef.get();
            }

            if (this.state.get() != 2 && this.handler != null) {
                if (this.state.get() == 1) {
                    this.state.set(3);
                }

                if (!isClosed(RewardController.this)) {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isClosed(RewardController.this);
                    ReflectHelper.decodeString("");
                    markClosed(RewardController.this);
                    if (listener != null) {
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(ExpressConstants.REQUEST_ID_KEY, requestId);
                        bundle.putString(ReflectHelper.decodeString(""), unitId);
                        msg.setData(bundle);
                        msg.obj = unitId;
                        msg.what = 9;
                        this.handler.sendMessage(msg);
                    }
                    // If a reward was already marked, the tracker settles in state 2.
                    if (isRewarded(RewardController.this)) {
                        this.state.set(2);
                    }
                } else {
                    ReflectHelper.decodeString("");
                    this.state.get();
                    ReflectHelper.decodeString("");
                    isClosed(RewardController.this);
                    ReflectHelper.decodeString("");
                }
            }
        }

        /**
         * Gives the static notifyPlayEnd access to the enclosing controller's flags.
         */
        private RewardController getOuterController() {
            return RewardController.this;
        }
    }

    /**
     * Receives one engine's load results and routes them into the current tracker;
     * initRewardEngine creates one per load.
     */
    public final class RewardListener implements RewardAdListener {

        private ShowTimeoutTask timeoutTask;

        public RewardListener(RewardVideoManager engine) {
            this.engine = engine;
            started = true;
        }
        private Runnable getTimeoutTask() {
            return timeoutTask;
        }
        /**
         * Removes the timeout task from mainHandler without cancelling it, then reports ready.
         */
        @Override
        public final void onReady() {
            if (timeoutTask != null) {
                getMainHandler(RewardController.this).removeCallbacks(timeoutTask);
            }
            if (getPlayCallback(RewardController.this) != null) {
                getPlayCallback(RewardController.this).notifyPlayReady(getRequestIdOf(RewardController.this), getUnitIdOf(RewardController.this) );
            }
        }

        /**
         * Cancels the timeout so a later run does nothing, and reports play end.
         */
        @Override
        public final void onPlayEnd() {
            ShowTimeoutTask timeoutTask = this.timeoutTask;
            if (timeoutTask != null) {
                timeoutTask.cancel();
                getMainHandler(RewardController.this).removeCallbacks(this.timeoutTask);
            }

            if (getPlayCallback(RewardController.this) != null) {
                PlayStateTracker.notifyPlayEnd(getPlayCallback(RewardController.this), getRequestIdOf(RewardController.this), getUnitIdOf(RewardController.this));
            }

        }

        /**
         * Detaches from the engine and drops it so that engine sends no further callbacks here,
         * then reports the error text, or a decoded fallback when errorInfo is null.
         */
        @Override
        public final void onError(ErrorInfo errorInfo) {
            ShowTimeoutTask timeoutTask = this.timeoutTask;
            if (timeoutTask != null) {
                timeoutTask.cancel();
                getMainHandler(RewardController.this).removeCallbacks(this.timeoutTask);
            }

            if (engine != null) {
                engine.setListener((RewardAdListener) null);
                engine = null;
            }

            if (getPlayCallback(RewardController.this) != null) {
                getPlayCallback(RewardController.this).notifyEnd(errorInfo != null ? errorInfo.getMessage() : ReflectHelper.decodeString(""));
            }

        }
        /**
         * Must be set before the engine starts loading; initRewardEngine does this right after
         * construction.
         */
        public final void setTimeoutTask(ShowTimeoutTask task) {
            timeoutTask = task;
        }
        private RewardVideoManager engine;
        private boolean            started;

    }
    /**
     * Load timeout action. Once cancelled it does nothing; otherwise it marks the engine dismissed
     * and reports an error through the controller.
     */
    public final class ShowTimeoutTask implements Runnable {

        /**
         * Starts armed and not cancelled, with a retry count of 1, and clears the engine's
         * dismissed mark.
         */
        public ShowTimeoutTask(RewardVideoManager engine) {
            this.engine = engine;
            retryCount = 1;
            armed = true;
            cancelled = false;
            if (engine != null) {
                engine.setDismissed(false);
            }
        }

        /**
         * Sets only the flag; the task stays queued until removed, and run checks the flag.
         */
        public final void cancel() {
            cancelled = true;
        }
        @Override
        public final void run() {
            if (cancelled) {
                return;
            }
            if (engine != null) {
                engine.setDismissed(true);
            }
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // notifyError marks the error before notifyEnd runs, so a not-yet-ready tracker in
            // state 1 or 3 sends what 16.
            notifyErrorFor(RewardController.this, ReflectHelper.decodeString(""));
        }
        private RewardVideoManager engine;
        private boolean   armed;
        private int       retryCount;
        private boolean             cancelled;
    }

    /**
     * Null until the first load, and replaced by each later load.
     */
    public final CampaignConfig getVideoResource() {
        return videoResource;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final String getUnitId() {
        return unitId;
    }


    public final String getRequestId() {
        return requestId;
    }

    public final boolean isNeedLocalCache() {
        return needLocalCache;
    }

    public final boolean isFullScreenFlag() {
        return fullScreen;
    }

    public final Callback getAdListener() {
        return adListener;
    }

    public final PlayStateTracker getPlayState() {
        return playState;
    }


    /**
     * Ready only when not full screen and the engine says a campaign is ready. It builds a bare
     * engine if none exists, and any Throwable gives false.
     */
    @Override
    public boolean isReady() {
        boolean ready = false;

        try {
            initSdk();
            if (!fullScreen) {
                if (rewardEngine == null) {
                    initEngine();
                }

                if (rewardEngine != null) {
                    ready = rewardEngine.isCampaignReady();
                }
            }
        } catch (Throwable e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }

        return ready;
    }

    public final CopyOnWriteArrayList<Campaign2> getObservers() {
        return observers;
    }


    public final List<Campaign2> getDataList() {
        return dataList;
    }

    public final RewardVideoManager getRewardEngineValue() {
        return rewardEngine;
    }

    public final String getUserId() {
        return userData;
    }

    /**
     * Both info methods have empty bodies and return nothing.
     */
    public void getRewardInfo() {
    }

    public void getExtraInfo() {
    }
}
