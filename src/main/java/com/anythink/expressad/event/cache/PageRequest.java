/*
 * Builds request parameters from the query of a campaign's URL, sends one HTTP request through
 * HttpRequestImpl, and reports the JSON reply to a CallbackListener. load builds the parameter map
 * once, sends it, and hands a RequestCallback holding this instance to the sender. The callback's
 * onResponse and onFailure call the static helpers at the bottom, which clear loading and then
 * call the listener. The instance keeps state across calls in loading, hasResult, cancelled,
 * requestState and lastResponse, and canRequest reads that state together with the campaign's
 * offer type and URL hashes to decide whether a load may start.
 */
package com.anythink.expressad.event.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.event.callback.BaseCallback;
import com.anythink.expressad.event.http.HttpRequestImpl;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.request.ByteBodyHandler;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.net.request.error.RequestError;
import com.anythink.expressad.foundation.request.send.RequestParams;
import com.anythink.expressad.foundation.request.send.RequestSender;
import com.anythink.expressad.foundation.request.status.Settings2;
import com.anythink.expressad.foundation.util.UrlUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;
import text.StringConcat;

/**
 * State flags persist between load calls; reset clears only some of them, so an instance carries
 * its cancelled and requestState values for its whole life.
 */
public final class PageRequest implements Serializable {

    // Server code after which later loads are refused.
    private static final int SPECIAL_CODE = 0xafc1;
    /**
     * Passed to URLEncoder.encode; if the charset is unsupported, encoding throws and the value
     * being encoded stays as it was.
     */
    private static final String CHARSET = ReflectHelper.decodeString("");
    /**
     * Values of the two ENCODED_PARAM keys are URL-encoded once before joining and again with the
     * joined string, so they reach the server encoded twice.
     */
    private static final String ENCODED_PARAM_1 = ReflectHelper.decodeString("");
    private static final String ENCODED_PARAM_2 = ReflectHelper.decodeString("");
    /**
     * Key left out of the joined query in buildParams, and also the key whose value matchesUrlHash
     * compares.
     */
    private static final String SKIP_PARAM = ReflectHelper.decodeString("");
    private static final String DEFAULT_VALUE = ReflectHelper.decodeString("");
    /**
     * Hash that the campaign URL's SKIP_PARAM value must equal before the campaign counts as a
     * special type.
     */
    private static final String PLATFORM_TAG = ReflectHelper.decodeString("");
    /**
     * Modes accepted by isTypeMatched; any other value makes it return false.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FORCED = 1;

    private static String DEFAULT_TAG = ReflectHelper.decodeString("");

    private final Campaign2 campaign;
    private final String unitId;
    private final String sessionId;
    /**
     * Built on the first load and reused afterwards, so later changes to the campaign URL are not
     * picked up.
     */
    private Map<String, String> params;

    /**
     * Set only when the server replies with SPECIAL_CODE; nothing here clears it, reset included.
     */
    private boolean cancelled = false;

    /**
     * True from the start of load until RequestCallback receives a response or failure; canRequest
     * refuses while it is set.
     */
    private volatile boolean loading = false;

    /**
     * Set when a reply carries a non-empty success payload; reset clears it.
     */
    private volatile boolean hasResult = false;

    private volatile CallbackListener callback;

    /**
     * -1 until load sends a request, then 0; nothing here sets it back, so canRequest returns
     * false after the first send.
     */
    private int requestState = -1;

    /**
     * Assembled in buildParams and only passed to the listener with error reports; stays null if
     * buildParams returned before reaching that step.
     */
    private String requestUrl;

    /**
     * Caches only a true result; while false, the URL hash and offer type are checked again on
     * every call.
     */
    private boolean cachedSpecialType = false;

    private boolean flag = false;

    private String lastResponse = "";

    public PageRequest(Campaign2 campaign, String unitId, String sessionId) {
        this.campaign = campaign;
        this.unitId = unitId;
        this.sessionId = sessionId;
    }

    /**
     * Reads each query parameter of the campaign URL, joins the kept ones into one string, and
     * stores fixed keys plus the encoded joined string in the map. Any exception from parsing
     * leaves the map with whatever was put before it; a null campaign yields an empty map.
     */
    private Map<String, String> buildParams(Campaign2 campaign) {
        Map<String, String> params = new HashMap<>();
        if (campaign == null) {
            return params;
        }
        try {
            Uri uri = Uri.parse(campaign.getUrl());
            if (uri != null && uri.getQueryParameterNames() != null) {
                StringBuilder builder = new StringBuilder();
                int size = 0;
                for (String key : uri.getQueryParameterNames()) {
                    // Empty keys and SKIP_PARAM are skipped, so they never appear in the joined
                    // query.
                    if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, SKIP_PARAM)) {
                        String value;
                        try {
                            // A failing lookup falls back to an empty string so one bad parameter
                            // does not drop the whole query.
                            value = uri.getQueryParameter(key);
                        } catch (Exception e) {
                            value = "";
                        }
                        if (TextUtils.equals(key, ENCODED_PARAM_2) || TextUtils.equals(key, ENCODED_PARAM_1)) {
                            try {
                                // For an ASCII-compatible charset, a value containing '=' becomes
                                // %3D here and %253D after the joined string is encoded below.
                                value = URLEncoder.encode(value, CHARSET);
                            } catch (Exception e) {
                                if (ExpressConstants.enableFeature) {
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                }
                            }
                        }
                        builder.append(key).append(ReflectHelper.decodeString("")).append(value);
                        if (size < uri.getQueryParameterNames().size()) {
                            builder.append(ReflectHelper.decodeString(""));
                        }
                        size++;
                    }
                }
                String queryParameter;
                try {
                    // Each of the three fixed keys is read on its own with an empty-string
                    // fallback, so a missing parameter is sent as an empty value rather than left
                    // out.
                    queryParameter = uri.getQueryParameter(ReflectHelper.decodeString(""));
                    if (queryParameter == null) {
                        queryParameter = "";
                    }
                } catch (Exception e) {
                    queryParameter = "";
                    if (ExpressConstants.enableFeature) {
                    }
                }
                params.put(ReflectHelper.decodeString(""), queryParameter);
                String queryParameter1;
                try {
                    queryParameter1 = uri.getQueryParameter(ReflectHelper.decodeString(""));
                    if (queryParameter1 == null) {
                        queryParameter1 = "";
                    }
                } catch (Exception e) {
                    queryParameter1 = "";
                    if (ExpressConstants.enableFeature) {
                    }
                }
                params.put(ReflectHelper.decodeString(""), queryParameter1);
                String queryParameter2;
                try {
                    queryParameter2 = uri.getQueryParameter(ReflectHelper.decodeString(""));
                    if (queryParameter2 == null) {
                        queryParameter2 = "";
                    }
                } catch (Exception e) {
                    queryParameter2 = "";
                    if (ExpressConstants.enableFeature) {
                    }
                }
                params.put(ReflectHelper.decodeString(""), queryParameter2);
                String encodedQuery = "";
                try {
                    // The whole joined key/value string is encoded once more so it travels as a
                    // single parameter value.
                    String encoded = URLEncoder.encode(builder.toString(), CHARSET);
                    if (encoded != null) {
                        encodedQuery = encoded;
                    }
                } catch (UnsupportedEncodingException e) {
                    if (ExpressConstants.enableFeature) {
                    }
                }
                params.put(ReflectHelper.decodeString(""), encodedQuery);
                params.put(ReflectHelper.decodeString(""), DEFAULT_VALUE);
                if (ExpressConstants.enableFeature) {
                }
                // The same three values and the encoded query are also joined into a query string
                // that is appended to the configured base to form requestUrl.
                String query = ReflectHelper.decodeString("") + queryParameter + ReflectHelper.decodeString("") + queryParameter1 + ReflectHelper.decodeString("") + encodedQuery + ReflectHelper.decodeString("") + queryParameter2 + ReflectHelper.decodeString("");
                requestUrl = Settings2.getInstance().config;
                requestUrl = requestUrl + ReflectHelper.decodeString("") + query;
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
            }
        }
        return params;
    }

    /**
     * Sends the request for this campaign and reports the outcome to the listener.
     *
     * @param callback listener.
     */
    public final void load(CallbackListener callback) {
        // Returns with no listener call at all when there is no campaign or unit id.
        if (campaign == null || TextUtils.isEmpty(unitId)) {
            return;
        }
        if (ExpressConstants.enableFeature) {
        }
        // loading is set and onLoadStart is fired before the parameters are built, so the listener
        // hears of the start even if a later step returns early.
        loading = true;
        this.callback = callback;
        if (this.callback != null) {
            try {
                this.callback.onLoadStart();
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {

                }
            }
        }
        RequestSender sender = new HttpRequestImpl(SdkCore.getInstance().getAppContext());
        if (params == null) {
            params = buildParams(campaign);
        }
        if (params == null) {
            return;
        }
        // After a SPECIAL_CODE reply, no request is sent; the listener gets that code through
        // onServerError instead.
        if (cancelled) {
            notifyResult(SPECIAL_CODE, ReflectHelper.decodeString(""));
            return;
        }
        // Marks the request as sent; from here canRequest will return false for this instance.
        requestState = 0;
        ByteBodyHandler handler = new ByteBodyHandler('\0');
        // Sends method 1 to the configured address with the parameter map; RequestCallback keeps a
        // reference to this instance so the reply can update its flags.
        sender.sendRequest(1, Settings2.getInstance().config, new RequestParams(params), handler,
                new RequestCallback(this));
    }

    private void setCallback(CallbackListener callback) {
        this.callback = callback;
    }

    private void setLoading(boolean status) {
        loading = status;
    }

    private boolean isLoading() {
        return loading;
    }

    private void clearLoading() {
        loading = false;
    }

    /**
     * Compares the SKIP_PARAM value in the campaign URL with the given hash; a missing campaign,
     * an empty URL or any exception gives false.
     */
    private boolean matchesUrlHash(String hash) {
        boolean result;
        try {
            if (campaign == null) {
                return false;
            }
            final String url = campaign.getUrl();
            if (TextUtils.isEmpty(url)) {
                result = false;
            } else {
                final String queryParam = UrlUtils.getQueryParam(url, SKIP_PARAM);
                result = TextUtils.equals(queryParam, hash);
            }
        } catch (Exception e) {
            result = false;
            if (ExpressConstants.enableFeature) {
            }
        }
        return result;
    }

    /**
     * Same check as matchesUrlHash but against a query parameter of the campaign template's URL; a
     * missing template or empty template URL gives false.
     */
    private boolean matchesTemplateHash(String hash) {
        boolean res;
        try {
            if (campaign == null) {
                return false;
            }
            final Campaign2.CampaignTemplate template = campaign.getTemplate();
            if (template == null || TextUtils.isEmpty(template.getTemplateUrl())) {
                res = false;
            } else {
                final String queryParam = UrlUtils.getQueryParam(template.getTemplateUrl(), ReflectHelper.decodeString(""));
                res = TextUtils.equals(queryParam, hash);
            }
        } catch (Exception ignored) {
            res = false;
            if (ExpressConstants.enableFeature) {
            }
        }
        return res;
    }

    private boolean hasResult() {
        return hasResult;
    }

    private boolean isCancelled() {
        return cancelled;
    }

    /**
     * Only offer types 8 and 9 qualify.
     */
    private boolean isSpecialType() {
        if (campaign == null) {
            return false;
        }
        final int offerType = campaign.getOfferType();
        return offerType == 8 || offerType == 9;
    }

    /**
     * A load is allowed only when none is running, the campaign is a special type with a matching
     * URL hash, the template hash matches, and no request has been sent yet.
     */
    public final boolean canRequest() {
        if (loading) {
            return false;
        }
        if (!cachedSpecialType) {
            cachedSpecialType = matchesUrlHash(PLATFORM_TAG) && isSpecialType();
        }
        if (!cachedSpecialType || !matchesTemplateHash(ReflectHelper.decodeString(""))) {
            return false;
        }
        return requestState == -1;
    }

    private String getRequestUrl() {
        return requestUrl;
    }

    private void onFinish() {
        if (callback == null) {
            return;
        }
        try {
            callback.onLoadStart();
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {

            }
        }
    }

    /**
     * Joins the configured base address with the given path.
     */
    private static String buildUrl(String path) {
        return StringConcat.join(new StringBuilder(), Settings2.getInstance().config, "", path);
    }

    /**
     * Stores and forwards the payload only when a listener is set; without one, lastResponse is
     * left unchanged.
     */
    private void setLastResponse(String result) {
        if (callback == null) {
            return;
        }
        if (ExpressConstants.enableFeature) {
        }
        try {
            lastResponse = result;
            callback.onLoadSuccess(result);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
            }
        }
    }

    private String getLastResponse() {
        return lastResponse;
    }

    /**
     * A null error is reported as code -1 with a default message; code 10 has its message replaced
     * by a fixed text. The message is prefixed before it reaches onRequestError.
     */
    private void notifyError(RequestError error) {
        if (callback == null) {
            return;
        }
        int errorCode = -1;
        String errorMessage = ReflectHelper.decodeString("");
        if (error != null) {
            errorCode = error.code;
            errorMessage = error.getMessage();
            if (errorCode == 10) {
                errorMessage = ReflectHelper.decodeString("");
            }
        }
        if (ExpressConstants.enableFeature) {
            String.format(ReflectHelper.decodeString(""), String.valueOf(errorCode), errorMessage);
        }
        try {
            callback.onRequestError(errorCode, ReflectHelper.decodeString("") + errorMessage, requestUrl);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {

            }
        }
    }

    /**
     * Reports a missing response as request error code 1.
     */
    private void notifyCancelled() {
        if (callback == null) {
            return;
        }
        if (ExpressConstants.enableFeature) {
        }
        try {
            callback.onRequestError(1, ReflectHelper.decodeString(""), requestUrl);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {

            }
        }
    }

    /**
     * Server-side outcomes go to onServerError, separate from transport errors that go to
     * onRequestError.
     */
    private void notifyResult(int code, String message) {
        if (callback == null) {
            return;
        }
        if (ExpressConstants.enableFeature) {
            String.format(ReflectHelper.decodeString(""), String.valueOf(code), message);
        }
        try {
            callback.onServerError(code, message, requestUrl);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {

            }
        }
    }

    /**
     * A reply with the success key must hold a non-empty string, which goes to onLoadSuccess; an
     * empty one throws InvalidResponseException. Without that key, the reply's code and message
     * fields are reported, defaulting to -1 and an empty string.
     */
    private void parseResponse(Response2<JSONObject> response) throws InvalidResponseException {
        JSONObject content = response.data;
        if (ExpressConstants.enableFeature) {
            ReflectHelper.decodeString("");
            content.toString();
        }
        if (content.has(ReflectHelper.decodeString(""))) {
            String string = content.optString(ReflectHelper.decodeString(""), "");
            if (TextUtils.isEmpty(string)) {
                throw new InvalidResponseException(ReflectHelper.decodeString(""));
            }
            hasResult = true;
            if (callback != null) {
                if (ExpressConstants.enableFeature) {
                }
                try {
                    lastResponse = string;
                    callback.onLoadSuccess(string);
                } catch (Exception e) {
                    if (ExpressConstants.enableFeature) {
                    }
                }
            }
            return;
        }
        int errorCode = content.optInt(ReflectHelper.decodeString(""), -1);
        String errorMessage = content.optString(ReflectHelper.decodeString(""), "");
        // cancelled is set before notifying, so a listener that calls load from onServerError is
        // already refused.
        if (errorCode == SPECIAL_CODE) {
            cancelled = true;
        }
        notifyResult(errorCode, errorMessage);
    }

    /**
     * Leaves cancelled, requestState and params untouched, so a reset instance still cannot send
     * again once it has sent.
     */
    public final void reset() {
        hasResult = false;
        loading = false;
        callback = null;
    }

    /**
     * MODE_DEFAULT also requires the template hash to match; MODE_FORCED accepts any special-type
     * campaign.
     */
    private boolean isTypeMatched(int mode) {
        if (!cachedSpecialType) {
            cachedSpecialType = matchesUrlHash(PLATFORM_TAG) && isSpecialType();
        }
        if (!cachedSpecialType) {
            return false;
        }
        switch (mode) {
            case MODE_DEFAULT:
                return matchesTemplateHash(ReflectHelper.decodeString(""));
            case MODE_FORCED:
                return true;
            default:
                return false;
        }
    }

    public final void setFlag(boolean status) {
        flag = status;
    }

    /**
     * Fills the special-type cache if needed and returns it.
     */
    private boolean checkSpecialType() {
        if (!cachedSpecialType) {
            cachedSpecialType = matchesUrlHash(PLATFORM_TAG) && isSpecialType();
        }
        return cachedSpecialType;
    }

    /**
     * Thrown when a success reply carries an empty payload; onResponse turns it into a server
     * error with code -2.
     */
    public final static class InvalidResponseException extends Exception {
        public InvalidResponseException(String message) {
            super(message);
        }
    }

    /**
     * Bridges the sender's callbacks to the owning PageRequest through the static helpers below; a
     * null owner makes both callbacks do nothing beyond the base class.
     */
    public final static class RequestCallback extends BaseCallback {

        private PageRequest owner;

        public RequestCallback(PageRequest owner) {
            this.owner = owner;
        }

        @Override
        public final void onFailure(RequestError error) {
            super.onFailure(error);
            if (owner == null) {
                return;
            }
            // loading is cleared before the listener is told, so the listener sees the request as
            // finished.
            PageRequest.resetLoading(owner);
            PageRequest.handleError(owner, error);
        }

        @Override
        public final void onResponse(Response2<JSONObject> response) {
            super.onResponse(response);
            if (owner == null) {
                return;
            }
            PageRequest.resetLoading(owner);
            // A reply with no body is reported as request error code 1 rather than parsed.
            if (response == null || response.data == null) {
                PageRequest.notifyCancel(owner);
            } else {
                try {
                    PageRequest.handleResponse(owner, response);
                } catch (InvalidResponseException e) {
                    PageRequest.failWithMessage(owner, e.getMessage());
                }
            }
        }
    }

    /**
     * Static form of notifyError used by RequestCallback; reads the owner's listener and
     * requestUrl directly.
     */
    public static void handleError(PageRequest owner, RequestError error) {
        if (owner.callback == null) {
            return;
        }
        int errorCode = -1;
        String errorMessage = ReflectHelper.decodeString("");
        if (error != null) {
            errorCode = error.code;
            errorMessage = error.getMessage();
            if (errorCode == 10) {
                errorMessage = ReflectHelper.decodeString("");
            }
        }
        if (ExpressConstants.enableFeature) {
            String.format(ReflectHelper.decodeString(""), String.valueOf(errorCode), errorMessage);
        }
        try {
            owner.callback.onRequestError(errorCode, ReflectHelper.decodeString("") + errorMessage, owner.requestUrl);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {

            }
        }
    }

    /**
     * Reports a reply without data as request error code 1 to the owner's listener.
     */
    public static void notifyCancel(PageRequest owner) {
        if (owner.callback == null) {
            return;
        }
        if (ExpressConstants.enableFeature) {
        }
        try {
            owner.callback.onRequestError(1, ReflectHelper.decodeString(""), owner.requestUrl);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {

            }
        }
    }

    public static void resetLoading(PageRequest owner) {
        owner.loading = false;
    }

    /**
     * Static form of parseResponse used by RequestCallback; data is cast to JSONObject, and
     * onResponse only calls this with non-null data.
     */
    public static void handleResponse(PageRequest owner, Response2 response) throws InvalidResponseException {
        JSONObject content = (JSONObject) response.data;
        if (ExpressConstants.enableFeature) {
            ReflectHelper.decodeString("");
            content.toString();
        }
        if (content.has(ReflectHelper.decodeString(""))) {
            String string = content.optString(ReflectHelper.decodeString(""), "");
            if (TextUtils.isEmpty(string)) {
                throw new InvalidResponseException(ReflectHelper.decodeString(""));
            }
            owner.hasResult = true;
            if (owner.callback != null) {
                if (ExpressConstants.enableFeature) {
                }
                try {
                    owner.lastResponse = string;
                    owner.callback.onLoadSuccess(string);
                } catch (Exception e) {
                    if (ExpressConstants.enableFeature) {
                    }
                }
            }
            return;
        }
        int errorCode = content.optInt(ReflectHelper.decodeString(""), -1);
        String errorMessage = content.optString(ReflectHelper.decodeString(""), "");
        // Marks the owner cancelled so its later load calls report this code without sending.
        if (errorCode == SPECIAL_CODE) {
            owner.cancelled = true;
        }
        owner.notifyResult(errorCode, errorMessage);
    }

    /**
     * Reports an invalid success payload to the listener as server code -2 with the exception's
     * message.
     */
    public static void failWithMessage(PageRequest owner, String message) {
        owner.notifyResult(-2, message);
    }
}
