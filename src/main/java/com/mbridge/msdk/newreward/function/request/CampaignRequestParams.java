/*
 * Builds the parameter map for a request about one campaign. The map starts from the common
 * parameters and adds the app id, an MD5 of the app id plus the sign secret, request and creative
 * ids, a config id with a fallback, an ad-type value, request extension data, and several values
 * read from query parameters of the campaign's end card URL. Some of those URL values are also
 * packed into a JSON string. Either the end card URL or fallback template values are then added,
 * and the ParamsFiller helpers finish the map. setCampaign must be called before buildParams.
 */
package com.mbridge.msdk.newreward.function.request;

import app.strings.StringDecoder;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.StringUtil;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class CampaignRequestParams extends BaseRequestParams {
    private CampaignEx campaign;
    /**
     * These fallbacks are decoded once per instance and used when the config id or the end card
     * value comes out empty.
     */
    private final String fallbackValue = StringDecoder.decodeString("");
    private final String fallbackUrl = StringDecoder.decodeString("");
    private final String fallbackTemplate = StringDecoder.decodeString("");
    private final String fallbackExtra = StringDecoder.decodeString("");

    public final void setCampaign(CampaignEx data) {
        this.campaign = data;
    }

    public final Map<String, String> buildParams() {
        // Returns null when setCampaign was never called or was given null.
        if (campaign == null) return null;

        Map<String, String> base = getCommonParams();
        RequestParams params = new RequestParams(base);

        // Any exception in this block is caught below, and the entries added before it are still
        // returned. For example, a null end card URL makes contains throw, and the later entries
        // are skipped.
        try {
            String appId = SdkController.getInstance().getAppId();

            String unitId = campaign.getCampaignUnitId();
            String creativeId = campaign.getId();
            String reqId = campaign.getRequestIdNotice();
            campaign.getRequestId();

            // The end card value is the first non-empty result of two query-parameter lookups on
            // the same URL.
            String endcardRaw = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));
            String safeEndcard = TextUtils.isEmpty(endcardRaw)
                    ? StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""))
                    : endcardRaw;

            String macroE = "";
            // The config lookup has its own try, so a failure leaves macroE empty and the fallback
            // below applies; loadConfig is called twice.
            try {
                if (!TextUtils.isEmpty(appId) && ConfigManager.getInstance().loadConfig(appId) != null) {
                    macroE = ConfigManager.getInstance().loadConfig(appId).getConfigId();
                }
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(macroE)) macroE = fallbackValue;

            String macroD = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));
            String macroI = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));
            String macroBS = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));

            String endcardTemplateId;
            // When the URL contains the decoded marker, the template id comes from a query
            // parameter; otherwise the campaign's numeric id is turned into text, e.g. 404 becomes
            // "404".
            if (campaign.getendcard_url().contains(StringDecoder.decodeString(""))) {
                endcardTemplateId = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));
            } else {
                endcardTemplateId = campaign.getEcTemplateId() + "";
            }

            String macroS = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));
            String macroBST = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));
            String macroBSB = StringUtil.getQueryParameter(campaign.getendcard_url(), StringDecoder.decodeString(""));

            params.putParam(StringDecoder.decodeString(""), appId);
            // The MD5 is taken over the app id directly followed by the sign secret.
            params.putParam(StringDecoder.decodeString(""), SameMD5.getMD5(appId + SdkController.getInstance().getSignSecret()));
            params.putParam(StringDecoder.decodeString(""), TextUtils.isEmpty(reqId) ? "" : reqId);
            // Arrays.toString on a one-element array wraps the id in brackets, so creative id
            // "123" is sent as "[123]".
            params.putParam(StringDecoder.decodeString(""), Arrays.toString(new String[]{creativeId}));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), TextUtils.isEmpty(macroE) ? fallbackValue : macroE);
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), "");

            int adType = campaign.getAdType();
            // Ad type 287 and ad type 94 each map to a decoded value; every other ad type sends an
            // empty string.
            String hbType = adType == 287 ? StringDecoder.decodeString("")
                    : (adType == 94 ? StringDecoder.decodeString("") : "");
            params.putParam(StringDecoder.decodeString(""), hbType);

            params.putParam(StringDecoder.decodeString(""), campaign.getReq_ext_data());

            // An empty template id is replaced by a decoded default, so this key is always
            // written.
            if (!TextUtils.isEmpty(endcardTemplateId)) {
                params.putParam(StringDecoder.decodeString(""), endcardTemplateId);
            } else {
                params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            }

            if (TextUtils.isEmpty(safeEndcard)) {
                params.putParam(StringDecoder.decodeString(""), unitId);
            } else {
                params.putParam(StringDecoder.decodeString(""), unitId);
            }

            params.putParam(StringDecoder.decodeString(""), macroI);
            params.putParam(StringDecoder.decodeString(""), macroD);

            // Errors from put are caught here, so the object built so far is still serialized;
            // org.json drops a key whose value is null, so a null reqId leaves its key out.
            JSONObject macroObj = new JSONObject();
            try {
                macroObj.put(StringDecoder.decodeString(""), creativeId);
                macroObj.put(StringDecoder.decodeString(""), reqId);
                macroObj.put(StringDecoder.decodeString(""), macroBS);
                macroObj.put(StringDecoder.decodeString(""), endcardTemplateId);
                macroObj.put(StringDecoder.decodeString(""), macroS);
                macroObj.put(StringDecoder.decodeString(""), macroBST);
                macroObj.put(StringDecoder.decodeString(""), macroBSB);
                macroObj.put(StringDecoder.decodeString(""), 1);
                macroObj.put(StringDecoder.decodeString(""), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.putParam(StringDecoder.decodeString(""), macroObj.toString());
            params.putParam(StringDecoder.decodeString(""), creativeId);

            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));

            String finalUrl;
            // When an end card value exists it becomes the URL sent; otherwise a fallback
            // template, an MD5 of a decoded string and the fallback URL are sent.
            if (!TextUtils.isEmpty(safeEndcard)) {
                finalUrl = safeEndcard;
            } else {
                params.putParam(StringDecoder.decodeString(""), fallbackTemplate);
                params.putParam(StringDecoder.decodeString(""), SameMD5.getMD5(StringDecoder.decodeString("")));
                finalUrl = fallbackUrl;
            }
            params.putParam(StringDecoder.decodeString(""), finalUrl);

            // The ParamsFiller helpers run last and inside the same try, so if one throws, the
            // helpers after it are skipped but the campaign entries stay.
            ParamsFiller.addAllParams(params, SdkController.getInstance().getContext());
            ParamsFiller.addDefaultParams(params);
            ParamsFiller.addConfigParam(params);
            ParamsFiller.addSessionCount(params);
            ParamsFiller.addPermissionParams(params);

        } catch (Exception e) {
            // The stack trace is printed only when DEBUG is set; otherwise the failure goes
            // unreported and the partial map is returned.
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return params.getParams();
    }
}
