/*
 * Implements the INetWork interface the preload hub uses for HTTP, on top of two BaseEngine
 * clients: one with 10-second timeouts for GET and both POST forms, and one with 30-second read
 * and write timeouts for file downloads. Request methods run synchronously and wrap the status
 * code, message and flattened headers in a Response whose body is read only when the status is
 * exactly 200. downloadFile streams the body into the caller's buffer in 2048-byte chunks, while
 * syncDoGet enqueues a GET and ignores its result.
 */
package com.bytedance.sdk.openadsdk.gecko;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.net.INetWork;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.utils.CloseableUtils;
import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpParams;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;
import com.bytedance.sdk.component.net.http.Response2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public class GeckoNetWork implements INetWork {

    /**
     * Set once in the constructor; both clients share a 10-second connect timeout and differ only
     * in read and write timeouts.
     */
    public BaseEngine longTimeoutClient, shortTimeoutClient;

    public GeckoNetWork() {
        BaseEngine.EngineConfig shortConfig = new BaseEngine.EngineConfig();
        shortTimeoutClient = shortConfig
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        BaseEngine.EngineConfig longConfig = new BaseEngine.EngineConfig();
        longTimeoutClient = longConfig
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Null headers stay null; for a repeated header name the later value overwrites the earlier,
     * e.g. two Set-Cookie lines keep only the second.
     */
    private Map<String, String> toMap(Headers httpHeaders) {
        if (httpHeaders == null) {
            return null;
        }

        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < httpHeaders.size(); i++) {
            headers.put(httpHeaders.name(i), httpHeaders.value(i));
        }
        return headers;
    }

    @Override
    public Response doGet(String url) throws Exception {
        Request request = new Request.Builder().get().url(url).build();
        Response2 response = shortTimeoutClient.newCall(request).execute();
        // Any code other than 200, including 204 or 304, gives a null body while the code and
        // message still come through.
        return new Response(toMap(response.headers()), response.code() == 200 ? response.body()
                .string() :
                null, response.code(), response.message());
    }

    @Override
    public Response doPost(String url, String data) throws Exception {
        // The media type is parsed on every call, and data is sent unchanged as the request body.
        final MediaType JSON = MediaType.parse(StringDecoder.decodeString(""));
        RequestBody body = RequestBody.create(JSON, data);
        Request request = new Request.Builder().url(url).post(body).build();
        Response2 response = shortTimeoutClient.newCall(request).execute();
        return new Response(toMap(response.headers()), response.code() == 200 ? response.body()
                .string() :
                null, response.code(), response.message());
    }

    @Override
    public Response doPost(String url, List < Pair < String, String>>params) throws Exception {
        // A null list posts an empty form; pairs are added in list order.
        HttpParams.Builder builder = new HttpParams.Builder();
        if (params != null) {
            for (Pair<String, String> param: params) {
                builder.add(param.first, param.second);
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Response2 response = shortTimeoutClient.newCall(request).execute();
        return new Response(toMap(response.headers()), response.code() == 200 ? response.body()
                .string() :
                null, response.code(), response.message());
    }

    @Override
    public void downloadFile(String url, long expectedSize, BufferOutputStream out) throws Exception {
        // Stays 0 if execute throws, so the error message then shows 0 instead of an HTTP status.
        int code = 0;
        BufferedInputStream in = null;
        try {

            Request request = new Request.Builder().get().url(url).build();
            Response2 response = longTimeoutClient.newCall(request).execute();
            code = response.code();
            in = new BufferedInputStream(response.body().byteStream());
            byte[] data = new byte[2048];
            int readCount = 0;
            // Loops until read returns -1; only readCount bytes are written, since the last chunk
            // is usually shorter than 2048.
            while (-1 != (readCount = in.read(data, 0, 2048))) {
                out.write(data, 0, readCount);
            }
        } catch (Exception e) {
            String errorMsg = StringDecoder.decodeString("") + code + StringDecoder.decodeString("") + url + StringDecoder.decodeString("") + e.getMessage();
            // Any failure, including one from out.write, is rethrown as RuntimeException carrying
            // status, URL and cause message; finally closes the stream, which is still null if
            // execute failed.
            throw new RuntimeException(errorMsg, e);
        } finally {
            CloseableUtils.close(in);
        }
    }

    @Override
    public void syncDoGet(String url) {
        Request request = new Request.Builder().get().url(url).build();
        shortTimeoutClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response2 response) throws IOException {
            }
        });
    }
}
