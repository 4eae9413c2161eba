/*
 * Handles JSON ad responses. onSuccess reads the status code from the body, parses the unit with
 * the V5 or the older parser depending on a body field, and delivers either ads with tokens or
 * frames to the subclass. Every failure path ends in b(errCode, errMsg), and onError feeds network
 * errors to the same callback. The mode field picks which result is delivered. The unit id set
 * through a(String) is passed to the parser, so it should be set before a response arrives.
 */
package com.mbridge.msdk.advanced.d;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.c_2;
import com.mbridge.msdk.foundation.same.net.d_2;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.tracker.network.h;

import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class d extends c_2<JSONObject> {

    private static final String a_4 = "";

    /**
     * Selects what onSuccess delivers: 0 means ads with tokens, 1 means frames. Any other value
     * makes onSuccess call no callback at all.
     */
    private int b_3;
    /**
     * The unit id passed to both campaign parsers. It is null until a(String) is called.
     */
    private String c;

    public final void a(String unitId) {
        this.c = unitId;
    }

    /**
     * Called in mode 1 with a non-empty frame list.
     */
    public abstract void a(List<Frame> frames);

    /**
     * Called in mode 0 with the token list from result.b and a unit holding at least one ad.
     */
    public abstract void a(List<h> tokenList, CampaignUnit unit);

    /**
     * The failure callback. errMsg may be null or empty when neither the unit nor the body
     * supplies one.
     */
    public abstract void b(int errCode, String errMsg);

    @Override
    public void onError(final com.mbridge.msdk.foundation.same.net.a.a error) {
        final String TAG = a_4;
        // Logs the numeric code, then forwards that code with the message that e.a.a builds from
        // the error.
        af.b(TAG, ReflectHelper.decodeString("") + error.a);
        b(error.a, com.mbridge.msdk.foundation.same.net.e.a.a(error));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onSuccess(final d_2<JSONObject> result) {
        super.onSuccess(result);

        // A null result or a null result.b skips every callback, so neither success nor failure is
        // reported.
        if (result != null && result.b != null) {
            if (b_3 == 0) {
                final List<h> tokenList = (result.b).b;
                final JSONObject data = result.c;
                int errCode = data.optInt(ReflectHelper.decodeString(""));
                // Only status 1 counts as success. Any other code goes straight to b with the
                // message field read from the body.
                if (1 == errCode) {
                    // The request time is taken before parsing, so the parse cost is not included.
                    calcRequestTime(System.currentTimeMillis());
                    CampaignUnit unit;
                    // A body field equal to a fixed string selects the V5 parser; any other value
                    // uses the older parser. Both receive the stored unit id.
                    if (ReflectHelper.decodeString("").equals(data.optString(ReflectHelper.decodeString("")))) {
                        unit = com.mbridge.msdk.foundation.entity.b.parseV5CampaignUnit(data.optJSONObject(ReflectHelper.decodeString("")), c);
                    } else {
                        unit = com.mbridge.msdk.foundation.entity.b.parseCampaignUnit(data.optJSONObject(ReflectHelper.decodeString("")), c);
                    }
                    // An empty ad list counts as a failure. For example, status 1 with zero ads
                    // calls b(1, msg), so the failure callback can receive code 1.
                    if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                        a(tokenList, unit);
                        // The ad count is saved only after the subclass callback has returned.
                        saveRequestTime(unit.getAds().size());
                    } else {
                        // The unit's own message is preferred. The body's message field is used
                        // when the unit is null or its message is empty.
                        String errMsg = unit == null ? null : unit.getMsg();
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = data.optString(ReflectHelper.decodeString(""));
                        }
                        b(errCode, errMsg);
                    }
                } else {
                    String errMsg = data.optString(ReflectHelper.decodeString(""));
                    b(errCode, errMsg);
                }
            } else if (b_3 == 1) {
                final List<h> tokenList = (result.b).b;
                final JSONObject data = result.c;
                int errCode = data.optInt(ReflectHelper.decodeString(""));
                if (1 == errCode) {
                    calcRequestTime(System.currentTimeMillis());
                    com.mbridge.msdk.foundation.entity.b unit;
                    if (ReflectHelper.decodeString("").equals(data.optString(ReflectHelper.decodeString("")))) {
                        unit = com.mbridge.msdk.foundation.entity.b.parseV5CampaignUnit(data.optJSONObject(ReflectHelper.decodeString("")), c);
                    } else {
                        unit = com.mbridge.msdk.foundation.entity.b.parseCampaignUnit(data.optJSONObject(ReflectHelper.decodeString("")), c);
                    }
                    // The same rule applies to frames: a null or empty list becomes a failure with
                    // code 1.
                    if (unit != null && unit.getListFrames() != null && unit.getListFrames().size() > 0) {
                        List<Frame> frames = unit.getListFrames();
                        a(frames);
                        saveRequestTime(frames.size());
                    } else {
                        String errMsg = unit == null ? null : unit.getMsg();
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = data.optString(ReflectHelper.decodeString(""));
                        }
                        b(errCode, errMsg);
                    }
                } else {
                    String errMsg = data.optString(ReflectHelper.decodeString(""));
                    b(errCode, errMsg);
                }
            }
        }
    }
}
