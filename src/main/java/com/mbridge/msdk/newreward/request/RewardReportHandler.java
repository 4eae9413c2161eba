/*
 * Reports install events for one reward offer and completes the request once its unit is ready.
 * Dynamic-view campaigns complete at once. Otherwise process reads a command executor and a
 * context from the request extras, records whether the offer status is 1, and sends an
 * INSTALL_CLICK report. It then registers a dispatcher listener whose end events complete the
 * request when the unit is ready and send INSTALL_RESULT. The fields carry state from process to
 * those later callbacks, and reportEvent stays silent unless both extras are present.
 */
package com.mbridge.msdk.newreward.request;

import strings.StringDecoder;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newreward.function.core.entity.OfferTarget;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.core.campaign.AdEventListener;
import com.mbridge.msdk.newreward.function.core.campaign.AdListener2;
import com.mbridge.msdk.newreward.function.core.campaign.RewardOffer;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.common.MBridgeError;
import com.mbridge.msdk.newreward.queue.RewardContext;

import java.io.IOException;
import java.util.Map;

/**
 * Reports the install state of a reward offer and completes the request once the offer is ready.
 */
public final class RewardReportHandler implements RequestHandler {

    /**
     * Context used when commands are executed. It is assigned only when the extras hold it,
     * otherwise it keeps an earlier value or stays null, and null stops reporting.
     */
    private RewardContext rewardUnitConfig;

    /**
     * Builds the report parameters and runs the commands. A null value stops reporting.
     */
    private CommandExecutor commandDispatcher;

    /**
     * Set to 1 when the offer status was 1 and to 2 otherwise, and 0 before any offer was
     * processed. Only the value 2 allows INSTALL_RESULT reports.
     */
    private int reportState = 0;

    @Override
    public final void process(Object object, final RequestCallback callback) throws IOException {
        OfferTarget offerTarget = (OfferTarget) object;
        // The dynamic-view check runs before the extras are read, so in that case the fields keep
        // whatever they held before.
        if (offerTarget != null && offerTarget.getCampaignEx() != null &&
                offerTarget.getCampaignEx().isDynamicView()) {
            callback.reqSuccessful(offerTarget);
            return;
        }

        // A null target gives a null offer, and the request then succeeds with a null target
        // below.
        RewardOffer rewardOffer = offerTarget != null ?
                offerTarget.getRewardOffer() : null;

        // Both lookups need a non-null target and non-null extras; otherwise the fields are left
        // unchanged.
        if (offerTarget != null && offerTarget.getRequestInfo().getExtras() != null) {
            if (offerTarget.getRequestInfo().getExtras().containsKey(StringDecoder.decodeString(""))) {
                commandDispatcher =
                        (CommandExecutor) offerTarget.getRequestInfo().getExtras().get(StringDecoder.decodeString(""));
            }
            if (offerTarget.getRequestInfo().getExtras().containsKey(StringDecoder.decodeString(""))) {
                rewardUnitConfig =
                        (RewardContext) offerTarget.getRequestInfo().getExtras().get(StringDecoder.decodeString(""));
            }
        }

        // Without an offer the request completes with no report and no listener.
        if (rewardOffer == null) {
            callback.reqSuccessful(offerTarget);
            return;
        }

        // The offer status is captured once here, and later result events use this snapshot rather
        // than the status at that later time.
        if (rewardOffer.getStatus() == 1) {
            reportState = 1;
        } else {
            reportState = 2;
        }

        // The click report is sent before the listener is registered. Its state argument 0 is not
        // read for this event type.
        reportEvent(CommandType.INSTALL_CLICK, 0, offerTarget, null);

        // Registration Listener
        rewardOffer.getDispatcher().addListener(0, new AdEventListener() {
            @Override
            public void onStart(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener) {
            }

            @Override
            public void onStartFailed(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener,
                               MBridgeError error) {
                // The request completes only when the unit is ready, while the report that follows
                // is sent in every case.
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }

                // State 3 marks a failed start, 1 a success and 2 a failure. The error is passed
                // so its message can be attached.
                sendReport(RewardReportHandler.this, CommandType.INSTALL_RESULT,
                        3, offerTarget, error);
            }

            @Override
            public void onSuccess(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener) {
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }

                sendReport(RewardReportHandler.this, CommandType.INSTALL_RESULT,
                        1, offerTarget, null);
            }

            @Override
            public void onFailed(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener,
                               MBridgeError error) {
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }

                sendReport(RewardReportHandler.this, CommandType.INSTALL_RESULT,
                        2, offerTarget, error);
            }
        });
    }

    /**
     * sendEvent
     * @param reportHandler handler that reports the event
     * @param commandType   commandType
     * @param state         state
     * @param offerTarget   offerTarget
     * @param error         error
     */
    public static void sendReport(RewardReportHandler reportHandler, CommandType commandType, int state,
                                  OfferTarget offerTarget, MBridgeError error) {
        // Delegates to the given handler, which reports with its own executor and context.
        reportHandler.reportEvent(commandType, state, offerTarget, error);
    }


    /**
     * sendEvent
     * @param commandType           commandType
     * @param state     state
     * @param offerTarget offerTarget
     * @param error error
     */
    private void reportEvent(CommandType commandType, int state, OfferTarget offerTarget, MBridgeError error) {
        // Both the executor and the context must be present; otherwise the event is discarded
        // without notice.
        if (commandDispatcher == null || rewardUnitConfig == null) {
            return;
        }

        try {
            // The parameters hold the constant 6, a constant 1, the offer id and a bidding flag, 1
            // when bidding and 0 otherwise.
            Map<String, Object> params = commandDispatcher.createParams(StringDecoder.decodeString(""), 6,
                    StringDecoder.decodeString(""), 1, StringDecoder.decodeString(""), offerTarget.getRewardOffer().getId(), StringDecoder.decodeString(""), offerTarget.isBidding() ? 1 : 0);

            switch (commandType) {
                case INSTALL_CLICK:
                    // Click events always carry reportState, that is 1 or 2 depending on the offer
                    // status.
                    params.put(StringDecoder.decodeString(""), reportState);
                    commandDispatcher.execute(rewardUnitConfig, commandType, params);
                    break;
                case INSTALL_RESULT:
                    // INSTALL_RESULT is only sent when the offer status was not 1, and is dropped
                    // otherwise.
                    if (reportState == 2) {//report install
                        params.put(StringDecoder.decodeString(""), state);

                        // The error message is added only for states 2 and 3, and only when an
                        // error object is available.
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
            // Any exception while building or executing is swallowed and never reaches the
            // callback. The stack trace is printed only when MBridgeConstans.DEBUG is set.
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

}
