/*
 * Adapts the generic response callback to string payloads: a failure is logged with its error
 * code, turned into text by ErrorMessages.toErrorMessage and passed to deliverError, while a
 * success passes the parsed data to deliverData. Subclasses supply both deliver methods.
 */
package com.mbridge.msdk.foundation.same.net.callback;

import com.mbridge.msdk.foundation.same.net.ResponseCallback;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.ReflectHelper;

/**
 * 成功时 data值是 String 类型
 */
public abstract class StringCallback extends ResponseCallback<String> {
    private static final String LOG_TAG = "";

    public abstract void deliverError(String error);
    public abstract void deliverData(String data);

    /**
     * 仅在失败的时候回调该方法，成功不会回调该数据
     *
     */
    @Override
    public void onError(NetErrorInfo error) {
        SdkLog.d(LOG_TAG, ReflectHelper.decodeString("") + error.errorCode);
        String circle = ErrorMessages.toErrorMessage(error);
        deliverError(circle);
    }

    /**
     * 成功时 data值是 String 类型
     *
     */
    @Override
    public void onSuccess(ResponseParser<String> info) {
        // A null parser is dropped silently, so neither deliver method runs for it.
        if (info != null) {
            deliverData(info.data);
        }
    }
}
