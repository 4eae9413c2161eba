/*
 * Handles the JSON response of a banner ad request and turns it into either a loaded CampaignUnit
 * or a failure callback that subclasses implement. onSuccess reads a status code. On status 1 it
 * records the request time, parses the campaign unit on the large thread pool and posts the
 * outcome to the main thread. Any other status, and network errors through onError, report failure
 * at once on the calling thread. The token set through setHbToken is passed to parsing and decides
 * whether hb state is saved.
 */
package com.mbridge.msdk.mbbanner.common.response;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.CampaignUnitBase;
import com.mbridge.msdk.foundation.same.net.RequestCallback;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.tracker.network.ForegroundCallback;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class BannerLoadHandler extends RequestCallback<JSONObject> {
    private static final String logTag = "";
    /**
     * Starts empty, so hb state is saved only after setHbToken has supplied a non-empty token.
     */
    private String hbToken = "";

    public abstract void onLoadFailed(int i, String str);

    public abstract void onUnitLoaded(CampaignUnit campaignUnit);

    /**
     * Static accessor that the anonymous runnables use to read the outer instance's token.
     */
    public static String getHbToken(BannerLoadHandler bannerLoadHandler) {
        return bannerLoadHandler.hbToken;
    }

    public final void setHbToken(String str) {
        this.hbToken = str;
    }

    @Override
    public void onError(NetErrorInfo netErrorInfo) {
        // The error code is logged, then forwarded together with a message built by ErrorMessages.
        SdkLog.debug(logTag, ReflectHelper.decodeString("") + netErrorInfo.errorCode);
        onLoadFailed(netErrorInfo.errorCode, ErrorMessages.toErrorMessage(netErrorInfo));
    }

    @Override
    public void onSuccess(ResponseParser<JSONObject> responseParser) {
        super.onSuccess(responseParser);
        final List<ForegroundCallback> list = responseParser.networkResponse.entries;
        final JSONObject jSONObject = responseParser.result;
        StringBuilder stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
        stringBuilder.append(jSONObject);
        SdkLog.debug(logTag, stringBuilder.toString());
        // optInt yields 0 when the status key is missing, which sends the response down the
        // failure path.
        final int optInt = jSONObject.optInt(ReflectHelper.decodeString(""));
        if (1 == optInt) {
            // The time is taken as soon as the success status is seen, before any parsing work is
            // queued.
            calcRequestTime(System.currentTimeMillis());
            // This field picks the parser: when it equals a decoded value the V5 parser is used,
            // otherwise the regular one; both get the same sub-object and the token.
            final String optString = jSONObject.optString(ReflectHelper.decodeString(""));
            // Parsing runs off the main thread, and its result is posted back, so for a status of
            // 1 both callbacks run on the main thread.
            ThreadPools.getLargePool().execute(new Runnable() {
                @Override
                public final void run() {
                    final CampaignUnit parseV5CampaignUnit = ReflectHelper.decodeString("").equals(optString) ? CampaignUnitBase.parseV5CampaignUnit(jSONObject.optJSONObject(ReflectHelper.decodeString("")), BannerLoadHandler.getHbToken(BannerLoadHandler.this)) : CampaignUnitBase.parseCampaignUnit(jSONObject.optJSONObject(ReflectHelper.decodeString("")), BannerLoadHandler.getHbToken(BannerLoadHandler.this));
                    ThreadPools.getMainHandler().post(new Runnable() {
                        @Override
                        public final void run() {
                            String str = null;
                            // A null unit, null ad list or empty list counts as failure; the
                            // message comes from the unit when present, else from a response
                            // field, and is reported with the status, which is 1 here.
                            if (parseV5CampaignUnit == null || parseV5CampaignUnit.getAds() == null || parseV5CampaignUnit.getAds().size() <= 0) {
                                CampaignUnitBase campaignUnitBase = parseV5CampaignUnit;
                                if (campaignUnitBase != null) {
                                    str = campaignUnitBase.getMsg();
                                }
                                if (TextUtils.isEmpty(str)) {
                                    str = jSONObject.optString(ReflectHelper.decodeString("5sa9"));
                                }
                                BannerLoadHandler.this.onLoadFailed(optInt, str);
                                return;
                            }
                            // onUnitLoaded runs first, then hb state is saved only with a token,
                            // and the request time is saved with the ad count, so a unit with 3
                            // ads passes 3.
                            BannerLoadHandler.this.onUnitLoaded(parseV5CampaignUnit);
                            if (!TextUtils.isEmpty(BannerLoadHandler.getHbToken(BannerLoadHandler.this))) {
                                saveHbState(1);
                            }
                            saveRequestTime(parseV5CampaignUnit.getAds().size());
                        }
                    });
                }
            });
            return;
        }
        // For a status other than 1, failure is reported synchronously with that status and a
        // message field from the response.
        onLoadFailed(optInt, jSONObject.optString(ReflectHelper.decodeString("")));
    }
}
