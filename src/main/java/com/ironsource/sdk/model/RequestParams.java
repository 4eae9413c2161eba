/*
 * Holds one ad request's session id and key, its extra parameters, its callback and mutable load,
 * ready and status fields. When built from an AdRequest2, the request's flags and result info are
 * flattened into the string map that becomes extraParams. buildParams later merges the session
 * fields with that map into a fresh map for each call.
 */
package com.ironsource.sdk.model;

import app.text.CommonUtils;

import com.ironsource.sdk.AdRequest2;
import com.ironsource.sdk.callbacks.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * Data structure describing Ad Request properties and initial state.
 */
public final class RequestParams {
    public String sessionId;
    public String sessionKey;
    public Map<String, String> extraParams;
    public RequestCallback callback;
    public AdRequest2 source;

    public int loadState;
    public boolean ready;
    public int status;

    public RequestParams(AdRequest2 request) {
        this(request.sessionId, request.sessionKey, buildMap(request), request.callback);
        // Assigned after delegating because the other constructor resets source to null.
        this.source = request;
    }

    public RequestParams(String sessionId,
                         String sessionKey,
                         Map<String, String> extraParams,
                         RequestCallback callback) {
        // -1 is the starting status before any value is assigned.
        this.status = -1;
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.extraParams = extraParams;
        this.callback = callback;
        loadState = 0;
        ready = false;
        source = null;
    }

    /**
     * Only this setter is synchronized; the other fields are read and written without a lock.
     */
    synchronized public void setLoadState(int state) {
        loadState = state;
    }

    /**
     * Load the request parameters into a HashMap structure.
     */
    private static Map<String, String> buildMap(AdRequest2 r) {
        Map<String, String> contextParams = new HashMap<>();
        contextParams.put(StringDecoder.decodeString(""), r.sessionId);
        contextParams.put(StringDecoder.decodeString(""), r.sessionKey);
        // parse the boolean params to string
        contextParams.put(StringDecoder.decodeString(""), Boolean.toString(r.firstFlag));
        contextParams.put(StringDecoder.decodeString(""), Boolean.toString(r.secondFlag));
        contextParams.put(StringDecoder.decodeString(""), Boolean.toString(r.thirdFlag));
        // The key returned by CommonUtils.putDecoded is the one used for the primary result value
        // on the next line.
        String key = CommonUtils.putDecoded("", contextParams, StringDecoder.decodeString(""), "");
        // When resultInfo is null, each of these three entries gets a fallback value instead of a
        // field from it.
        contextParams.put(key, r.resultInfo != null ? Integer.toString(r.resultInfo.primary) : StringDecoder.decodeString(""));
        contextParams.put(StringDecoder.decodeString(""), r.resultInfo != null ? Integer.toString(r.resultInfo.secondary) : StringDecoder.decodeString(""));
        contextParams.put(StringDecoder.decodeString(""), r.resultInfo != null ? r.resultInfo.text : "");
        contextParams.put(StringDecoder.decodeString(""), Boolean.toString(r.isFlagSet()));
        // Copied last, so the request's own extra entries overwrite any entry above that has the
        // same key.
        if (r.extraParams != null) {
            contextParams.putAll(r.extraParams);
        }
        return contextParams;
    }

    /**
     * extraParams are put after the session entries, so a colliding key in extraParams replaces
     * them.
     */
    public final Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decodeString(""), this.sessionId);
        params.put(StringDecoder.decodeString(""), this.sessionKey);
        if (this.extraParams != null) {
            params.putAll(this.extraParams);
        }
        return params;
    }

}
