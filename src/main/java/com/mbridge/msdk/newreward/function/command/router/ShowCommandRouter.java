/*
 * Routes ad-show commands. dispatchCallback starts a show, or hands show results and offers to
 * receivers that report through a RequestCallback. execute runs status, event, offer, tracking,
 * notification, tagged and query commands synchronously and returns a new CommandResult.
 * dispatchByName picks a receiver class by a decoded name and creates a new instance on each call.
 * The other paths get their receivers from the ReceiverFactory singleton. Failures in the query
 * and tagged paths are logged and leave the result unset.
 */
package com.mbridge.msdk.newreward.function.command.router;

import app.logging.LogUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.newreward.function.command.CommandData;
import com.mbridge.msdk.newreward.function.command.CommandResult;
import com.mbridge.msdk.newreward.function.command.CommandRouter;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.ReceiverRegistry;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ReportReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.ReceiverFactory;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.MoreOfferPreSendTrackingReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.QueryShowReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.ShowOfferReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.ShowResultReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.ShowStatusReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.tagreceiver.DoReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.tagreceiver.NewShowReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.tagreceiver.OMSDKReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.tagreceiver.PlayFrequenceReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.tagreceiver.SharePreReceiver;
import com.mbridge.msdk.newreward.function.request.RequestParamsFactory;

import java.util.Map;

import app.strings.StringDecoder;

public final class ShowCommandRouter extends CommandRouter {
    /**
     * Tag used when failures in the tagged-command and query paths are logged.
     */
    private final String logTag = StringDecoder.decodeString("");
    private ReceiverRegistry receivers;

    public ShowCommandRouter() {
        this.receivers = new ReceiverRegistry();
    }

    @Override
    public final void dispatchCallback(CommandData commandData, RequestCallback requestCallback) {
        RewardContext rewardContext;

        switch (commandData.getType()) {

            case SHOW:
                // SHOW needs a map payload holding the context, the campaign and an index under
                // decoded keys. With any other payload the callback fails with error 990001, and
                // nothing happens when the callback is null.
                if (commandData.getData() instanceof Map) {
                    Map p = (Map) commandData.getData();
                    rewardContext = (RewardContext) p.get(StringDecoder.decodeString(""));
                    CampaignEx campaignEx = (CampaignEx) p.get(StringDecoder.decodeString(""));
                    // Unboxing throws if the index is missing from the map.
                    int index = (Integer) p.get(StringDecoder.decodeString(""));
                    rewardContext.getShowController().show(index,
                            rewardContext, campaignEx,
                            RequestParamsFactory.getInstance().create(commandData.getData(), commandData.getType()),
                            requestCallback);
                } else {
                    if (requestCallback != null) {
                        requestCallback.reqFailed(ErrorMessages.createWithText(990001,
                                ErrorMessages.getMessage(990001)));
                    }
                }
                break;
            case SHOW_RESULT:
                ShowResultReceiver showResultReceiver = (ShowResultReceiver) ReceiverFactory.getInstance().getConcreteReceiver(
                        commandData.getType());
                // If no receiver is found, the command is dropped and the callback is never
                // called; the SHOW_OFFER case below works the same way.
                if (showResultReceiver != null) {
                    showResultReceiver.handle(commandData, requestCallback);
                }
                break;
            case SHOW_OFFER:
                ShowOfferReceiver showOfferReceiver = (ShowOfferReceiver) ReceiverFactory.getInstance().getConcreteReceiver(
                        commandData.getType());
                if (showOfferReceiver != null) {
                    showOfferReceiver.handle(commandData, requestCallback);
                }
                break;
        }
    }

    /**
     * The caller picks the generic return type, but the object is always a plain CommandResult, so
     * asking for a subclass fails with ClassCastException at the call site.
     */
    @Override
    public final <T extends CommandResult> T execute(CommandData commandData) {
        QueryShowReceiver queryShowReceiver;
        ShowStatusReceiver showStatusReceiver;
        CommandResult commandResult = new CommandResult();
        switch (commandData.getType()) {
            case SHOW_STATUS:
            case SHOW_STATUS_UPDATE:
            case SHOW_STATUS_FINISH:
                // Three status types share this branch, but the factory is asked for the exact
                // type, so each type can resolve to its own ShowStatusReceiver.
                showStatusReceiver = (ShowStatusReceiver) ReceiverFactory.getInstance().getCommandReceiver(
                        commandData.getType());
                if (showStatusReceiver != null) {
                    try {
                        commandResult.setResult(showStatusReceiver.query(commandData.getData()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case SHOW_EVENT:
                // The event, offer, track and notify cases return nothing, so their result stays
                // empty. SHOW_OFFER here uses receive, while the callback path uses handle with a
                // callback.
                ReceiverFactory.getInstance().getReceiver(CommandType.SHOW_EVENT).receive(commandData.getData());
                break;
            case SHOW_OFFER:
                ReceiverFactory.getInstance().getReceiver(CommandType.SHOW_OFFER).receive(commandData.getData());
                break;
            case SHOW_TRACK:
                ReceiverFactory.getInstance().getReceiver(CommandType.SHOW_TRACK).receive(commandData.getData());
                break;
            case SHOW_NOTIFY:
                ReceiverFactory.getInstance().getReceiver(CommandType.SHOW_NOTIFY).receive(commandData.getData());
                break;
            // The map value under a decoded key is the tag that selects a keyed receiver. A
            // non-map or empty payload, or a tag that is not a string, is ignored, and anything
            // thrown, even by the receiver, is only logged.
            case TAGGED_COMMAND:
                try {
                    if (commandData.getData() instanceof Map) {
                        Map map = (Map) commandData.getData();
                        if (map != null && !map.isEmpty()) {
                            Object obj = map.get(StringDecoder.decodeString(""));
                            if (obj instanceof String) {
                                ReceiverFactory.getInstance().getKeyedReceiver(
                                        CommandType.TAGGED_COMMAND, (String) obj).receive(commandData.getData());
                            }
                        }
                    }
                } catch (Throwable e) {
                    SdkLog.error(this.logTag, e.getMessage());
                }
                break;
            case SHOW_QUERY:
            case SHOW_QUERY_EXTRA:
                queryShowReceiver = (QueryShowReceiver) ReceiverFactory.getInstance().getCommandReceiver(commandData.getType());
                if (queryShowReceiver != null) {
                    try {
                        commandResult.setResult(queryShowReceiver.query(commandData.getData()));
                    } catch (Exception e) {
                        SdkLog.error(this.logTag, e.getMessage());
                    }
                }
                break;
        }
        return (T) commandResult;
    }

    @Override
    public final void dispatchByName(CommandData commandData, String name) {
        super.dispatchByName(commandData, name);
        if (name == null) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        CommandReceiver commandReceiver;

        // Names are compared in order, and the first match wins.
        if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new SharePreReceiver();
        } else if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new NewShowReceiver();
        } else if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new PlayFrequenceReceiver();
        } else if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new DoReceiver();
        } else if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new OMSDKReceiver();
        } else if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new MoreOfferPreSendTrackingReceiver();
        } else if (StringDecoder.decodeString("").equals(name)) {
            commandReceiver = new ReportReceiver();
        } else {
            throw new IllegalArgumentException(LogUtils.appendThree("", new StringBuilder(), name));
        }
        commandReceiver.receive(commandData.getData());
    }
}
