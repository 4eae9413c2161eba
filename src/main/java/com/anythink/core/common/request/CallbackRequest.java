/*
 * Sends a request to a URL given by the caller, with an empty body and no headers, and can tie it
 * to an AdExtraInfo that is reported through BiddingNotices. Requests made with create ignore both
 * outcomes. Requests made with createWithCallback set callbackMode to TYPE_CALLBACK; for these, a
 * parsed response, or a failure with the one matching error code, fills in the session id and
 * reports the callback.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.common.cache2.AdExtraInfo;

import java.util.Map;

import app.strings.ReflectHelper;

public final class CallbackRequest extends NetworkRequest {

    public static final int TYPE_CALLBACK = 1;
    /**
     * 0 means no callback handling; only the two-argument constructor sets it to TYPE_CALLBACK.
     */
    public int callbackMode = 0;

    public String payload;
    private AdExtraInfo callback;

    private CallbackRequest(String url) {
        this.payload = url;
    }

    private CallbackRequest(String url, AdExtraInfo callback) {
        this(url);
        this.callbackMode = TYPE_CALLBACK;
        this.callback = callback;
    }

    public static CallbackRequest create(String url) {
        return new CallbackRequest(url);
    }

    public static CallbackRequest createWithCallback(String url, AdExtraInfo callback) {
        return new CallbackRequest(url, callback);
    }

    @Override
    public final int getRequestMethod() {
        return 2;
    }

    @Override
    public final Object parseResponse(Object obj) {
        // Both checks are needed because createWithCallback accepts a null callback. Null is
        // returned in every case.
        if (TYPE_CALLBACK == callbackMode && callback != null) {
            callback.setSessionId(ReflectHelper.decodeString(""));
            BiddingNotices.reportBid(callback);
        }
        return null;
    }

    @Override
    public final void onError(AdError error) {

    }

    @Override
    public final void onFailure(AdError error) {
        // Only failures whose code equals the one expected string are reported. The platform code
        // and message then replace the session id and extra data before the callback is reported.
        if (TYPE_CALLBACK == callbackMode && ReflectHelper.decodeString("").equals(error.getCode())) {
            if (callback != null) {
                callback.setSessionId(error.getPlatformCode());
                callback.setExtraData(error.getPlatformMSG());
                BiddingNotices.reportBid(callback);
            }
        }
    }

    @Override
    public final boolean isAcceptedCode(int code) {
        return false;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final byte[] getRequestBody() {
        // Returns an empty array, matching the empty string from buildRequestBody.
        return new byte[0];
    }

    @Override
    public final String buildRequestBody() {
        return "";
    }

    @Override
    public final String getRequestUrl() {
        return payload;
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }
}
