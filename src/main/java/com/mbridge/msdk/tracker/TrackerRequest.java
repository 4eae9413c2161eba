/*
 * Network request that hands response parsing to an Uploader, delivers parsed results to a
 * response listener and supplies its own headers, retry policy and parameters. The setters must
 * run before the request executes, since parsing, headers and both listeners come only from what
 * they stored. Caching is turned off for every request.
 */
package com.mbridge.msdk.tracker;

import app.text.CommonUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.tracker.network.DefaultRetryPolicy;
import com.mbridge.msdk.tracker.network.NetworkRequest;
import com.mbridge.msdk.tracker.network.NetworkResponse;
import com.mbridge.msdk.tracker.network.RawResponse;
import com.mbridge.msdk.tracker.network.RetryPolicy;

import java.util.HashMap;
import java.util.Map;

public final class TrackerRequest<T> extends NetworkRequest<T> {
    private Map<String, String> headers;
    private NetworkRequest.ErrorListener errorListener;
    private NetworkResponse.ResponseListener<T> responseListener;
    private Uploader parser;
    private DefaultRetryPolicy retryPolicy;

    public TrackerRequest(String url, int method) {
        super(method, url);
    }

    public TrackerRequest(String url, int method, int timeout) {
        super(method, url, timeout);
    }

    @Override
    public final NetworkResponse<T> parseNetworkResponse(RawResponse response) {
        // Needs setParser first; with no parser this call throws NullPointerException.
        return this.parser.parse(response);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Returns exactly what setHeaders stored, or null if it was never called.
        return this.headers;
    }

    public final void setErrorListener(NetworkRequest.ErrorListener listener) {
        this.errorListener = listener;
    }

    public final void setResponseListener(NetworkResponse.ResponseListener<T> listener) {
        this.responseListener = listener;
    }

    public final void setParser(Uploader parser) {
        this.parser = parser;

    }
    @Override
    public final void deliverResponse(T response) {
        // The listener is read once and null-checked, so a request without a response listener
        // drops the result.
        NetworkResponse.ResponseListener<T> temp = this.responseListener;
        this.responseListener = temp;
        if (temp != null) {
            temp.onResponse(response);
        }
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;

    }
    @Override
    public final RetryPolicy getRetryPolicy() {
        // Built lazily on first call with 30000 ms and 5 as its arguments, then reused for later
        // calls.
        if (TrackerUtils.isNull(this.retryPolicy)) {
            this.retryPolicy = new DefaultRetryPolicy(30000, 5);
        }

        return this.retryPolicy;
    }

    @Override
    public final ErrorListener getErrorListenerValue() {
        return this.errorListener;
    }

    @Override
    public final boolean shouldCache() {
        // Responses from this request are not kept in the network cache.
        return false;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map on each call with one entry whose key is returned by CommonUtils.putDecoded,
        // which also receives the map.
        HashMap<String, String> paramsVar = new HashMap<>();
        paramsVar.put(CommonUtils.putDecoded("", paramsVar, ReflectHelper.decodeString(""), ""), ReflectHelper.decodeString(""));
        return paramsVar;
    }
}
