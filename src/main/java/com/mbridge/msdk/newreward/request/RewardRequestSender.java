/*
 * Requests the reward-video setting for the app and stores what comes back. load sets a shared
 * in-flight flag on the VideoCacheManager singleton and seeds the query with extra info from any
 * cached config. It then sends the query either as a JSON body over TCP or as a queued HTTP
 * request, and both paths answer through ResponseListener. Each listener callback clears the flag,
 * then passes a FailureTask or SuccessTask to MBridgeTaskManager.commonExecute. SuccessTask
 * merges, timestamps and saves the payload under the app id before reporting it.
 */
package com.mbridge.msdk.newreward.request;

import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.TcpClient;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.common.MBridgeTaskManager;
import com.mbridge.msdk.newreward.function.core.request.NetworkCallback;
import com.mbridge.msdk.newreward.function.core.request.NetworkError;
import com.mbridge.msdk.newreward.function.network.http.NetworkRequest;
import com.mbridge.msdk.newreward.function.core.request.RequestQueue;
import com.mbridge.msdk.newreward.function.request.RewardQueryBuilder;
import com.mbridge.msdk.tracker.network.Response;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fetches the reward-video setting, over TCP or HTTP depending on the host
 * settings, and caches the received JSON.
 */
public final class RewardRequestSender implements RequestHandler {

    @Override
    public final void load(Object data, RequestCallback callback) throws IOException {
        // Null input fails at once, before the in-flight flag is touched, so later calls are not
        // blocked by it.
        if (data == null) {
            throw new IOException(ReflectHelper.decodeString(""));
        }
        // Any type other than RewardQueryBuilder throws ClassCastException here, also before the
        // flag is set.
        RewardQueryBuilder queryBuilder = (RewardQueryBuilder) data;
        queryBuilder.setResultType(NetworkRequest.TYPE_SETTING);

        // A request already in flight makes this call return silently, and its callback is never
        // invoked. The flag is cleared only by one of ResponseListener's four callbacks.
        if (VideoCacheManager.getInstance().isRequesting()) {
            return;
        }
        VideoCacheManager.getInstance().setRequesting(true);

        // Reading the cached config is best effort: a failure is logged and the send still goes
        // ahead. With no cached config, the custom value is the empty string.
        try {
            VideoCacheConfig existing = VideoCacheManager.getInstance().loadCacheConfig();
            queryBuilder.setCustomValue(existing == null ? "" : existing.getExtraInfo());
        } catch (Throwable throwable) {
            SdkLog.error(ReflectHelper.decodeString(""), throwable.getMessage());
        }

        try {
            // The same useTcp switch picks both the URL and the transport. Over TCP, the URL
            // travels inside the JSON body rather than being the connection target.
            String url = HostSettings.getInstance().useTcp
                    ? HostSettings.getInstance().tcpMonitorUrl
                    : HostSettings.getInstance().settingMonitorUrl;

            if (HostSettings.getInstance().useTcp) {
                JSONObject body = new JSONObject();
                body.put(ReflectHelper.decodeString(""), url);
                body.put(ReflectHelper.decodeString(""), queryBuilder.toQueryString());
                TcpClient.getInstance().send(
                        HostSettings.getInstance().tcpSettingHost,
                        HostSettings.getInstance().tcpPort,
                        body.toString(),
                        true,
                        new ResponseListener(callback));
            } else {
                NetworkRequest request = new NetworkRequest(url);
                request.setParams(queryBuilder.buildParams());
                request.setCallback(new ResponseListener(callback));

                byte[] serialized = request.getBody();
                // The header carries the serialized body length, or 0 when getBody returns null.
                // For example, a 1,500-byte body gives "1500".
                int size = serialized == null ? 0 : serialized.length;
                HashMap<String, String> header = new HashMap<>();
                header.put(RequestParams.paramKeyH, String.valueOf(size));
                request.setHeaders(header);

                // Bodies above the configured limit switch the request mode and get an extra header
                if (serialized != null) {
                    // A cap of 0 or less disables this check. With a cap of 1,024, a 1,500-byte
                    // body switches to mode 1 and gets the extra header, while a 1,000-byte body
                    // is sent unchanged.
                    int cap = HostSettings.getInstance().getRequestCount();
                    if (cap > 0 && size > cap) {
                        request.setRequestMode(1);
                        request.addHeader(
                                ReflectHelper.decodeString(""),
                                ReflectHelper.decodeString(""));
                    }
                }
                RequestQueue.getInstance().add(request);
            }
        } catch (Exception e) {
            // Any send failure, including JSON errors while building the TCP body, reaches the
            // caller as an IOException that wraps the cause.
            throw new IOException(e);
        }
    }

    /**
     * Delivers a failure to the caller's callback through the task executor. A null callback or
     * null error makes it a no-op.
     */
    public static final class FailureTask implements Runnable {

        private final ErrorInfo error;
        private final RequestCallback callback;

        public FailureTask(ErrorInfo errorInfo, RequestCallback requestCallback) {
            this.error = errorInfo;
            this.callback = requestCallback;
        }

        @Override
        public final void run() {
            if (callback != null && error != null) {
                callback.reqFailed(error);
            }
        }
    }

    /**
     * Turns a raw success response into a parsed config, updates the cache, and reports the
     * result, which may be null.
     */
    public static final class SuccessTask implements Runnable {

        private JSONObject response;
        private final RequestCallback callback;

        public SuccessTask(JSONObject jsonObject, RequestCallback requestCallback) {
            this.response = jsonObject;
            this.callback = requestCallback;
        }

        @Override
        public final void run() {
            if (callback == null || response == null) {
                return;
            }
            try {
                // The cache key is the app id, so one setting entry serves the whole app.
                String unitKey = SdkController.getInstance().getAppId();
                VideoCacheConfig result = null;
                // On a non-success status nothing is saved. Only the cached entry's timestamp is
                // refreshed, and the callback still gets reqSuccessful with a null result.
                if (NumberUtils.isSuccessResponse(response)) {
                    response = response.optJSONObject(ReflectHelper.decodeString(""));
                    if (response != null) {
                        // When this field equals 1 and a cached copy exists, the response is
                        // combined with that copy through mergeJson before saving. Otherwise the
                        // response is saved on its own.
                        if (response.optInt(ReflectHelper.decodeString(""), 0) == 1) {
                            String prior = VideoCacheManager.getInstance().getRawCacheByKey(unitKey);
                            if (!TextUtils.isEmpty(prior)) {
                                JSONObject existing = new JSONObject(prior);
                                response = ConfigManager.getInstance().mergeJson(existing, response);
                            }
                        }
                        // The current time is written into the payload before it is saved and
                        // parsed, so the stored copy records when it was received.
                        response.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
                        VideoCacheManager.getInstance().saveConfig(unitKey, response.toString());
                        result = VideoCacheConfig.parse(response.toString());
                    }
                } else {
                    VideoCacheManager.getInstance().updateTimestampByKey(unitKey);
                }
                // result stays null both for a non-success status and for a success payload that
                // lacks the inner object.
                callback.reqSuccessful(result);
            } catch (Throwable throwable) {
                SdkLog.error(ReflectHelper.decodeString(""), throwable.getMessage());
            }
        }
    }

    /**
     * Implements both the foundation ResponseListener callbacks and NetworkCallback, so one
     * instance can be handed to TcpClient or to NetworkRequest. Each of the four callbacks clears
     * the in-flight flag before dispatching a task.
     */
    public static final class ResponseListener extends com.mbridge.msdk.foundation.same.net.ResponseListener<JSONObject> implements NetworkCallback {

        private final RequestCallback callback;

        public ResponseListener(RequestCallback requestCallback) {
            this.callback = requestCallback;
        }

        @Override
        public final void onFailed(Response<JSONObject> responseInfo, NetworkError networkError) {
            VideoCacheManager.getInstance().setRequesting(false);
            // Every transport failure maps to error code 880002 and carries the network layer's
            // message.
            ErrorInfo error = new ErrorInfo(880002,
                    networkError.getErrorMessage());
            MBridgeTaskManager.commonExecute(new FailureTask(error, callback));
        }

        @Override
        public final void onResponse(JSONObject jsonObject, Response<JSONObject> responseInfo) {
            VideoCacheManager.getInstance().setRequesting(false);
            MBridgeTaskManager.commonExecute(new SuccessTask(jsonObject, callback));
        }

        @Override
        public final void onError(NetErrorInfo netErrorInfo) {
            VideoCacheManager.getInstance().setRequesting(false);
            ErrorInfo error = new ErrorInfo(880002,
                    netErrorInfo.getMessage());
            MBridgeTaskManager.commonExecute(new FailureTask(error, callback));
        }

        @Override
        public final void onSuccess(ResponseParser<JSONObject> responseParser) {
            VideoCacheManager.getInstance().setRequesting(false);
            MBridgeTaskManager.commonExecute(new SuccessTask(responseParser.result, callback));
        }
    }
}
