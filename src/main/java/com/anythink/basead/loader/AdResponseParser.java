/*
 * Turns a reply JSON into one az by reading the first object of an array nested in the reply and
 * copying its fields through the org.json opt getters, so absent keys give empty strings or zero
 * rather than exceptions. One timestamp is read from the top level of the reply instead. Any
 * failure along the way ends in null.
 */
package com.anythink.basead.loader;

import com.anythink.core.common.config.j;
import com.anythink.core.common.cache2.az;
import com.anythink.core.common.cache2.bb;
import com.anythink.core.common.cache2.bc;
import com.anythink.core.common.cache2.p;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class AdResponseParser {

    /**
     * Key read from the top level of adResponse rather than from the ad object; a missing entry
     * yields 0.
     */
    public static final String requestTimeKey = StringDecoder.decodeString("");

    public static final az parseAdResponse(p placementInfo, JSONObject adResponse) {
        az offer1;
        try {
            JSONObject ads = adResponse.optJSONObject(((j.e) null).e);
            // Without the outer object the method returns null before creating an az.
            if (ads == null) {
                return null;
            }
            JSONArray adArr = ads.optJSONArray(StringDecoder.decodeString(""));
            // Only the first element is used. A missing array throws here, and an empty one leaves
            // adObj null so the first field read throws; both land in the catch.
            JSONObject adObj = adArr.optJSONObject(0);
            offer1 = new az();
            // The az takes placementInfo.f before any reply field is read.
            offer1.a(placementInfo.f);
            offer1.k(adObj.optString(StringDecoder.decodeString("")));
            offer1.l(adObj.optString(StringDecoder.decodeString("")));
            offer1.x(adObj.optString(StringDecoder.decodeString("")));
            offer1.m(adObj.optString(StringDecoder.decodeString("")));
            offer1.n(adObj.optString(StringDecoder.decodeString("")));
            offer1.i(adObj.optInt(StringDecoder.decodeString("")));
            offer1.o(adObj.optString(StringDecoder.decodeString("")));
            offer1.q(adObj.optString(StringDecoder.decodeString("")));
            offer1.g(adObj.optInt(StringDecoder.decodeString("")));
            offer1.r(adObj.optString(StringDecoder.decodeString("")));
            offer1.s(adObj.optString(StringDecoder.decodeString("")));
            offer1.t(adObj.optString(StringDecoder.decodeString("")));
            // This value is read as an int and then widened, while the b(long) call below reads a
            // long directly.
            offer1.e((long) adObj.optInt(StringDecoder.decodeString("")));
            offer1.Q(adObj.optString(StringDecoder.decodeString("")));
            offer1.R(adObj.optString(StringDecoder.decodeString("")));
            offer1.u(adObj.optString(StringDecoder.decodeString("")));
            offer1.h(adObj.optInt(StringDecoder.decodeString("")));
            offer1.w(adObj.optString(StringDecoder.decodeString("")));
            offer1.v(adObj.optString(StringDecoder.decodeString("")));
            // Java picks the overload by argument type, so b(int) and b(long) here, like the t, c
            // and e pairs elsewhere, call different methods.
            offer1.b(adObj.optInt(StringDecoder.decodeString("")));
            offer1.b(adObj.optLong(StringDecoder.decodeString("")));
            offer1.y(adObj.optString(StringDecoder.decodeString("")));
            // Unlike every other int read here, this one defaults to 1 when the key is missing.
            offer1.t(adObj.optInt(StringDecoder.decodeString(""), 1));
            offer1.S(adObj.optString(StringDecoder.decodeString("")));
            offer1.T(adObj.optString(StringDecoder.decodeString("")));
            offer1.c(adResponse.optLong(AdResponseParser.requestTimeKey));
            offer1.f(adObj.optInt(StringDecoder.decodeString("")));
            offer1.j(adObj.optString(StringDecoder.decodeString("")));
            offer1.U(adObj.optString(StringDecoder.decodeString("")));
            offer1.z(adObj.optString(StringDecoder.decodeString("")));
            offer1.A(adObj.optString(StringDecoder.decodeString("")));
            offer1.B(adObj.optString(StringDecoder.decodeString("")));
            offer1.C(adObj.optString(StringDecoder.decodeString("")));
            offer1.c(adObj.optString(StringDecoder.decodeString("")));
            offer1.H(adObj.optString(StringDecoder.decodeString("")));
            // These two values pass through bb.t and bc.a before being set, instead of being
            // stored as raw strings.
            offer1.c(bb.t(adObj.optString(StringDecoder.decodeString(""))));
            offer1.a(bc.a(adObj.optString(StringDecoder.decodeString(""))));
            offer1.e(adObj.optInt(StringDecoder.decodeString("")));
            offer1.f(adObj.optString(StringDecoder.decodeString("")));
            offer1.g(adObj.optString(StringDecoder.decodeString("")));
            offer1.d(adObj.optString(StringDecoder.decodeString("")));
            offer1.e(adObj.optString(StringDecoder.decodeString("")));
            offer1.c(adObj.optInt(StringDecoder.decodeString("")));
            offer1.d(adObj.optInt(StringDecoder.decodeString("")));
            return offer1;
        } catch (Throwable t) {
        }
        return null;
    }

}
