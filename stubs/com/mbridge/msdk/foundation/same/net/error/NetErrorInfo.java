// Stand-in for the ad SDK's network error info (class not in the sources): code, response and message.
package com.mbridge.msdk.foundation.same.net.error;

import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;

public class NetErrorInfo {
    public int code;
    public int errorCode;
    public String message;
    public NetResponseInfo response;

    public NetErrorInfo() {
    }

    public NetErrorInfo(int errorCode, NetResponseInfo response, String message) {
        this.code = errorCode;
        this.errorCode = errorCode;
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
