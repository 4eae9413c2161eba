/*
 * Sends the campaign request for a reward unit and turns the network outcome into calls on the
 * caller's callback. process takes CampaignRequestParams and works out how much of the unit's
 * timeout is left since the first attempt. It then picks the target URL and any extra parameters,
 * which may come from the first stored campaign's request extension data. It builds a
 * DefaultRewardUnitRequest with the parameters as headers plus a body-length header and queues it
 * on the shared RequestQueue. ResultCallbackAdapter passes success on as reqSuccessful and turns
 * timeout, failure and cancel into ErrorInfo through buildError.
 */
package com.mbridge.msdk.newreward.request;

import android.os.SystemClock;
import android.text.TextUtils;

import strings.StringDecoder;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.core.request.DefaultRewardUnitRequest;
import com.mbridge.msdk.newreward.function.core.request.RequestError;
import com.mbridge.msdk.newreward.function.core.net.RequestListener;
import com.mbridge.msdk.newreward.function.core.request.RequestQueue;
import com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest;
import com.mbridge.msdk.newreward.function.request.CampaignRequestParams;
import com.mbridge.msdk.newreward.queue.RewardContext;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Its only state is the context given at construction, and each process call builds and queues one
 * new network request.
 */
public final class RewardRequestHandler implements RequestHandler {

    /**
     * Supplies the ad type, unit id, session id, timeout and cached campaign result. It also holds
     * the request start time that is shared across attempts.
     */
    private final RewardContext rewardUnitConfig;

    public RewardRequestHandler(RewardContext rewardUnitConfig) {
        this.rewardUnitConfig = rewardUnitConfig;
    }

    @Override
    public void process(Object object, RequestCallback callback) throws IOException {
        // A null input fails with code 880001 instead of throwing.
        if (object == null) {
            if (callback != null) {
                ErrorInfo errorInfo = new ErrorInfo(880001, StringDecoder.decodeString(""));
                callback.reqFailed(errorInfo);
            }
            return;
        }

        try {
            // get开始requeset时间戳
            long requestTimeStamp = rewardUnitConfig.getRequestStartTime();
            long timestamp = SystemClock.elapsedRealtime();
            // The start time is recorded only while it is zero or negative, so later attempts
            // measure the remaining timeout from the first attempt.
            if (requestTimeStamp <= 0) {
                rewardUnitConfig.setRequestStartTime(timestamp);
                requestTimeStamp = timestamp;
            }

            CampaignRequestParams requestParams = (CampaignRequestParams) object;
            int type = rewardUnitConfig.getAdType();
            String unitId = rewardUnitConfig.getUnitId();
            long timeout = rewardUnitConfig.getTimeout();
            // Remaining time is the configured timeout minus the time elapsed since the start. For
            // example, timeout 30000, start 1000 and now 13000 give 30000 - 12000 = 18000. A
            // negative result is clamped to 0 when the request is built.
            timeout = timeout - (timestamp - requestTimeStamp);
            String sessionId = rewardUnitConfig.getSessionId();
            // This is the default endpoint, and campaign extension data below may replace it.
            String url = HostSettings.getInstance().apiMonitorUrl;
            Map<String, String> params = requestParams.buildParams();
            // A null or empty parameter map fails with 880001 before any request is built.
            if (params == null || params.isEmpty()) {
                ErrorInfo errorInfo = new ErrorInfo(880001,
                        StringDecoder.decodeString(""));
                callback.reqFailed(errorInfo);
                return;
            }

            // Only the first campaign's req_ext_data is read. A non-empty URL in it replaces the
            // endpoint with a fixed suffix added, and three optional non-empty values are copied
            // into params.
            if (rewardUnitConfig.getCampaignResult() != null) {
                List<CampaignEx> campaigns = rewardUnitConfig.getCampaignResult().getCampaigns();
                if (campaigns != null && !campaigns.isEmpty()) {
                    // update url params
                    try {
                        JSONObject json = new JSONObject(campaigns.get(0).getReq_ext_data());
                        String extandUrl = json.optString(StringDecoder.decodeString(""));
                        if (!TextUtils.isEmpty(extandUrl)) {
                            url = extandUrl + StringDecoder.decodeString("");
                        }

                        String appId = json.optString(StringDecoder.decodeString(""));
                        if (!TextUtils.isEmpty(appId)) {
                            params.put(StringDecoder.decodeString(""), appId);
                        }

                        appId = json.optString(StringDecoder.decodeString(""));
                        if (!TextUtils.isEmpty(appId)) {
                            params.put(StringDecoder.decodeString(""), appId);
                        }

                        appId = json.optString(StringDecoder.decodeString(""));
                        if (!TextUtils.isEmpty(appId)) {
                            params.put(StringDecoder.decodeString(""), appId);
                        }

                    } catch (Exception e) {
                        // If the extension data cannot be parsed or any step throws, the URL falls
                        // back to the default, while any params already copied stay in the map.
                        url = HostSettings.getInstance().apiMonitorUrl;
                    }
                }
            }


            // The remaining timeout is clamped so that an overdue request gets 0 instead of a
            // negative value.
            DefaultRewardUnitRequest defaultSdkRequest = new DefaultRewardUnitRequest(type, unitId, sessionId,
                    Math.max(timeout, 0), url);

                    //addHeaders params
                    defaultSdkRequest.addHeaders(params);
                    // The adapter forwards the network outcome to the caller's callback.
                    defaultSdkRequest.setListener(new ResultCallbackAdapter(callback));

                    //addcontent-lengthheader content-length
                    byte[] requestBody = defaultSdkRequest.getBody();
                    // The length header is 0 when there is no body. It is computed before the mode
                    // change below, so it gives the size of the full body.
                    int bodyLength = requestBody != null ? requestBody.length : 0;
                    defaultSdkRequest.addHeader(RequestParams.paramKeyH, String.valueOf(bodyLength));
                    if(requestBody != null){
                        // A positive limit from HostSettings caps the body size. For example, with
                        // limit 4096 a 5000-byte body switches the request to mode 1 and adds one
                        // extra param, while a limit of 0 or less turns the check off.
                        int limitSize = HostSettings.getInstance().getRequestCount();
                        //完整request大于最大requeset报文size
                        if(limitSize > 0 && bodyLength > limitSize){
                            defaultSdkRequest.setRequestMode(1);
                            defaultSdkRequest.addParam(StringDecoder.decodeString(""),StringDecoder.decodeString(""));
                        }
                    }
                    // The request goes onto the shared RequestQueue, and its result arrives later
                    // through the adapter.
                    RequestQueue.getInstance().add(defaultSdkRequest);
        } catch (Exception e) {
            // Exceptions thrown while setting up the request are reported as 880001 with the
            // exception message appended.
            if (callback != null) {
                ErrorInfo errorInfo = new ErrorInfo(880001,
                        StringDecoder.decodeString("") + e.getMessage());
                callback.reqFailed(errorInfo);
            }
        }
    }

    /**
     * Adapts network listener events to RequestCallback, turning every non-success event into an
     * ErrorInfo.
     */
    public static final class ResultCallbackAdapter implements RequestListener {

        private final RequestCallback callback;

        public ResultCallbackAdapter(RequestCallback callback) {
            this.callback = callback;
        }

        private ErrorInfo buildError(RequestError error, int errorCode, String unitId) {
            // The defaults are code 0, reason 880002 and a fixed message, and they are used for
            // any error type not matched below.
            String msg = StringDecoder.decodeString("");
            int reasonCode = 880002;
            int code = 0;
            ErrorInfo errorInfo = null;
            try {
                if (error != null) {
                    String requestId = "";
                    String sessionId = "";
                    boolean isCacheReturn = false;
                    // Type 9 errors are marked as cached returns and carry their own code, message
                    // and request id, with reason 880003.
                    if (error.getType() == 9) {
                        code = error.getCode();
                        msg = error.getMessage();
                        isCacheReturn = true;
                        if (error.getType() == -1) {
                            reasonCode = 880017;
                        } else {
                            reasonCode = 880003;//request失败
                        }
                        requestId = error.getRequestId();
                    } else if(error.getType() == 10) {
                        code = 880023;
                        msg = error.getSessionId();
                        reasonCode = 880023;
                    }
                    else {
                        // Types 0 and 5 map to reason 880020 and types 6 and 7 to 880003, while
                        // other types keep 880002. For example, type 5 with a response code of 500
                        // gives code 500 and reason 880020.
                        switch (error.getType()) { //类型
                            case 0:
                            case 5:
                                reasonCode = 880020;
                                break;
                            case 6:
                            case 7:

                                reasonCode = 880003;//request失败
                                break;
                            default:
                                break;
                        }
                        // Without a response the code stays 0 and the default message is kept.
                        if (error.getResponse() != null) {
                            code = error.getResponse().getCode();
                            msg = error.getResponse().getMessage();
                            sessionId = error.getSessionId();
                        }
                    }

                    errorInfo = ErrorMessages.create(code, reasonCode, msg);
                    // The listener code (405 timeout, 402 failure, 401 cancel) and the raw error
                    // object are attached as extras.
                    errorInfo.putExtra(StringDecoder.decodeString(""), errorCode);
                    errorInfo.putExtra(StringDecoder.decodeString(""), error);
                    errorInfo.setCached(isCacheReturn);
                    if (!TextUtils.isEmpty(requestId)) {
                        errorInfo.setRequestId(requestId);
                    }
                    if (!TextUtils.isEmpty(sessionId)) {
                        errorInfo.setSessionId(sessionId);
                    }
                    errorInfo.setUnitId(unitId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null error, or an exception while building, still yields an ErrorInfo from
            // whatever code, reason and message were gathered.
            if (errorInfo == null) {
                errorInfo = ErrorMessages.create(code, reasonCode, msg);
            }

            return errorInfo;
        }

        @Override
        public void onSuccess(RewardUnitConfig rewardUnitConfig,
                                     RewardUnitRequest request) {
            if (callback != null) {
                // Success passes the unit config, not the request, on to the callback.
                callback.reqSuccessful(rewardUnitConfig);
            }
        }

        @Override
        public void onTimeout(RewardUnitConfig rewardUnitConfig,
                                     RewardUnitRequest request, long timeout,
                                     RequestError error) {
            if (callback != null) {
                // Each failure path differs only in this code: 405 for timeout, 402 for failure
                // and 401 for cancel. The unit id is taken from the request.
                int errorCode = 405;
                ErrorInfo errorInfo = buildError(error, errorCode, request.getUnitId());
                callback.reqFailed(errorInfo);
            }
        }

        @Override
        public void onFailed(RewardUnitConfig rewardUnitConfig,
                                    RewardUnitRequest request,
                                    RequestError error) {
            if (callback != null) {
                int errorCode = 402;
                ErrorInfo errorInfo = buildError(error, errorCode, request.getUnitId());
                callback.reqFailed(errorInfo);
            }
        }

        @Override
        public void onCancel(RewardUnitConfig rewardUnitConfig,
                                    RewardUnitRequest request,
                                    RequestError error) {
            if (callback != null) {
                int errorCode = 401;
                ErrorInfo errorInfo = buildError(error, errorCode, request.getUnitId());
                callback.reqFailed(errorInfo);
            }
        }
    }
}
