/*
 * Lazily created singleton that turns a command type and an input object into a configured
 * parameter builder. The input must fit the type: a CommandData for query params, and a Map for
 * reward or campaign params. Other types return null. The query builder gets its ad type and extra
 * value from the CommandData's map. The reward builder is filled from a RewardContext, an offset
 * fetched through a CommandExecutor, a signature, the session id and optional custom entries. The
 * campaign builder only receives its CampaignEx, so callers still call its build method.
 */
package com.mbridge.msdk.newreward.function.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.newreward.function.command.CommandData;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.common.MBridgeGlobalCommon;
import com.mbridge.msdk.newreward.function.common.MBridgeOffsetManager;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.platform.SdkTypeFlags;

import java.util.Map;

import app.strings.StringDecoder;

public class RequestParamsFactory {
    /**
     * volatile lets the double-checked lock publish a fully constructed instance to other threads.
     */
    private static volatile RequestParamsFactory instance;

    private RequestParamsFactory() {}

    public static RequestParamsFactory getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (RequestParamsFactory.class) {
                if (instance == null) {
                    instance = new RequestParamsFactory();
                }
            }
        }
        return instance;
    }

    public final <T extends BaseRequestParams> BaseRequestParams create(Object input, CommandType cmdType) {

        BaseRequestParams result = null;

        switch (cmdType) {
            case BUILD_QUERY_PARAMS: {
                RewardQueryBuilder builder = new RewardQueryBuilder();
                result = builder;

                // The input is cast without a check, so an input that is not a CommandData throws
                // ClassCastException; non-Map data leaves the builder on its defaults.
                CommandData data = (CommandData) input;
                if (data.getData() instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) data.getData();
                    // A missing ad type entry unboxes null and throws NullPointerException.
                    builder.setAdType(((Integer) map.get(StringDecoder.decodeString(""))).intValue());
                    builder.setExtraValue((String) map.get(StringDecoder.decodeString("")));
                }
                break;
            }

            case BUILD_REWARD_PARAMS: {
                Map<?, ?> params = (Map<?, ?>) input;

                // The context must be in the map; a null context throws at the setOffset calls
                // below.
                RewardContext ctx = (RewardContext) params.get(StringDecoder.decodeString(""));

                // The offset manager comes from running GET_OFFSET_MANAGER on the executor found
                // in the map; if it returns null, the offset is set to 0.
                MBridgeOffsetManager offset = (MBridgeOffsetManager)
                        ((CommandExecutor) params.get(StringDecoder.decodeString("")))
                                .execute(null, CommandType.GET_OFFSET_MANAGER);

                if (offset == null) {
                    ctx.setOffset(0);
                } else {
                    ctx.setOffset(offset.getOffset());
                }

                // The fourth argument is true only when the context holds a non-empty token.
                RewardRequestParams req = new RewardRequestParams(
                        ctx.getAdType(),
                        ctx.getRequestType(),
                        ctx.getUnitId(),
                        !TextUtils.isEmpty(ctx.getToken()),
                        ctx.getToken()
                );

                // Values from the context are added first; the signature, optional and extra
                // values added below come after them.
                req.addSignature(ctx.getSignature());
                req.putStringParam(ctx.getStringParam());
                req.putGuardedParam(ctx.getGuardedParam());
                req.putOptionalParam(ctx.getOptionalParam());
                req.setTemplateType(ctx.getTemplateType());

                if (SdkTypeFlags.isTypeTwo()) {
                    ctx.getUnitId();
                    SdkController.getInstance().getContext();
                    String key = "";
                    if (TextUtils.isEmpty(key)) key = "";

                    req.putGuardedParam(key);
                }

                // The signature is computed from the app context and unit id; a null or empty
                // result is added as an empty string.
                String sign = NumberUtils.buildSignature(SdkController.getInstance().getContext(), ctx.getUnitId());
                req.addSignature(TextUtils.isEmpty(sign) ? "" : sign);

                req.putOptionalParam("");
                req.addExtraParam(
                        TextUtils.isEmpty(MBridgeGlobalCommon.SESSION_ID)
                                ? ""
                                : MBridgeGlobalCommon.SESSION_ID
                );

                Object custom = params.get(StringDecoder.decodeString(""));
                // Custom entries are merged only when that map value is a Map; any other value is
                // ignored.
                if (custom instanceof Map) {
                    req.putAllParams((Map<String, String>) custom);
                }

                result = req;
                break;
            }

            case BUILD_CAMPAIGN_PARAMS: {
                CampaignRequestParams builder = new CampaignRequestParams();
                result = builder;

                // Non-Map input leaves the campaign unset, so the builder's buildParams later
                // returns null.
                if (input instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) input;
                    CampaignEx camp = (CampaignEx) map.get(StringDecoder.decodeString(""));
                    builder.setCampaign(camp);
                }
                break;
            }

            default:
                break;
        }

        return result;
    }
}
