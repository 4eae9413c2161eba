/*
 * Adds two values read from NumberUtils to an outgoing request's parameters, then always hands the
 * same arguments to the base class so its own parameters are still added.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.ReflectHelper;

public class DeviceParamsRequest extends BaseRequest {
    public DeviceParamsRequest(final Context context) {
        super(context);
    }

    @Override
    public void addExtraParams(final String s, final RequestParams requestParams) {
        try {
            final int intValue = NumberUtils.getIntValue();
            final String stringValue = NumberUtils.getStringValue();
            // A null params object skips both puts; the integer is always added as a decimal
            // string, but the string value only when it is non-empty.
            if (requestParams != null) {
                requestParams.putParam(ReflectHelper.decode(""), String.valueOf(intValue));
                if (!TextUtils.isEmpty(stringValue)) {
                    requestParams.putParam(ReflectHelper.decode(""), stringValue);
                }
            }
        }
        catch (Exception ex) {
            SdkLog.d(ReflectHelper.decode(""), ex.getMessage());
        }
        finally {
            super.addExtraParams(s, requestParams);
        }
    }
}
