/*
 * Adapts the network library's Response to NetResponse. The constructor copies every header pair,
 * in order, into the inherited list, leaving it empty when the response or its headers are null.
 * The getters read the status, body and content straight from the wrapped response.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.cache.core.HeaderUtil;
import com.bytedance.sdk.component.net.core.Headers;
import com.bytedance.sdk.component.net.core.Response;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public class WrappedResponse extends NetResponse {

    private Response response;

    public WrappedResponse(Response response, NetRequest request) {
        this.response = response;
        headers = new ArrayList<>();
        if (response != null){
            Headers rHeaders = response.headers();
            if (rHeaders != null) {
                // Headers are read by index, so repeated names are kept as separate entries.
                for (int i = 0 ;i < rHeaders.size(); i++)
                    headers.add(new HeaderUtil.Header(rHeaders.name(i), rHeaders.value(i)));
            }
        }
        this.request = request;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    @Override
    public String getStatusMessage() {
        // The text comes from the inherited table, so unlisted codes give an empty message.
        return this.getStatusText(response.code());
    }

    @Override
    public String getHeaderValue(String name, String defaultValue) {
        // Returns defaultValue when no header matches; when one does, the lookup runs twice.
        if (getHeader(name) != null)
            return getHeader(name).value;
        return defaultValue;
    }

    @Override
    public List<HeaderUtil.Header> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getBodyStream() {
        return response.body().byteStream();
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx counts as success: 206 gives true, while 304 or 404 give false.
        return response.code() >= 200 && response.code() < 300;
    }

    @Override
    public String getBodyString() {
        // Returns a fixed fallback string when there is no response or no content; otherwise
        // returns the content's toString.
        if (response == null || response.content() == null)
            return ReflectHelper.decodeString("");

        return response.content().toString();
    }
}
