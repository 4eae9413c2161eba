/*
 * Turns the network layer's JSON response listener into two bid-level callbacks, onBidSuccess and
 * onBidFailed, which subclasses implement. The constructor stores the placement and unit ids in
 * inherited fields. onError forwards transport errors. onSuccess reads a status code from the JSON
 * body and parses the bid only when that code is 200.
 */
package com.mbridge.msdk.mbbid.common.callback;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.tracker.network.Header;

public abstract class BidResponseCallback extends ResponseListener<JSONObject> {

    private static final String TAG = "";

    public abstract void onBidFailed(int code, String message);

    public abstract void onBidSuccess(BidResponsedEx ex);

    public BidResponseCallback(String placementId, String unitId) {
        this.unitId = unitId;
        this.placementId = placementId;
    }

    @Override
    public void onError(NetErrorInfo info) {
        // Logs the numeric error code, then reports the same code with a message built by
        // ErrorMessages from the error info.
        SdkLog.logError(TAG, ReflectHelper.decodeString("") + info.errorCode);
        this.onBidFailed(info.errorCode, ErrorMessages.toErrorMessage(info));
    }

    @Override
    public void onSuccess(ResponseParser<JSONObject> parser) {
        super.onSuccess(parser);
        NetResponseInfo info;
        // If the parser or its response info is null, neither bid callback is called.
        if (parser != null && (info = parser.responseInfo) != null) {
            List<Header> headers = info.headers;
            JSONObject obj = parser.result;
            // optInt gives 0 when the key is absent, so a body with no code takes the failure
            // branch with code 0.
            int code = obj.optInt(ReflectHelper.decodeString(""));
            if (200 == code) {
                // The nested object is parsed with this unit id; a null result is reported as a
                // failure with code 200 and the body's message.
                BidResponsedEx resp = BidResponsedEx.parseBidResponsedEx(obj.optJSONObject(ReflectHelper.decodeString("")), unitId);
                if (resp != null) {
                    onBidSuccess(resp);
                } else {
                    onBidFailed(code, obj.optString(ReflectHelper.decodeString("")));
                }
            } else {
                onBidFailed(code, obj.optString(ReflectHelper.decodeString("")));
            }
        }
    }
}
