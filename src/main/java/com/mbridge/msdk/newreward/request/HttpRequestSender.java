/*
 * Turns a reward params object into an HTTP reward request, queues it, and later passes the
 * queue's outcome to a RequestCallback through a task executor. sendRequest records the unit's
 * start time on first use, so each request gets only the time that remains of the unit timeout.
 * ResultCallback turns each listener event into a task. Success passes the config to
 * SuccessCallbackTask. Failure, retry and cancel each become a FailureCallbackTask with its own
 * code (402, 405 or 401), and only cancel has the retryable flag set. FailureCallbackTask builds
 * an ErrorInfo whose server code, client code and message depend on the error type.
 */
package com.mbridge.msdk.newreward.request;

import android.os.SystemClock;
import android.text.TextUtils;

import app.strings.ReflectHelper;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.function.common.MBridgeTaskManager;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.core.request.RequestError;
import com.mbridge.msdk.newreward.function.network.http.RequestListener;
import com.mbridge.msdk.newreward.function.core.request.RequestQueue;
import com.mbridge.msdk.newreward.function.network.http.RewardRequest;
import com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest;
import com.mbridge.msdk.newreward.function.request.RewardRequestParams;

import java.io.IOException;
import java.util.Map;

public final class HttpRequestSender implements RequestHandler {
    /**
     * The request time stored on this unit persists, so later sends on the same unit count against
     * the same timeout.
     */
    private final RewardContext rewardUnit;

    public HttpRequestSender(RewardContext rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    @Override
    public void sendRequest(Object request, RequestCallback callback) throws IOException {
        if (request == null) {
            throw new IOException(ReflectHelper.decodeString(""));
        } else {
            try {
                long startTime = rewardUnit.getRequestTime();
                long currentTime = SystemClock.elapsedRealtime();
                // A time of zero or less means no start is recorded yet, so the first send gets
                // the full timeout.
                if (startTime <= 0L) {
                    rewardUnit.setRequestTime(currentTime);
                    startTime = currentTime;
                }

                // A request of any other type throws ClassCastException, which is rethrown below
                // as an IOException.
                RewardRequestParams params = (RewardRequestParams) request;
                int unitType = params.getUnitType();
                String unitId = params.getUnitId();
                String placementId = params.getPlacementId();
                String extra = params.getExtraInfo();
                // For example, with a timeout of 10000, a start time of 1000 and a current time of
                // 4000, the request gets 7000; once the timeout is used up, the value is clamped
                // to 0.
                long parseMacroTime = rewardUnit.getTimeout() - (currentTime - startTime);
                Map<String, String> headersMap = params.buildRequestParams();
                RewardRequest rewardRequest = new RewardRequest(
                        unitType, unitId, placementId, Math.max(parseMacroTime, 0L), extra
                );
                rewardRequest.addHeaders(headersMap);
                rewardRequest.setSessionId(rewardUnit.getSessionId());
                // The queue reports through this wrapper, which hands each outcome to the task
                // executor instead of calling the callback directly.
                rewardRequest.setListener(new ResultCallback(callback));
                byte[] dataForHttpPost = rewardRequest.getBody();
                // Despite its name, this holds the body's byte length, or 0 when there is no body,
                // and is sent as a header.
                int responseTime = 0;
                if (dataForHttpPost != null) {
                    responseTime = dataForHttpPost.length;
                }

                rewardRequest.addHeader(RequestParams.paramKeyH, String.valueOf(responseTime));
                if (dataForHttpPost != null) {
                    // bodies above the configured limit are sent compressed
                    int maxBodyLength = HostSettings.getInstance().getRequestCount();
                    // A limit of zero or less disables compression. For example, with a limit of
                    // 1024, a 2000-byte body gets compress type 1 and an extra param, while a body
                    // of exactly 1024 bytes is sent as is.
                    if (maxBodyLength > 0 && responseTime > maxBodyLength) {
                        rewardRequest.setCompressType(1);
                        rewardRequest.addParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                    }
                }

                // Queueing is the last step, so all headers and params are set before the request
                // can run; the outcome arrives later through ResultCallback.
                RequestQueue.getInstance().add(rewardRequest);
            } catch (Exception ex) {
                // Any exception, including the cast above, is wrapped so that callers only have to
                // handle IOException.
                throw new IOException(ex);
            }
        }
    }

    public static final class ResultCallback implements RequestListener {
        private final RequestCallback callback;

        public ResultCallback(RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(RewardUnitConfig requestConfig, RewardUnitRequest rewardUnitRequest) {
            MBridgeTaskManager.commonExecute(new HttpRequestSender.SuccessCallbackTask(requestConfig, callback));
        }

        @Override
        public void onFailure(RewardUnitConfig requestConfig, RewardUnitRequest rewardUnitRequest, RequestError failError) {
            // The request's unit id is stored as requestId and later set as the unit id of the
            // ErrorInfo.
            MBridgeTaskManager.commonExecute(new HttpRequestSender.FailureCallbackTask(requestConfig, failError, false, 402, callback, rewardUnitRequest.getUnitId()));
        }

        @Override
        public void onRetry(RewardUnitConfig requestConfig, RewardUnitRequest rewardUnitRequest, long delay, RequestError retryError) {
            MBridgeTaskManager.commonExecute(new HttpRequestSender.FailureCallbackTask(requestConfig, retryError, false, 405, callback, rewardUnitRequest.getUnitId()));
        }

        @Override
        public void onCancel(RewardUnitConfig requestConfig, RewardUnitRequest rewardUnitRequest, RequestError cancleError) {
            MBridgeTaskManager.commonExecute(new HttpRequestSender.FailureCallbackTask(requestConfig, cancleError, true, 401, callback, rewardUnitRequest.getUnitId()));
        }
    }

    public static final class FailureCallbackTask implements Runnable {
        private final RewardUnitConfig request;
        private final RequestError response;
        private final boolean retryable;
        private final int code;
        private final RequestCallback callback;
        private final String requestId;

        public FailureCallbackTask(RewardUnitConfig request, RequestError error, boolean retryable, int code, RequestCallback callback, String requestId) {
            this.request = request;
            this.response = error;
            this.retryable = retryable;
            this.code = code;
            this.callback = callback;
            this.requestId = requestId;
        }

        public void run() {
            // When the callback or the error is null, the task does nothing, so the caller gets no
            // result.
            if (callback != null && response != null) {
                try {
                    // The code from ResultCallback becomes buildFailure's parameter and is stored
                    // as an extra on the ErrorInfo.
                    callback.reqFailed(buildFailure(code));
                } catch (Exception ex) {
                    SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ex);
                }
            }

        }

        /**
         * Works in two passes: the first uses the error type to choose the server and client
         * codes, and the second fills in the message, ids and extras. If the first pass throws, an
         * ErrorInfo with server code 0 and the client code reached so far is returned.
         */
        private ErrorInfo buildFailure(int retryCount) {
            String message = ReflectHelper.decodeString("");
            int serverCode = 880023;
            int clientCode = 880002;
            if (response == null) {
                return ErrorMessages.create(0, clientCode, message);
            }

            // first read the error type and the server code
            boolean serverError;
            boolean noResponse = false;
            boolean hasDetail = false;
            try {
                // For type 9, the error's own code becomes the server code, and below the message
                // and request id come from the error, which is also marked as cached.
                serverError = response.getType() == 9;
                if (serverError) {
                    serverCode = response.getErrorCode();
                } else if (response.getType() == 10) {
                    noResponse = true;
                } else {
                    // For example, type 2 gives 880003, type 4 gives 880002 and type 6 gives
                    // 880020. The server code comes from the detail, or is 0 when there is no
                    // detail.
                    switch (response.getType()) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 8:
                            clientCode = 880002;
                            break;
                        case 2:
                        case 7:
                            clientCode = 880003;
                            break;
                        default:
                            clientCode = 880020;
                            break;
                    }
                    hasDetail = response.getDetail() != null;
                    serverCode = hasDetail ? response.getDetail().getCode() : 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return ErrorMessages.create(0, clientCode, message);
            }

            ErrorInfo info = null;
            String errorRequestId = "";
            String sessionId = "";
            try {
                if (serverError) {
                    message = response.getErrorMessage();
                    clientCode = response.getType() == -1 ? 880017 : 880003;
                    errorRequestId = response.getRequestId();
                } else if (noResponse) {
                    message = response.getSessionId();
                    clientCode = 880023;
                } else if (hasDetail) {
                    // The session id is copied only in this branch, and only when the error has a
                    // detail.
                    message = response.getDetail().getMessage();
                    sessionId = response.getSessionId();
                }

                // For example, type 4 with a detail code of 500 gives create(500, 880002, the
                // detail message).
                info = ErrorMessages.create(serverCode, clientCode, message);
                // The extras carry the retryable flag, the event code and the raw error.
                info.putExtra(ReflectHelper.decodeString(""), retryable);
                info.putExtra(ReflectHelper.decodeString(""), retryCount);
                info.putExtra(ReflectHelper.decodeString(""), response);
                info.setCached(serverError);
                // Request and session ids are set only when non-empty, so the defaults from create
                // are kept otherwise.
                if (!TextUtils.isEmpty(errorRequestId)) {
                    info.setRequestId(errorRequestId);
                }

                if (!TextUtils.isEmpty(sessionId)) {
                    info.setSessionId(sessionId);
                }

                info.setUnitId(requestId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // If an exception happens after create, the partly filled info is kept; it is rebuilt
            // here only when create itself failed.
            if (info == null) {
                info = ErrorMessages.create(serverCode, clientCode, message);
            }

            return info;
        }
    }

    /**
     * Passes the parsed config to the callback's reqSuccessful. A null callback or config drops
     * the result, and exceptions from the callback are logged instead of being rethrown.
     */
    public static final class SuccessCallbackTask implements Runnable {
        private final RewardUnitConfig response;
        private final RequestCallback callback;

        public SuccessCallbackTask(RewardUnitConfig response, RequestCallback callback) {
            this.response = response;
            this.callback = callback;
        }

        public void run() {
            if (callback != null && response != null) {
                try {
                    callback.reqSuccessful(response);
                } catch (Exception ex) {
                    SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ex);
                }
            }

        }
    }
}
