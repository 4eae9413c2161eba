/*
 * Handles the JSON response of a splash ad request and turns it into one of three abstract
 * callbacks that a subclass implements: loaded campaigns, loaded frames, or a failure with a code
 * and message. Network errors arrive through onError. Successful responses arrive through
 * onSuccess, which reads a status code, parses the body into a campaign unit with the unit id from
 * setUnitId, and picks a path by requestType. For requestType 0, parsing runs on a worker pool and
 * the callback is posted to the main thread. For requestType 1, everything runs on the thread that
 * delivered the response.
 */
package com.mbridge.msdk.splash.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.BaseCampaignUnit;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.ResponseHandler;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.tracker.network.ForegroundCallback;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class SplashCampaignRequest extends ResponseHandler<JSONObject> {
    private static final String TAG = "";
    /**
     * Passed to the campaign parser on both onSuccess paths; it stays null if setUnitId is never
     * called before the response arrives.
     */
    private String unitId;
    /**
     * Selects the response shape: 0 delivers ads through onCampaignUnitLoaded and 1 delivers
     * frames through onFramesLoaded; any other value makes onSuccess return without calling a
     * callback.
     */
    private int requestType;

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public abstract void onFramesLoaded(List<Frame> frames);

    public abstract void onCampaignUnitLoaded(List<ForegroundCallback> callbacks, CampaignUnit unit);

    public abstract void onLoadFailed(int code, String message);

    @Override
    public void onError(NetErrorInfo error) {
        // Logs the numeric error code, then reports that code with a message built from the error,
        // so transport failures reach subscribers through the same onLoadFailed as server
        // rejections.
        SdkLog.error(TAG, ReflectHelper.decodeString("") + error.errorCode);
        this.onLoadFailed(error.errorCode, ErrorMessages.toErrorMessage(error));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onSuccess(ResponseParser<JSONObject> response) {
        super.onSuccess(response);
        // A null response or missing response info ends here with no callback at all.
        if (response != null) {
            NetResponseInfo responseInfo = response.responseInfo;
            if (responseInfo != null) {
                if (this.requestType == 0) {
                    final List<ForegroundCallback> callbacks = responseInfo.callbacks;
                    final JSONObject json = response.result;
                    // optInt yields 0 when the field is absent, so a missing status counts as a
                    // failure; only 1 is success, and any other code goes straight to onLoadFailed
                    // with a message field from the JSON.
                    final int code = json.optInt(ReflectHelper.decodeString(""));
                    if (1 == code) {
                        // Request timing is recorded only once the status is 1, before parsing
                        // starts.
                        this.calcRequestTime(System.currentTimeMillis());
                        // The version string chooses between the V5 parser and the older parser
                        // inside the worker task.
                        final String version = json.optString(ReflectHelper.decodeString(""));
                        // Parse on a worker thread, then deliver the result on the main thread.
                        ThreadPools.getLargePool().execute(new Runnable() {
                            @Override
                            public final void run() {
                                final CampaignUnit unit;
                                if (ReflectHelper.decodeString("").equals(version)) {
                                    unit = BaseCampaignUnit.parseV5CampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")), SplashCampaignRequest.getUnitId(SplashCampaignRequest.this));
                                } else {
                                    unit = BaseCampaignUnit.parseCampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")), SplashCampaignRequest.getUnitId(SplashCampaignRequest.this));
                                }

                                // The outcome is posted to the main handler, so on this path
                                // onCampaignUnitLoaded and onLoadFailed both run on the main
                                // thread.
                                ThreadPools.getMainHandler().post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Success needs a non-null unit with at least one ad;
                                        // saveRequestTime then gets the ad count after the
                                        // callback, e.g. 3 ads give saveRequestTime(3).
                                        if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                                            onCampaignUnitLoaded(callbacks, unit);
                                            saveRequestTime(unit.getAds().size());
                                        } else {
                                            String message = null;
                                            if (unit != null) {
                                                message = unit.getMsg();
                                            }

                                            // The unit's own message wins; when it is null or
                                            // empty, a field of the response JSON is used instead.
                                            // The code reported is always 1 here, because the
                                            // status check already passed.
                                            if (TextUtils.isEmpty(message)) {
                                                message = json.optString(ReflectHelper.decodeString("5sa9"));
                                            }

                                            onLoadFailed(code, message);
                                        }

                                    }
                                });
                            }
                        });
                    } else {
                        this.onLoadFailed(code, json.optString(ReflectHelper.decodeString("")));
                    }
                } else if (this.requestType == 1) {
                    // Same status and version handling as above, but parsing and callbacks run
                    // synchronously and success is judged on the frame list instead of the ads.
                    final List<ForegroundCallback> callbacks = responseInfo.callbacks;
                    final JSONObject json = response.result;
                    int code = json.optInt(ReflectHelper.decodeString(""));
                    if (1 == code) {
                        this.calcRequestTime(System.currentTimeMillis());
                        String version = json.optString(ReflectHelper.decodeString(""));
                        BaseCampaignUnit unit;
                        if (ReflectHelper.decodeString("").equals(version)) {
                            unit = BaseCampaignUnit.parseV5CampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")), this.unitId);
                        } else {
                            unit = BaseCampaignUnit.parseCampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")), this.unitId);
                        }

                        if (unit != null && unit.getListFrames() != null && unit.getListFrames().size() > 0) {
                            List<Frame> frames = unit.getListFrames();
                            this.onFramesLoaded(frames);
                            // saveRequestTime gets the frame count, e.g. 2 frames give
                            // saveRequestTime(2).
                            this.saveRequestTime(frames.size());
                        } else {
                            String message = null;
                            if (unit != null) {
                                message = unit.getMsg();
                            }

                            if (TextUtils.isEmpty(message)) {
                                message = json.optString(ReflectHelper.decodeString(""));
                            }

                            // As in the ads path, this failure carries code 1, since only a
                            // successful status reaches parsing.
                            this.onLoadFailed(code, message);
                        }
                    } else {
                        this.onLoadFailed(code, json.optString(ReflectHelper.decodeString("")));
                    }
                }

            }
        }
    }

    /**
     * Static accessor for the private unit id, used by the anonymous worker runnable in onSuccess.
     */
    public static String getUnitId(SplashCampaignRequest request) {
        return request.unitId;
    }
}
