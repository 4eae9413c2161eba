/*
 * Turns the reward controller's load-result messages into callbacks, always on the main thread.
 * Each message first reads the controller's current state: observers, data list, video manager,
 * loaded flag, user and unit IDs, play-state tracker, listener and config. A switch on msg.what
 * then picks the path. Codes 8 and 1001002 report through the play-state tracker, and codes 9, 16
 * and 18 report through the listener. Failure paths drop the unit's video cache before reporting,
 * and every path except 1001002 also requires the controller's loaded flag.
 */
package com.anythink.expressad.reward.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.reward.control.RewardVideoManager;
import com.anythink.expressad.videocommon.VideoUtils;
import com.anythink.expressad.videocommon.base.Callback;
import com.anythink.expressad.videocommon.config2.CampaignConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.ReflectHelper;

public class RewardHandler extends Handler {
    private final String placeholderTag = "";

	private final RewardController rewardContext;

	public RewardHandler(RewardController context) {
        // Binding to the main looper means handleMessage runs on the UI thread whichever thread
        // posted the message, so tracker and listener callbacks arrive there.
        super(Looper.getMainLooper());
        rewardContext = context;
    }

	@Override
    public void handleMessage(Message msg) {

        int state = msg.what;
        Object payload = msg.obj;

        // State is read when the message is handled, not when it was posted, so the switch sees
        // the controller's current values.
        CopyOnWriteArrayList<Campaign2> adsList = rewardContext.getObservers();
        List<Campaign2> fullList = rewardContext.getDataList();
        RewardVideoManager videoManager = rewardContext.getRewardEngineValue();
        boolean loaded = rewardContext.isLoaded();
        String userId = rewardContext.getUserId();
        String unitId = rewardContext.getUnitId();
        RewardController.PlayStateTracker playStateTracker = rewardContext.getPlayState();
        com.anythink.expressad.videocommon.base.Callback callback = rewardContext.getAdListener();
        rewardContext.getRewardInfo();
        rewardContext.getExtraInfo();
        CampaignConfig campaignConfig = rewardContext.getVideoResource();

        switch (state) {

            case 8:
                // A null or empty observer list ends handling silently, with neither a success nor
                // a failure callback.
                if (adsList == null || adsList.size() <= 0) {
                    return;
                }

                boolean fullScreenFlag = false;
                // The flag becomes true only when the first data entry has a non-empty full-screen
                // URL; a null or empty data list leaves it false.
                if (fullList != null && fullList.size() > 0) {
                    fullScreenFlag = !TextUtils.isEmpty(fullList.get(0).getFullScreenUrl());
                }
                int result = adsList.get(0).getAdType();

                // A missing video manager is treated the same as canShow returning false, so both
                // take the failure path.
                if (videoManager == null || !videoManager.canShow(adsList, fullScreenFlag, result)) {
                    if (playStateTracker != null && loaded) {
                        // The unit's cache is removed and refreshed before the tracker is told of
                        // the failure; with no tracker, or when not loaded, the cache is left
                        // alone.
                        VideoUtils.removeUnitCache(unitId);
                        VideoUtils.refreshCache();
                        playStateTracker.onLoadFail(ReflectHelper.decodeString(""));
                    }
                    return;
                }

                if (playStateTracker != null && loaded) {
                    playStateTracker.onLoadSuccess(userId, unitId);
                }
                return;
            case 9:
                // Success is reported to the listener only while the controller is marked loaded;
                // otherwise the message is dropped.
                if (callback != null && loaded) {
                    try {
                        callback.onLoadSuccess();
                    } catch (Throwable e) {
                        if (ExpressConstants.enableFeature) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 16:
            case 18:
                if (callback != null && loaded) {
                    // A payload that is not a String, including null, gives an empty message; for
                    // example msg.obj = 42 reports "".
                    String errorMsg = "";
                    if (payload instanceof String) {
                        errorMsg = payload.toString();
                    }

                    VideoUtils.removeUnitCache(unitId);
                    VideoUtils.refreshCache();
                    try {
                        callback.onLoadFail(errorMsg);
                    } catch (Throwable e) {
                        if (ExpressConstants.enableFeature) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            // Code 17 is consumed with no action.
            case 17:
                return;

            // Readiness is tried in stages: already ready, then markCampaignsReady(false), then
            // markCampaignsReady(true). For example, if it is not ready, marking with false
            // succeeds but readiness is still false, status false is reset and marking with true
            // succeeds and is ready, then cleanCache(true) runs before onVideoLoadSuccess.
            case 1001002:
                if (campaignConfig != null) {
                    campaignConfig.getThreshold();
                }

                if (videoManager == null) {
                    return;
                }

                // If the campaigns are already ready, success is reported without any marking or
                // cache cleaning.
                if (videoManager.isCampaignReady()) {
                    if (playStateTracker != null) {
                        try {
                            List<Campaign2> adList = videoManager.getCampaigns();

                            if (adList != null) {
                                int adCount = adList.size();

                            }
                        } catch (Throwable e) {
                            e.getMessage();
                        }
                        // A null tracker means nothing is reported, but the readiness state is
                        // left as it stands.
                        playStateTracker.onVideoLoadSuccess(userId, unitId);
                    }

                } else if (videoManager.markCampaignsReady(false)) {

                    // This is reached when markCampaignsReady(false) returned true; readiness is
                    // checked again to decide the outcome.
                    if (videoManager.isCampaignReady()) {
                        if (playStateTracker != null) {
                            // The cache is cleaned with the same flag that made the campaigns
                            // ready.
                            videoManager.cleanCache(false);
                            try {
                                List<Campaign2> adList = videoManager.getCampaigns();

                                if (adList != null) {
                                    int adCount = adList.size();

                                }
                            } catch (Throwable e) {
                                e.getMessage();
                            }
                            playStateTracker.onVideoLoadSuccess(userId, unitId);

                        }
                    } else {
                        // Marking with false succeeded without making the campaigns ready, so
                        // status for false is reset before the same attempt is made with true.
                        videoManager.resetCampaignStatus(false);
                        if (videoManager.markCampaignsReady(true)) {
                            if (videoManager.isCampaignReady()) {
                                if (playStateTracker != null) {
                                    videoManager.cleanCache(true);
                                    try {
                                        List<Campaign2> adList = videoManager.getCampaigns();
                                        if (adList != null) {
                                            int adCount = adList.size();
                                        }
                                    } catch (Throwable e) {
                                        e.getMessage();
                                    }
                                    playStateTracker.onVideoLoadSuccess(userId, unitId);
                                }

                            } else {
                                if (playStateTracker != null) {
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                }
                                // A failed pass with true also resets its own status before
                                // returning.
                                videoManager.resetCampaignStatus(true);
                            }
                        } else {
                            if (playStateTracker != null) {
                                ReflectHelper.decodeString("");
                                ReflectHelper.decodeString("");
                            }
                        }
                    }
                } else {
                    // markCampaignsReady(false) returned false, so the code goes straight to the
                    // pass with true, with no reset for false.
                    if (videoManager.markCampaignsReady(true)) {
                        if (videoManager.isCampaignReady()) {
                            if (playStateTracker != null) {
                                videoManager.cleanCache(true);
                                try {
                                    List<Campaign2> adList = videoManager.getCampaigns();
                                    if (adList != null) {
                                        int adCount = adList.size();
                                    }
                                } catch (Throwable e) {
                                    e.getMessage();
                                }
                                playStateTracker.onVideoLoadSuccess(userId, unitId);
                            }
                        } else {
                            if (playStateTracker != null) {
                                ReflectHelper.decodeString("");
                                ReflectHelper.decodeString("");
                            }
                            videoManager.resetCampaignStatus(true);
                        }
                    } else {
                        if (playStateTracker != null) {
                            ReflectHelper.decodeString("");
                            ReflectHelper.decodeString("");
                        }
                    }
                }
                return;
            default:
        }
    }
}
