/*
 * Reports install events for one reward campaign and completes the request once its unit is ready.
 * process takes a command executor and a context from the request extras, records whether the
 * campaign status is 1, and sends an INSTALL_CLICK report at once. It then registers a dispatcher
 * listener whose end events complete the request and send INSTALL_RESULT with a result state.
 * Every report goes through reportEvent, which does nothing unless both extras were found. The
 * fields are set in process and read later by the listener callbacks.
 */
package com.mbridge.msdk.newreward.request;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newreward.function.core.entity.OfferTarget;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.core.campaign.AdEventListener;
import com.mbridge.msdk.newreward.function.core.campaign.AdListener2;
import com.mbridge.msdk.newreward.function.core.campaign.RewardCampaign;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.common.MBridgeError;
import com.mbridge.msdk.newreward.queue.RewardContext;

import java.io.IOException;
import java.util.Map;

import strings.StringDecoder;

/**
 * Reports the install state of a reward campaign and completes the request once it is ready.
 */
public final class RewardPlayHandler implements RequestHandler {


    /**
     * Context passed to every executed command. It is only assigned when the extras hold it, so it
     * keeps an earlier value or stays null, and null turns reporting off.
     */
    private RewardContext rewardUnitConfig;

    /**
     * Builds the report parameters and runs the commands. Reporting is skipped while it is null.
     */
    private CommandExecutor commandDispatcher;

    /**
     * Set to 1 when the campaign status was 1 at process time and to 2 otherwise. It stays 0 until
     * process reaches a non-null campaign, and only the value 2 lets INSTALL_RESULT be sent.
     */
    private int reportState = 0;

    @Override
    public final void process(Object object, final RequestCallback callback) throws IOException {
        OfferTarget target = (OfferTarget) object;
        RewardCampaign rewardCampaign = target.getRewardCampaign();
        // When the extras are null both lookups are skipped and the fields keep their previous
        // values.
        if (target.getRequestInfo().getExtras() != null) {
            if (target.getRequestInfo().getExtras().containsKey(StringDecoder.decodeString(""))) {
                commandDispatcher =
                        (CommandExecutor) target.getRequestInfo().getExtras().get(StringDecoder.decodeString(""));
            }

            if (target.getRequestInfo().getExtras().containsKey(StringDecoder.decodeString(""))) {
                rewardUnitConfig =
                        (RewardContext) target.getRequestInfo().getExtras().get(StringDecoder.decodeString(""));
            }
        }
        // A missing campaign completes the request with no report and no listener.
        if (rewardCampaign == null) {
            callback.reqSuccessful(target);
            return;
        }
        if (rewardCampaign.getStatus() == 1) {
            reportState = 1;
        } else {
            reportState = 2;
        }

        // The click report goes out before the listener is registered and carries reportState. The
        // state argument 0 is not read for this event type.
        reportEvent(CommandType.INSTALL_CLICK, 0, target, null);

        // Register listener and report the install result
        rewardCampaign.getDispatcher().addListener(0, new AdEventListener() {
            @Override
            public void onStart(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener) {
            }

            @Override
            public void onStartFailed(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener,
                               MBridgeError error) {
                // The request completes only if the unit reports ready, but the result report
                // below is sent either way.
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }
                // Result states are 3 for a failed start, 1 for success and 2 for failure. The
                // event's error is passed on so its message can be attached.
                sendReport(RewardPlayHandler.this, CommandType.INSTALL_RESULT,
                        3, offerTarget, error);
            }

            @Override
            public void onSuccess(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener) {
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }

                sendReport(RewardPlayHandler.this, CommandType.INSTALL_RESULT,
                        1, offerTarget, null);
            }

            @Override
            public void onFailed(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener,
                               MBridgeError error) {
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }
                sendReport(RewardPlayHandler.this, CommandType.INSTALL_RESULT,
                        2, offerTarget, error);
            }
        });
    }


    /**
     * sendEvent
     * @param recommendHandler handler that reports the event
     * @param commandType           commandType
     * @param state     state
     * @param offerTarget OfferTarget
     * @param error     error
     */
    public static void sendReport(RewardPlayHandler recommendHandler, CommandType commandType, int state,
                                  OfferTarget offerTarget, MBridgeError error) {
        // Forwards to the given handler's reportEvent, so the listener reports through that
        // instance's executor and context.
        recommendHandler.reportEvent(commandType, state, offerTarget, error);

    }

    /**
     * sendEvent
     * @param commandType           commandType
     * @param state     state
     * @param offerTarget OfferTarget
     * @param error     error
     */
    private void reportEvent(CommandType commandType, int state,
                             OfferTarget offerTarget, MBridgeError error) {
        // commandDispatcher
        if (commandDispatcher == null || rewardUnitConfig == null) {
            // Without both the executor and the context there is nowhere to send the report, so
            // the event is dropped without notice.
            return;
        }
        try {
            // The parameters hold the constant 7, the campaign id and a bidding flag, 1 when
            // bidding and 0 otherwise, for both event types.
            Map<String, Object> params =
                    commandDispatcher.createParams(StringDecoder.decodeString(""), 7,
                            StringDecoder.decodeString(""), offerTarget.getRewardCampaign().getId(),
                            StringDecoder.decodeString(""), offerTarget.isBidding() ? 1 : 0);

            switch (commandType) {
                case INSTALL_CLICK:
                    // Click events carry reportState, so the receiver sees 1 or 2 depending on the
                    // campaign status.
                    params.put(StringDecoder.decodeString(""), reportState);
                    commandDispatcher.execute(rewardUnitConfig, commandType, params);
                    break;
                case INSTALL_RESULT:
                    // Results are only reported for campaigns whose status was not 1. When the
                    // status was 1 the INSTALL_RESULT event is dropped.
                    if (reportState == 2) {//reportinstallationtime
                        params.put(StringDecoder.decodeString(""), state);

                        // Install失败Report failed reason
                        if (state != 1) {
                            if (error != null) {
                                params.put(StringDecoder.decodeString(""), error.getErrorMessage());
                            }
                        }
                        commandDispatcher.execute(rewardUnitConfig, commandType, params);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions from building or executing are swallowed here and never reach the request
            // callback. The stack trace is printed only when MBridgeConstans.DEBUG is set.
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
