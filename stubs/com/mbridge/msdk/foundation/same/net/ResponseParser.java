// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.foundation.same.net;

public class ResponseParser<T> {
    public T data;
    public com.mbridge.msdk.foundation.same.net.response.NetResponseInfo networkResponse;
    public com.mbridge.msdk.foundation.same.net.response.NetResponseInfo responseInfo;
    public T result;
    public static <R> R parse(org.json.JSONObject a0, com.mbridge.msdk.foundation.same.net.response.NetResponseInfo a1) {
        return null;
    }
    public static <R> ResponseParser<R> create(R result, com.mbridge.msdk.foundation.same.net.response.NetResponseInfo info) {
        ResponseParser<R> parser = new ResponseParser<>();
        parser.result = result;
        parser.responseInfo = info;
        return parser;
    }
}
