/*
 * Adds two values from NumberUtils to a request's parameters, then always runs the base class's
 * own extra-parameter step from the finally block, even when reading the values threw.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

public class AdditionalParamsHandler extends BaseRequest {
    public AdditionalParamsHandler(Context context) {
        super(context);
    }

    @Override
    public void addExtraParams(String str, RequestParams requestParams) {
        try {
            int number = NumberUtils.getNumber();
            String numberString = NumberUtils.getNumberString();
            if (requestParams != null) {
                requestParams.putParam(ReflectHelper.decodeString(""), String.valueOf(number));
                // The integer is put whenever params are non-null, but the string only when it is
                // non-empty.
                if (!TextUtils.isEmpty(numberString)) {
                    requestParams.putParam(ReflectHelper.decodeString(""), numberString);
                }
            }
        } catch (Exception e) {
            // A failure is only logged as a warning, and the request goes on without these values.
            SdkLog.w(ReflectHelper.decodeString(""), e.getMessage());
        } finally {
            super.addExtraParams(str, requestParams);
        }
    }
}
