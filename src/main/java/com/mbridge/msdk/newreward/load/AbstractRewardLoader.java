/*
 * Drives the load of one reward unit through a command executor and reports each outcome to the
 * unit's video listener. bindUnit must run first: it sets the unit's status, caches its listener,
 * creates the ids object and asks the executor for the unit's config. Once the config arrives, the
 * unit is dispatched with this loader as the callback, so a subclass's reqSuccessful and reqFailed
 * feed back into handleResult or onLoadFailed. requestLoad submits a further request whose success
 * runs handleResult for type 1 and then type 2. Each outcome path reads show and fail counts from
 * the config and the filter state of the first campaign, runs a command with them, then notifies
 * the listener.
 */
package com.mbridge.msdk.newreward.load;

import app.strings.ReflectHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.newout.RewardVideoListener;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.List;

public abstract class AbstractRewardLoader implements RequestCallback {
    /**
     * Null until bindUnit runs, and every other method here dereferences it.
     */
    public RewardContext rewardUnit;
    public CommandExecutor commandHandler;
    public MBridgeIds mbridgeIds;
    /**
     * Cached from the unit in bindUnit; when it is null the commands still execute but no listener
     * callback fires and no notified flag is set.
     */
    private RewardVideoListener listener;

    public AbstractRewardLoader(CommandExecutor commandHandler) {
        this.commandHandler = commandHandler;
    }

    /**
     * Builds params from the bound unit, the value 2 and the given error, then submits them. On
     * failure, onLoadFailed receives the errorInfo passed to this method.
     */
    public final void requestLoad(ErrorInfo errorInfo) {
        commandHandler.submit(commandHandler.buildParams(ReflectHelper.decodeString(""), rewardUnit, ReflectHelper.decodeString(""), commandHandler, ReflectHelper.decodeString(""), Integer.valueOf(2), ReflectHelper.decodeString(""), errorInfo), new RequestCallback() {
            @Override
            public void reqSuccessful(Object result) {
                // Type 1 returns early while the unit is loading or destroyed, but type 2 is
                // skipped only when the unit is destroyed. This means the video-ready callback can
                // still fire after the load-success callback was skipped.
                handleResult(1, result);
                handleResult(2, result);
            }

            @Override
            public void reqFailed(ErrorInfo failure) {
                onLoadFailed(mbridgeIds, errorInfo);
            }
        });
    }

    public final void bindUnit(RewardContext context) {
        // Status 1 is set here; onLoadFailed and the type 2 result later set status 2.
        context.setStatus(1);
        rewardUnit = context;
        listener = rewardUnit.getListener();

        // The ids object carries the unit's bid token into every listener callback made by this
        // loader.
        mbridgeIds = (MBridgeIds) commandHandler.create(null, CommandType.CREATE_IDS);
        mbridgeIds.setBidToken(rewardUnit.getBidToken());

        // Passing this loader to dispatch, rather than an anonymous callback, routes the
        // dispatched outcome to the concrete subclass's reqSuccessful and reqFailed.
        commandHandler.load(commandHandler.buildParams(ReflectHelper.decodeString(""), CommandType.REQUEST_CONFIG, ReflectHelper.decodeString(""), commandHandler, ReflectHelper.decodeString(""), rewardUnit), new RequestCallback() {
            @Override
            public void reqSuccessful(Object result) {
                commandHandler.dispatch(commandHandler.buildParams(ReflectHelper.decodeString(""), commandHandler, ReflectHelper.decodeString(""), rewardUnit), AbstractRewardLoader.this);
            }

            @Override
            public void reqFailed(ErrorInfo failure) {
                onLoadFailed(mbridgeIds, failure);
            }
        });
    }

    /**
     * Sets status 2 even for a destroyed unit, but the LOAD_FAILURE command and the callback run
     * only while the unit is not destroyed. The counts default to 0 when rewardData or its config
     * is null. For example, a config with showCount 3 and failCount 1 and no campaigns sends 3, 1
     * and 0.
     */
    public final void onLoadFailed(final MBridgeIds mBridgeIds, final ErrorInfo errorInfo) {
        int showCount = 0;
        int failCount = 0;
        int filterCallBackState = 0;
        rewardUnit.setStatus(2);
        if (!rewardUnit.isDestroyed()) {
            if (rewardUnit.getRewardData() != null && rewardUnit.getRewardData().getConfig() != null) {
                RewardUnitConfig config = rewardUnit.getRewardData().getConfig();
                showCount = config.getShowCount();
                failCount = config.getFailCount();
                if (rewardUnit.getRewardData().getCampaigns() != null && !rewardUnit.getRewardData().getCampaigns().isEmpty()) {
                    filterCallBackState = rewardUnit.getRewardData().getCampaigns().get(0).getFilterCallBackState();
                }
            }
            commandHandler.execute(rewardUnit, CommandType.LOAD_FAILURE,
                    commandHandler.buildParams(ReflectHelper.decodeString(""), errorInfo,
                    ReflectHelper.decodeString(""), showCount,
                    ReflectHelper.decodeString(""), failCount,
                    ReflectHelper.decodeString(""), filterCallBackState));
            RewardVideoListener listener = this.listener;
            if (listener != null) {
                // The notified flag is set before the callback, so it is already true if the
                // listener throws; errorInfo must be non-null here because its message is read.
                rewardUnit.setVideoNotified(true);
                if (listener != null) {
                    listener.onVideoLoadFail(mBridgeIds, errorInfo.getMessage());
                }
            }
        }
    }

    /**
     * Type 1 is the load-success path and type 2 is the video-ready path; any other value does
     * nothing.
     */
    public final void handleResult(int type, Object result) {
        int showCount;
        int failCount;
        int filterCallBackState;
        if (type != 1) {
            if (type == 2) {
                rewardUnit.setStatus(2);
                if (!rewardUnit.isDestroyed()) {
                    if (rewardUnit.getRewardData() != null && rewardUnit.getRewardData().getConfig() != null) {
                        RewardUnitConfig config = rewardUnit.getRewardData().getConfig();
                        showCount = config.getShowCount();
                        failCount = config.getFailCount();
                        filterCallBackState = rewardUnit.getRewardData().getCampaigns() != null && !rewardUnit.getRewardData().getCampaigns().isEmpty() ? rewardUnit.getRewardData().getCampaigns().get(0).getFilterCallBackState() : 0;
                    } else {
                        showCount = 0;
                        failCount = 0;
                        filterCallBackState = 0;
                    }
                    // CHECK_COMPLETE is always sent with the fixed value 2, so it does not carry
                    // the result object.
                    commandHandler.execute(rewardUnit, CommandType.CHECK_COMPLETE,
                            commandHandler.buildParams(ReflectHelper.decodeString(""), 2,
                            ReflectHelper.decodeString(""), showCount,
                            ReflectHelper.decodeString(""), failCount,
                            ReflectHelper.decodeString(""), filterCallBackState));
                    RewardVideoListener listener = this.listener;
                    if (listener != null) {
                        rewardUnit.setVideoNotified(true);
                        listener.onVideoLoadSuccess(mbridgeIds);
                    }
                }
            }
        } else if (!rewardUnit.isLoading() && !rewardUnit.isDestroyed()) {
            List<CampaignEx> campaignExList = null;
            if (rewardUnit.getRewardData() != null) {
                campaignExList = rewardUnit.getRewardData().getCampaigns();
            }
            showCount = 0;
            failCount = 0;
            filterCallBackState = 0;
            if (rewardUnit.getRewardData() != null && rewardUnit.getRewardData().getConfig() != null) {
                RewardUnitConfig requestConfig = rewardUnit.getRewardData().getConfig();
                showCount = requestConfig.getShowCount();
                failCount = requestConfig.getFailCount();
            }
            if (campaignExList != null && !campaignExList.isEmpty()) {
                filterCallBackState = campaignExList.get(0).getFilterCallBackState();
            }
            // Bidding units send 2 and other units send 1. Unlike the type 2 path, this path
            // leaves the unit's status unchanged.
            commandHandler.execute(rewardUnit, CommandType.LOAD_SUCCESS,
                    commandHandler.buildParams(ReflectHelper.decodeString(""), result,
                    ReflectHelper.decodeString(""), rewardUnit.isBidding() ? 2 : 1,
                    ReflectHelper.decodeString(""), showCount,
                    ReflectHelper.decodeString(""), failCount,
                    ReflectHelper.decodeString(""), filterCallBackState,
                    ReflectHelper.decodeString(""), 2));
            RewardVideoListener listener = this.listener;
            if (listener != null) {
                // This path sets loadNotified, while the type 2 path sets videoNotified, so the
                // two callbacks are tracked separately.
                rewardUnit.setLoadNotified(true);
                listener.onLoadSuccess(mbridgeIds);
            }
        }
    }
}
