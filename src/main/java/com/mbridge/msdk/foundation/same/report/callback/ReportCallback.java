/*
 * Adapts a String response listener for reporting. A network error is logged with its code, turned
 * into a message by ErrorMessages, and passed to the subclass's handleError. A successful response
 * passes its result to handleSuccess.
 */
package com.mbridge.msdk.foundation.same.report.callback;

import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.ReflectHelper;

public abstract class ReportCallback extends ResponseListener<String> {
    private static final String TAG = "";

    public abstract void handleError(String errorMsg);

    public abstract void handleSuccess(String response);

    @Override
    public void onError(NetErrorInfo errorInfo) {
        SdkLog.log(TAG, ReflectHelper.decodeString("") + errorInfo.code);
        handleError(ErrorMessages.toErrorMessage(errorInfo));
    }

    @Override
    public void onSuccess(ResponseParser<String> response) {
        // A null parser is dropped silently, so neither handler runs.
        if (response != null) {
            handleSuccess(response.result);
        }
    }
}
