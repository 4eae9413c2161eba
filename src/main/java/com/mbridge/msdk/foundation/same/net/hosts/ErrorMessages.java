/*
 * Maps a network error to a message string by switching on its error code. Codes 6 and 7 append
 * the HTTP status code when the error carries a response with one, and code 13 returns the raw
 * response body as text. Any exception during mapping is printed, and the message built so far is
 * returned.
 */
package com.mbridge.msdk.foundation.same.net.hosts;

import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;

import app.strings.ReflectHelper;

/**
 * 错误处理
 */
public final class ErrorMessages {

    /**
     * 表示原始错误信息及服务器返回的原始数据
     */
    public static String toErrorMessage(NetErrorInfo error) {
        String sRet = ReflectHelper.decodeString("");
        // A null error returns the default message without entering the switch.
        if (error == null) return sRet;
        try {
            int error_code = error.errorCode;
            // Zero stands for no attached response; cases 6 and 7 test it to choose between the
            // message with the status and the one without.
            int status_code = 0;
            if (error.response != null) {
                status_code = error.response.statusCode;
            }
            switch (error_code) {
                // Code 1 keeps the default message assigned before the null check.
                case 1:
                    // 保持默认的错误信息
                    break;
                case 2:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 3:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 4:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 5:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 6:
                    if (status_code != 0) {
                        sRet = ReflectHelper.decodeString("") + status_code;
                    } else {
                        sRet = ReflectHelper.decodeString("");
                    }
                    break;
                case 7:
                    if (status_code != 0) {
                        sRet = ReflectHelper.decodeString("") + status_code;
                    } else {
                        sRet = ReflectHelper.decodeString("");
                    }
                    break;
                case 8:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 10:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 11:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 12:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 13:
                    NetResponseInfo info = error.response;
                    if (info != null) {
                        // The body bytes are decoded with the platform default charset; a missing
                        // body or a missing response falls back to a fixed message instead.
                        sRet = info.data != null ? new String(info.data) : ReflectHelper.decodeString("");
                    } else {
                        sRet = ReflectHelper.decodeString("");
                    }
                    break;
                case 15:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case -2:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 880023:
                    sRet = ReflectHelper.decodeString("");
                    break;
                case 880041:
                    sRet = ReflectHelper.decodeString("");
                    break;
                // Any code not listed here, such as 9 or 14, gets this fallback message.
                default:
                    sRet = ReflectHelper.decodeString("");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sRet;
    }

}
