/*
 * Turns the JSON response of a campaign request into either onLoadSuccess with a parsed
 * CampaignUnit or onLoadFailed with a code and message. Network errors arrive through onError.
 * onSuccess checks the server code, picks one of two parsers by unit type and treats a unit
 * without ads as a failure. Subclasses supply only the two outcome methods.
 */
package com.mbridge.msdk.video.dynview.network.listener;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.CampaignUnitParser;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.tracker.network.Header;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class CampaignLoadCallback extends ResponseListener<JSONObject> {

    private String unitId;
    /**
     * Any nonzero value makes onSuccess return without calling either outcome method.
     */
    private int pendingState;

    public abstract void onLoadSuccess(List<Header> headers, CampaignUnit unit);

    public abstract void onLoadFailed(int code, String msg);

    @Override
    public void onError(NetErrorInfo errorInfo) {
        onLoadFailed(errorInfo.errorCode, ErrorMessages.toErrorMessage(errorInfo));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onSuccess(ResponseParser<JSONObject> parseDataNetInfo) {
        super.onSuccess(parseDataNetInfo);

        // A null parser result or a null network response ends here silently, and neither outcome
        // method is called.
        if (parseDataNetInfo == null) {
            return;
        }
        NetResponseInfo netResponseInfo = parseDataNetInfo.networkResponse;

        if (netResponseInfo == null || this.pendingState != 0) {
            return;
        }
        List<Header> headers = netResponseInfo.headers;
        JSONObject response2 = parseDataNetInfo.result;
        // Only 1 counts as success. Any other code, including 0 when the field is missing, goes to
        // onLoadFailed with the response's message.
        int code = response2.optInt(ReflectHelper.decodeString(""));

        if (1 == code) {
            // The request time is recorded before parsing, so it is recorded even if the unit
            // turns out to be empty.
            calcRequestTime(System.currentTimeMillis());

            String unitType = response2.optString(ReflectHelper.decodeString(""));
            CampaignUnit unit;
            // One unit type selects the V5 parser; every other value, including a missing one,
            // uses the default parser.
            if (ReflectHelper.decodeString("").equals(unitType)) {
                unit = CampaignUnitParser.parseV5CampaignUnit(response2.optJSONObject(ReflectHelper
                        .decodeString("")), unitId);
            } else {
                unit = CampaignUnitParser.parseCampaignUnit(response2.optJSONObject(ReflectHelper
                        .decodeString("")), unitId);
            }

            // A unit with no ads fails with code 1. The unit's own message is used, and the
            // response's message is the fallback when that message is empty.
            if (unit == null || unit.getAds() == null || unit.getAds().size() <= 0) {
                String unitMsg = null;
                if (unit != null) {
                    unitMsg = unit.getMsg();
                }
                onLoadFailed(code, TextUtils.isEmpty(unitMsg) ? response2.optString(ReflectHelper
                        .decodeString("")) : unitMsg);
            } else {
                // saveRequestTime runs after onLoadSuccess and receives the number of ads, for
                // example 3 for a unit with three ads.
                onLoadSuccess(headers, unit);
                saveRequestTime(unit.getAds().size());
            }
        } else {
            onLoadFailed(code, response2.optString(ReflectHelper.decodeString("")));
        }
    }
}
