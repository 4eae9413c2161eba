/*
 * Request helpers: one adds a parameter only when the params object exists and both key and value
 * are non-empty, swallowing any exception; the other passes a URL that starts with a given prefix
 * through StringUtil.transform and logs any throwable.
 */
package com.mbridge.msdk.foundation.same.net.hosts;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.TextChecker;
import com.mbridge.msdk.foundation.tools.StringUtil;

import app.strings.ReflectHelper;

public class NetUtils {
    private static final String TAG = "";

    /**
     * 有效的参数才填入 {@link RequestParams} 对象
     */
    public static void putParamIfValid(RequestParams params, String key, String value){
        try {
            // Keys or values that TextChecker treats as empty are skipped, so no blank parameter
            // is added.
            if (params != null && !TextChecker.isEmpty(key) && !TextChecker.isEmpty(value)) {
                params.putParam(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void normalizeUrl(String url) {
        try {
            // A null or empty URL returns at once, before the prefix test.
            if (TextUtils.isEmpty(url)) return;
            if (url.startsWith(ReflectHelper.decodeString(""))) {
                url = StringUtil.transform(url);
            }
            // 结果未被使用
            TextUtils.isEmpty(url);
        } catch (Throwable e) {
            SdkLog.d(TAG, e.getMessage());
        }
    }
}
