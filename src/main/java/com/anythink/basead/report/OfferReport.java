/*
 * Sends a request to one prepared URL in which every match of a fixed pattern has been replaced
 * with click information. The body is always empty and the response is not parsed. When showHeader
 * is set, the full user agent is sent as a header.
 */
package com.anythink.basead.report;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.request.NetworkRequest;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

public final class OfferReport extends NetworkRequest {

    public String url;
    public boolean showHeader;

    /**
     * url must be non-null; a null clkInfo becomes empty, so matches of the pattern are simply
     * removed.
     */
    public OfferReport(String url, String clkInfo, boolean showHeader) {
        this.showHeader = showHeader;
        if (clkInfo == null) {
            clkInfo = "";
        }
        // replaceAll treats the pattern as a regular expression and clkInfo as a replacement
        // string, in which $ and backslash have special meaning.
        this.url = url.replaceAll(ReflectHelper.decode(""), clkInfo);
    }

    /**
     * Returns null when showHeader is false, and an empty map when the user agent is empty.
     */
    @Override
    public final Map<String, String> getHeaders() {
        if (showHeader) {
            Map<String, String> headers = new HashMap<>();
            String cart = DeviceInfo.getUserAgentFull();
            if (!TextUtils.isEmpty(cart)) {
                headers.put(ReflectHelper.decode(""), cart);
            }
            return headers;
        }
        return null;
    }

    @Override
    public final byte[] getRequestBody() {
        return new byte[0];
    }

    @Override
    public final String buildRequestBody() {
        return "";
    }

    @Override
    public final Object parseResponse(Object responseBody) {
        return null;
    }

    @Override
    public final void onFailure(AdError errorData) {

    }

    @Override
    public final void onError(AdError errorData) {

    }

    @Override
    public final boolean isAcceptedCode(int statusCode) {
        return false;
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final String getRequestUrl() {
        return url;
    }

    @Override
    public final int getRequestMethod() {
        return 2;
    }
}
