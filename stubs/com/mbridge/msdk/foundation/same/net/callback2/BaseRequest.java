// Stand-in for the ad SDK's request sender (not in this source): no server, so a banner, splash or bid request ends in its handler's failure callback (no fill); other members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.callback2;

public class BaseRequest {
    public static final int NO_FILL = 880003;
    public android.content.Context mContext;
    public BaseRequest(android.content.Context a0) {
        mContext = a0;
    }
    public BaseRequest() {
    }
    public void addExtraParams(java.lang.String a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1) {
    }
    public void get(int a0, java.lang.String a1, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a2, com.mbridge.msdk.foundation.same.net.ResponseListener<org.json.JSONObject> a3, java.lang.String a4, long a5) {
        a3.onError(new com.mbridge.msdk.foundation.same.net.error.NetErrorInfo(NO_FILL, null, null));
    }
    public void choiceV3OrV5BySetting(int a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1, com.mbridge.msdk.mbbanner.common.response.BannerLoadHandler a2, java.lang.String a3, long a4) {
        a2.onError(new com.mbridge.msdk.foundation.same.net.error.NetErrorInfo(NO_FILL, null, null));
    }
    public void choiceV3OrV5BySetting(int a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1, com.mbridge.msdk.splash.request.SplashRequestCallback a2, java.lang.String a3, java.lang.Object a4) {
        a2.onFailed(NO_FILL, com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages.toErrorMessage(new com.mbridge.msdk.foundation.same.net.error.NetErrorInfo(NO_FILL, null, null)));
    }
    public <T> T get(int a0, java.lang.String a1, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a2, com.mbridge.msdk.foundation.same.net.callback.StringCallback a3, java.lang.String a4, long a5) {
        return null;
    }
    public <T> T get(int a0, java.lang.String a1, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a2, com.mbridge.msdk.foundation.same.net.callback2.JsonResponseHandler a3, java.lang.String a4, int a5) {
        return null;
    }
    public void get(int a0, java.lang.String a1, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a2, com.mbridge.msdk.foundation.same.net.callback2.JsonResponseHandler a3, java.lang.String a4, long a5) {
    }
}
