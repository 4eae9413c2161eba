/*
 * Turns a network callback into one of two abstract outcomes that subclasses implement,
 * onRequestSucceeded with a JSON object or onRequestFailed with a message. onSuccess rejects a
 * null parser, lets the base callback see the parser first, and treats HTTP 204 as success with an
 * empty object. Any other parsed response goes to handleResponse, which decides from a status
 * field in the body. Transport errors arrive through onError, which logs the error message and
 * fails with text built by ErrorMessages.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.ResponseCallback;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.tools.SdkLog;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class JsonResponseHandler extends ResponseCallback<JSONObject>
{
    private static final String TAG = "";
    
    /**
     * A null body fails. A body with no status field succeeds with the whole object. A status of 1
     * or 200 succeeds with a nested object only. Any other status fails with the body's own
     * message text.
     */
    private void handleResponse(final ResponseParser<JSONObject> responseParser) {
        final JSONObject result = responseParser.result;
        if (result == null) {
            this.onRequestFailed(ReflectHelper.decode(""));
            return;
        }
        // -9999 means the response carries no status field
        final int optInt = result.optInt(ReflectHelper.decode(""), -9999);
        if (optInt == -9999) {
            this.onRequestSucceeded(responseParser.result);
            return;
        }
        // For example, a status of 500 with an empty message string fails with the fallback text,
        // not with an empty string.
        if (optInt != 1 && optInt != 200) {
            final String optString = responseParser.result.optString(ReflectHelper.decode(""));
            String s;
            if (TextUtils.isEmpty(optString)) {
                s = ReflectHelper.decode("");
            }
            else {
                s = optString;
            }
            this.onRequestFailed(s);
            return;
        }
        // optJSONObject yields null when the key is missing or is not an object, so subclasses can
        // receive null here on a success status.
        this.onRequestSucceeded(responseParser.result.optJSONObject(ReflectHelper.decode("")));
    }
    
    public abstract void onRequestFailed(final String p0);
    
    public abstract void onRequestSucceeded(final JSONObject p0);
    
    @Override
    public void onError(final NetErrorInfo netErrorInfo) {
        final StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decode(""));
        sb.append(netErrorInfo.message);
        SdkLog.e(TAG, sb.toString());
        this.onRequestFailed(ErrorMessages.toErrorMessage(netErrorInfo));
    }
    
    @Override
    public void onSuccess(final ResponseParser<JSONObject> responseParser) {
        if (responseParser == null) {
            this.onRequestFailed(ReflectHelper.decode(""));
            return;
        }
        // The base callback runs before any dispatch, and on every path except a null parser.
        super.onSuccess(responseParser);
        final NetResponseInfo responseInfo = responseParser.responseInfo;
        // Without response info no HTTP status can be checked, so the body alone decides the
        // outcome.
        if (responseInfo == null) {
            this.handleResponse(responseParser);
            return;
        }
        // 204 No Content is treated as an empty successful result
        if (responseInfo.statusCode == 204) {
            this.onRequestSucceeded(new JSONObject());
            return;
        }
        this.handleResponse(responseParser);
    }
}
