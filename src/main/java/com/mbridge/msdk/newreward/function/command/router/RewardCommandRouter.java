/*
 * Routes reward-ad commands by their CommandType. dispatchCallback starts loads and callback
 * commands, and their outcome is reported through a RequestCallback; execute runs commands
 * synchronously and returns a CommandResult. Most cases take a RewardContext and a
 * RewardUnitConfig out of the command's map payload and call that context's load controller,
 * setting loader or video loader. The other cases hand the payload to receivers that come from
 * ReceiverFactory or are created on the spot. The extras map lives as long as the router and is
 * passed by reference into every params command, so the receivers of those commands share one map
 * across calls.
 */
package com.mbridge.msdk.newreward.function.command.router;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.newreward.function.command.CommandData;
import com.mbridge.msdk.newreward.function.command.CommandResult;
import com.mbridge.msdk.newreward.function.command.CommandRouter;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.CallbackReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.CloseReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.FetchReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ParamsReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.QueryReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.PriceReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.UpdateReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.ReceiverFactory;
import com.mbridge.msdk.newreward.function.common.MBridgeError;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.load.LoadController;
import com.mbridge.msdk.newreward.function.reward.RewardVideoLoader;
import com.mbridge.msdk.newreward.function.request.RequestParamsFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

public final class RewardCommandRouter extends CommandRouter {
    
    /**
     * Handed to ParamsReceiver on every PARAMS_* command and never replaced, so anything a
     * receiver puts into it stays visible to later params commands on this router.
     */
    private Map<String, Object> extras = new HashMap<>();

    /**
     * Starts the work and leaves all reporting to requestCallback. Types without a case here are
     * ignored silently.
     */
    @Override
    public final void dispatchCallback(CommandData commandData, RequestCallback requestCallback) {
        RewardContext rewardContext = null;
        // Only the LOAD case uses the payload as a RewardContext; the other cases read it as a
        // map.
        if (commandData.getData() instanceof RewardContext) {
            rewardContext = (RewardContext) commandData.getData();
        }
        CallbackReceiver callbackReceiver;

        switch (commandData.getType()) {
            case LOAD:
                // Without a context, LOAD builds a new RewardVideoLoader on each call, so no
                // loader state is kept between such loads; with a context, that context's own
                // loader is reused.
                if (rewardContext == null) {
                    new RewardVideoLoader().load(
                            RequestParamsFactory.getInstance().create(commandData, commandData.getType()),
                            requestCallback);
                } else {
                    rewardContext.getVideoLoader().load(
                            RequestParamsFactory.getInstance().create(commandData, commandData.getType()),
                            requestCallback);
                }
                break;
            case LOAD_CAMPAIGN:
                // The context is the value stored under a decoded key in the payload map, and the
                // whole map, not the context, is given to RequestParamsFactory.
                RewardContext rwCtx = (RewardContext) ((Map) commandData.getData()).get(StringDecoder.decodeString(""));
                rwCtx.getLoadController().load(rwCtx,
                        RequestParamsFactory.getInstance().create(commandData.getData(), commandData.getType()),
                        requestCallback);
                break;
            case LOAD_UNIT_SETTING:
                Map p = (Map) commandData.getData();
                RewardContext rwCtx1 = (RewardContext) p.get(StringDecoder.decodeString(""));
                RewardUnitConfig cfg = (RewardUnitConfig) p.get(StringDecoder.decodeString(""));
                // Every payload entry, including the context and the config themselves, is copied
                // into the config's extras before loading, so the setting loader sees the
                // command's parameters through the config alone.
                cfg.getExtras().putAll(p);
                rwCtx1.getSettingLoader().load(cfg, requestCallback);
                break;
            case REQUEST_CALLBACK:
                ReceiverFactory.getInstance().getConcreteReceiver(
                        CommandType.REQUEST_CALLBACK).handle(commandData, requestCallback);
                break;
            case DATA_CALLBACK:
                commandData.getData();
                ReceiverFactory.getInstance().getConcreteReceiver(
                        CommandType.DATA_CALLBACK).handle(commandData, requestCallback);
                break;
            case ROUTED_CALLBACK:
                callbackReceiver = (CallbackReceiver) ReceiverFactory.getInstance().getConcreteReceiver(
                        CommandType.ROUTED_CALLBACK);
                // The routed-callback receiver is given this router before handle runs, so it can
                // send follow-up commands back through the same router; setRouter has to come
                // first.
                callbackReceiver.setRouter(this);
                callbackReceiver.handle(commandData, requestCallback);
                break;
            case RESULT_CALLBACK:
                ReceiverFactory.getInstance().getConcreteReceiver(
                        CommandType.RESULT_CALLBACK).handle(commandData, requestCallback);
                break;
            case EVENT_CALLBACK:
                ReceiverFactory.getInstance().getConcreteReceiver(
                        CommandType.EVENT_CALLBACK).handle(commandData, requestCallback);
                break;
        }
    }

    /**
     * Runs the command synchronously and returns a new CommandResult. CLOSE, RELEASE and UPDATE
     * set nothing on it, and the PARAMS_* cases put it into the payload so that the ParamsReceiver
     * can fill it in.
     */
    @Override
    public final CommandResult execute(CommandData commandData) {

        RewardContext rewardContext;
        RewardUnitConfig unitConfig;
        Map data;
        CommandResult commandResult = new CommandResult();
        switch (commandData.getType()) {
            case CLOSE:
                new CloseReceiver().process(commandData);
                break;
            case PARAMS_SEND:
                // The three params cases differ only in the decoded name they pass, which
                // ParamsReceiver gets under its own key next to the shared extras and the result.
                sendWithParams(commandData, commandResult, StringDecoder.decodeString(""));
                break;
            case PARAMS_FORWARD:
                sendWithParams(commandData, commandResult, StringDecoder.decodeString(""));
                break;
            case PARAMS_RELAY:
                sendWithParams(commandData, commandResult, StringDecoder.decodeString(""));
                break;
            case RELEASE:
                data = ((Map) commandData.getData());
                rewardContext = (RewardContext) data.get(StringDecoder.decodeString(""));
                unitConfig = (RewardUnitConfig) data.get(StringDecoder.decodeString(""));
                // The context and the unit config come from the payload map, and release is called
                // on that context's load controller for that config.
                rewardContext.getLoadController().release(unitConfig);
                break;
            case UPDATE:
                ((UpdateReceiver) ReceiverFactory.getInstance().getCommandReceiver(CommandType.UPDATE))
                        .receive(commandData.getData());
                break;
            case CHECK_CAMPAIGN:
                data = (Map) commandData.getData();
                rewardContext = (RewardContext) data.get(StringDecoder.decodeString(""));
                unitConfig = (RewardUnitConfig) data.get(StringDecoder.decodeString(""));
                // checkCampaign reports failure by throwing MBridgeError, which is turned into
                // success=false plus the error, so callers read the outcome from the result
                // instead of catching.
                try {
                    rewardContext.getLoadController().checkCampaign(unitConfig, false);
                    commandResult.setSuccess(true);
                } catch (MBridgeError e) {
                    commandResult.setSuccess(false);
                    commandResult.setError(e);
                }
                break;
            case IS_READY:
                // IS_READY expects the payload to be the RewardContext itself, not a map.
                commandResult.setResult(((RewardContext) commandData.getData()).getLoadController().isReady());
                break;
            case FETCH:
                commandResult.setResult(((FetchReceiver) ReceiverFactory.getInstance()
                        .getCommandReceiver(CommandType.FETCH)).query(commandData.getData()));
                break;
            case CHECK_CAMPAIGN_FOR_SHOW:
                data = (Map) commandData.getData();
                rewardContext = (RewardContext) data.get(StringDecoder.decodeString(""));
                unitConfig = (RewardUnitConfig) data.get(StringDecoder.decodeString(""));
                try {
                    // The true flag is the only difference from CHECK_CAMPAIGN, which passes
                    // false.
                    rewardContext.getLoadController().checkCampaign(unitConfig, true);
                    commandResult.setSuccess(true);
                } catch (MBridgeError e) {
                    commandResult.setSuccess(false);
                    commandResult.setError(e);
                }
                break;
            case QUERY:
                QueryReceiver queryReceiver = (QueryReceiver) ReceiverFactory.getInstance().getCommandReceiver(CommandType.QUERY);
                // If there is no receiver, or the query throws, the result stays unset; the
                // exception is only printed.
                if (queryReceiver != null) {
                    try {
                        commandResult.setResult(queryReceiver.query(commandData.getData()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REPLACE_PRICE:
                // Copies the encrypted price of one context's first campaign into the impression
                // URLs of another context's campaigns. Both contexts are read from the payload map
                // under decoded keys.
                if ((PriceReceiver) ReceiverFactory.getInstance().getCommandReceiver(CommandType.REPLACE_PRICE) != null) {
                    try {
                        Map result = null;
                        Map map = commandData.getData() instanceof Map ? (Map) commandData.getData() : null;
                        if (map != null) {
                            RewardContext rewardContext2 = (RewardContext) map.get(StringDecoder.decodeString(""));
                            LoadController priceSource = ((RewardContext) map.get(StringDecoder.decodeString("")))
                                    .getLoadController();
                            if (priceSource != null) {
                                List<CampaignEx> sourceCampaigns = priceSource.getCampaigns();
                                // Only the first campaign's price is used. A null or empty
                                // campaign list, an empty price, or a target with no campaigns
                                // ends the case with a null result.
                                if (sourceCampaigns != null && sourceCampaigns.size() != 0) {
                                    String encryptPrice = sourceCampaigns.get(0).getEncryptPrice();
                                    if (!TextUtils.isEmpty(encryptPrice)) {
                                        LoadController loadController = rewardContext2.getLoadController();
                                        if (!(loadController == null || loadController.getCampaigns() == null
                                                || loadController.getCampaigns().size() == 0)) {
                                            List<CampaignEx> campaignExes = rewardContext2.getLoadController().getCampaigns();
                                            // Holds two replacements: one whose value is a decoded
                                            // prefix followed by the price, and one with a fixed
                                            // decoded value.
                                            Map<String, String> hashMap = new HashMap<>();

                                            hashMap.put(StringDecoder.decodeString(""),
                                                    StringDecoder.decodeString("") + encryptPrice);
                                            hashMap.put(StringDecoder.decodeString(""),
                                                    StringDecoder.decodeString(""));
                                            // Every pair is applied to each campaign's impression
                                            // URL and impression-only URL. replaceAll treats each
                                            // key as a regular expression and each value as a
                                            // replacement in which $ and backslash are special.
                                            for (CampaignEx campaignEx : campaignExes) {
                                                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                                                    String str = (String) entry.getKey();
                                                    String str2 = (String) entry.getValue();
                                                    if (campaignEx != null) {
                                                        campaignEx.setImpressionURL(
                                                                campaignEx.getImpressionURL().replaceAll(str, str2));
                                                        campaignEx.setOnlyImpressionURL(
                                                                campaignEx.getOnlyImpressionURL().replaceAll(str, str2));
                                                    }
                                                }
                                            }
                                            // On success the result is the payload map itself; the
                                            // updated URLs are read through the campaigns.
                                            result = map;
                                        }
                                    }
                                }
                            }
                        }
                        // If any step throws, for example on a null URL, the exception is printed
                        // and this call is never reached.
                        commandResult.setResult(result);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
        }
        return commandResult;
    }

    /*
     * 将共享参数、结果对象和名称放入命令数据后交给 ParamsReceiver
     */
    private void sendWithParams(CommandData commandData, CommandResult commandResult, String className) {
        // A null command is ignored, and the result object is left as it is.
        if (commandData == null) {

            return;
        }
        ParamsReceiver paramsReceiver = new ParamsReceiver();
        Map hashMap = (Map) commandData.getData();
        // A null payload is replaced by a new map. A non-null payload is changed in place, so the
        // caller's map also gets the three added entries.
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        hashMap.put(StringDecoder.decodeString(""), this.extras);
        hashMap.put(StringDecoder.decodeString(""), commandResult);
        hashMap.put(StringDecoder.decodeString(""), className);
        paramsReceiver.receive(hashMap);
    }
}
