/*
 * Performs a synchronous GET for a NetRequest through the network engine and wraps the result in a
 * WrappedResponse. Headers with empty names are skipped, and null values are sent as empty
 * strings. It returns null when no engine is set or when building or executing the call throws
 * anything, so callers must check for null rather than rely on the declared IOException.
 */
package com.bykv.vk.openvk.component.video.net.response;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.net.core.BaseEngine;
import com.bytedance.sdk.component.net.core.Request;

import java.io.IOException;
import java.util.Map;

import app.strings.ReflectHelper;

public class DefaultFetcher implements Fetcher {

    /**
     * Captured once at construction from VideoConfig, and kept for the life of the instance.
     */
    private BaseEngine client = null;

    public DefaultFetcher() {
        client = VideoConfig.getEngine();
    }

    @Override
    public NetResponse execute(NetRequest request) throws IOException {

        BaseEngine client = this.client;
        if (client != null) {

            //将传入的原生http请求参数表达组装
            Request.Builder builder = new Request.Builder();
            try {
                Map<String, String> headers = request.headers;
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        final String key = entry.getKey();
                        if (TextUtils.isEmpty(key))
                            continue;

                        String value = entry.getValue();
                        if (value == null)
                            value = "";
                        builder.addHeader(key, value);
                    }
                }

                // Only the request's url and headers are used; the call is always a GET at
                // priority 6.
                Request rQuest = builder.url(request.url)
                        .get().tag(ReflectHelper.decodeString(""))
                        .priority(6).build();

                Response rResponse = client.newCall(rQuest).execute();
                ReflectHelper.decodeString("");
                rResponse.code();
                // Any status code is wrapped, including errors; isSuccessful separates out 2xx
                // responses.
                return new WrappedResponse(rResponse, request);
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

}
