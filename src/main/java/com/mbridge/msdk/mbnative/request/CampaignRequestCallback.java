/*
 * Turns a campaign request's JSON response into one of three subclass callbacks. Only a status of
 * 1 counts as success, and any other status goes to onRequestFailed with a message taken from the
 * JSON. Request type 0 parses a campaign unit on a pool thread and delivers ads or failure on the
 * main thread. Type 1 parses on the calling thread and delivers frames or failure right away.
 * Network errors reach onRequestFailed through onError, and a response with another request type
 * gets no callback at all.
 */
package com.mbridge.msdk.mbnative.request;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.CampaignUnitParser;
import com.mbridge.msdk.foundation.same.net.BaseRequest;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.tracker.network.TrackingRequest;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class CampaignRequestCallback extends BaseRequest<JSONObject> {
    private static final String EMPTY_TAG = "";

    /**
     * Defaults to 0, the ads path; 1 selects the frames path.
     */
    private int requestType;

    private String unitId;

    public abstract void onCampaignsLoaded(List<TrackingRequest> beans, CampaignUnit campaignUnit);

    public abstract void onFramesLoaded(List<Frame> frames);

    public abstract void onRequestFailed(int code, String message);

    public final String getUnitId() { return this.unitId; }

    public final int getRequestType() { return this.requestType; }

    public final void setUnitId(String unitId) { this.unitId = unitId; }

    public final void setRequestType(int requestType) { this.requestType = requestType; }

    @Override
    public void onError(NetErrorInfo error) { onRequestFailed(error.errorCode, ErrorMessages.toErrorMessage(error)); }

    @Override
    public void onPreExecute() { super.onPreExecute(); }

    @Override
    public void onSuccess(ResponseParser<JSONObject> responseParser) {
        // After the base call, a null parser or null responseInfo ends handling with neither a
        // success nor a failure callback.
        super.onSuccess(responseParser);
        if (responseParser == null || responseParser.responseInfo == null)
            return;
        if (this.requestType == 0) {
            final NetResponseInfo netRespInfo = responseParser.responseInfo;
            final List<TrackingRequest> beans = netRespInfo.requests;
            final JSONObject json = responseParser.data;
            final int code = json.optInt(ReflectHelper.decodeString(""));
            // For example, a status of 0 gives onRequestFailed(0, message) and nothing is parsed.
            if (1 != code) {
                onRequestFailed(code, json.optString(ReflectHelper.decodeString("")));
            } else {
                // The request time is marked on success, before parsing; saveRequestTime later
                // records the item count.
                calcRequestTime(System.currentTimeMillis());
                // A type string that matches the first key selects the V5 parser; any other value,
                // including a missing one, uses the default parser.
                final String type = json.optString(ReflectHelper.decodeString(""));
                // parse in the background, deliver the result on the main thread
                ThreadPools.getLargePool().execute((new Runnable() {
                    @Override
                    public final void run() {
                        final CampaignUnit unit;
                        if (ReflectHelper.decodeString("").equals(type)) {
                            unit = CampaignUnitParser.parseV5CampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")));
                        } else {
                            unit = CampaignUnitParser.parseCampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")));
                        }
                        // Results are posted back so the subclass callbacks run on the main
                        // thread.
                        ThreadPools.getMainHandler().post(new Runnable() {
                            @Override
                            public final void run() {
                                // A null unit, a null ad list or an empty list all fail with the
                                // status code, so a status 1 reply with zero ads gives
                                // onRequestFailed(1, ...).
                                if (unit == null || unit.getAds() == null || unit.getAds().size() <= 0) {
                                    onRequestFailed(code, json.optString(ReflectHelper.decodeString("5sa9")));
                                } else {
                                    // The subclass is notified before the count is saved; for 3
                                    // ads, saveRequestTime(3) follows.
                                    onCampaignsLoaded(beans, unit);
                                    saveRequestTime(unit.getAds().size());
                                }
                            }
                        });
                    }
                }));
            }
        } else if (this.requestType == 1) {
            // Unlike type 0, this path parses and calls back on the thread that delivered
            // onSuccess.
            final NetResponseInfo netRespInfo = responseParser.responseInfo;
            final List<TrackingRequest> beans = netRespInfo.requests;
            final JSONObject json = responseParser.data;
            final int code = json.optInt(ReflectHelper.decodeString(""));
            if (1 == code) {
                calcRequestTime(System.currentTimeMillis());
                String type = json.optString(ReflectHelper.decodeString(""));
                final CampaignUnit unit;
                if (ReflectHelper.decodeString("").equals(type)) {
                    unit = CampaignUnitParser.parseV5CampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")));
                } else {
                    unit = CampaignUnitParser.parseCampaignUnit(json.optJSONObject(ReflectHelper.decodeString("")));
                }
                // Success needs a non-empty frame list; the frame count, for example 2, is then
                // passed to saveRequestTime.
                if (unit != null && unit.getListFrames() != null && unit.getListFrames().size() > 0) {
                    onFramesLoaded(unit.getListFrames());
                    saveRequestTime(unit.getListFrames().size());
                } else
                    onRequestFailed(code, json.optString(ReflectHelper.decodeString("")));
            } else {
                // A non-1 status fails without parsing, as on the ads path.
                onRequestFailed(code, json.optString(ReflectHelper.decodeString("")));
            }
        }
    }
}
