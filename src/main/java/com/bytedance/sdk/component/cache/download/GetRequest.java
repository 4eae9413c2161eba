/*
 * Builds and runs HTTP GET calls through the engine inherited from BaseRequest, and returns the
 * result as an HttpResponse, either directly or through a ResultCallback. Unless rawUrl is set,
 * the url is split up with Uri. Its path and query parameters are merged with those added through
 * addQueryParam, each key and value is URL-encoded, and MethodHandler.MethodResult rebuilds the
 * final address. Both execute methods then attach headers, the cache config and the request id
 * tag, and run the call. They copy the response headers into a plain map and read the body as
 * text.
 */
package com.bytedance.sdk.component.cache.download;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.ResultCallback;
import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.CacheConfig;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.MethodHandler;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response2;
import com.bytedance.sdk.component.net.http.ResponseBody;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.strings.ReflectHelper;

public class GetRequest extends BaseRequest {

    /**
     * Cache settings with caching switched on; every new request starts with these, while
     * DEFAULT_CONFIG is built without calling useCache.
     */
    public static final CacheConfig CACHE_CONFIG = new CacheConfig.Builder().useCache().build();
    public static final CacheConfig DEFAULT_CONFIG = new CacheConfig.Builder().build();
    private CacheConfig requestConfig = CACHE_CONFIG;
    /**
     * When true, the url goes to the builder unchanged, skipping parsing, re-encoding and the
     * parameters held in queryParams.
     */
    private boolean rawUrl = false;
    /**
     * Holds parameters from addQueryParam; execute also writes the url's own parameters into this
     * map, so a url parameter replaces an added one of the same name, and entries stay here after
     * the call.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public GetRequest(BaseEngine client) {
        super(client);
    }

    /**
     * Runs the call on the calling thread; returns null when the engine gives no response or when
     * anything throws, including while building the URL or reading the body.
     */
    @Override
    public HttpResponse execute() {
        try {
            Request.Builder builder = new Request.Builder();

            if (rawUrl) {
                builder.url(url);
            } else {
                MethodHandler.MethodResult methordResult = new MethodHandler.MethodResult();
                Uri uri = Uri.parse(url);
                methordResult.scheme(uri.getScheme());
                methordResult.host(uri.getHost());

                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    // When the encoded path starts with the decoded prefix, its first character is
                    // dropped before the path goes to MethodResult.
                    if (path.startsWith(ReflectHelper.decodeString(""))) {
                        path = path.substring(1);
                    }

                    methordResult.path(path);
                }

                Set<String> queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.size() > 0) {
                    for (String key : queryParameterNames) {
                        queryParams.put(key, uri.getQueryParameter(key));
                    }
                }

                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();

                    // Entries with a null or empty key are skipped; a null value is encoded as an
                    // empty string.
                    if (!TextUtils.isEmpty(k)) {
                        String k_encode = URLEncoder.encode(k, ReflectHelper.decodeString(""));
                        String v_encode = URLEncoder.encode(v == null ? "" : v, ReflectHelper.decodeString(""));
                        methordResult.addQueryParam(k_encode, v_encode);
                    }
                }

                builder.url(methordResult.build());
            }

            applyHeaders(builder);
            builder.cacheConfig(requestConfig);
            builder.tag((Object) getRequestId());

            Request request = builder.get().build();

            Response2 response = BaseRequest.newCall(request).execute();

            if (response != null) {
                HashMap<String, String> headersplit = new HashMap<>();
                Headers headers = response.headers();

                if (headers != null) {
                    // Header names become map keys, so when a name repeats, only its last value
                    // survives.
                    for (int i = 0; i < headers.size(); i++) {
                        String key = headers.name(i);
                        String value = headers.value(i);
                        headersplit.put(key, value);
                    }
                }

                ResponseBody responseBody = response.body();
                // A missing body becomes an empty string rather than null.
                String bodystr = (responseBody != null ? responseBody.string() : "");
                HttpResponse finalResponse = new HttpResponse(response.isSuccessful(), response.code(),
                        response.message(), headersplit, bodystr, response.startTime(), response.endTime());
                return finalResponse;
            }

        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Builds the URL the same way as the blocking version, but queues the call and reports to the
     * callback; this version also applies userAgent and timeout when they are set.
     */
    @Override
    public void execute(final ResultCallback callback) {

        try {
            Request.Builder builder = new Request.Builder();

            if (rawUrl) {
                builder.url(url);
            } else {
                MethodHandler.MethodResult methordResult = new MethodHandler.MethodResult();
                Uri uri = Uri.parse(url);
                methordResult.scheme(uri.getScheme());
                methordResult.host(uri.getHost());

                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith(ReflectHelper.decodeString(""))) {
                        path = path.substring(1);
                    }

                    methordResult.path(path);
                }

                Set<String> queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.size() > 0) {
                    for (String key : queryParameterNames) {
                        queryParams.put(key, uri.getQueryParameter(key));
                    }
                }

                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();

                    if (!TextUtils.isEmpty(k)) {
                        String k_encode = URLEncoder.encode(k, ReflectHelper.decodeString(""));
                        String v_encode = URLEncoder.encode(v == null ? "" : v, ReflectHelper.decodeString(""));
                        methordResult.addQueryParam(k_encode, v_encode);
                    }
                }

                builder.url(methordResult.build());
            }

            applyHeaders(builder);
            builder.cacheConfig(requestConfig);
            builder.tag((Object) getRequestId());

            if (!TextUtils.isEmpty(userAgent)) {
                builder.userAgent(userAgent);
            }

            // A timeout of zero or less leaves the builder's timeout untouched.
            if (timeout > 0) {
                builder.timeout(timeout);
            }

            Request request = builder.get().build();

            BaseRequest.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response2 response) throws IOException {
                    // With no callback the response is ignored, and a null response produces no
                    // callback at all.
                    if (callback != null) {
                        HashMap<String, String> headersplit = new HashMap<>();

                        if (response != null) {
                            Headers headers = response.headers();
                            if (headers != null) {
                                for (int i = 0; i < headers.size(); i++) {
                                    String key = headers.name(i);
                                    String value = headers.value(i);
                                    headersplit.put(key, value);
                                }
                            }

                            ResponseBody responseBody = response.body();
                            String bodystr = (responseBody == null ? "" : responseBody.string());
                            HttpResponse finalResponse = new HttpResponse(response.isSuccessful(), response.code(),
                                    response.message(), headersplit, bodystr, response.startTime(), response.endTime());
                            callback.onResponse(GetRequest.this, finalResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(GetRequest.this, e);
                    }
                }
            });
        } catch (Throwable e) {
            // Any throwable while building or queuing the request reaches the callback as an
            // IOException carrying only the original message.
            if (callback != null) {
                callback.onFailure(GetRequest.this, new IOException(e.getMessage()));
            }
        }
    }

    /**
     * Null keys are ignored; a null value is kept and later sent as an empty string, and nothing
     * added here is used when rawUrl is true.
     */
    public void addQueryParam(String k, String v) {
        if (k == null) {
            return;
        }
        queryParams.put(k, v);
    }

    public void setRawUrl(boolean rawUrl) {
        this.rawUrl = rawUrl;
    }

}
