/*
 * Adapts a bidding ad-data object d into the native-ad model o. The constructor copies images,
 * texts, rating, logo, domain and app details through o's setters, then attaches a c built from
 * the same data. The overridden methods return fixed answers for this kind of ad: an empty string,
 * the number 10, true, a one-entry list and an empty list. toString renders the stored fields in a
 * fixed order for logs.
 */
package com.anythink.basead.mixad.e;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.q;
import com.anythink.core.common.ad.bidding.d;

import java.util.ArrayList;
import java.util.List;

import app.log.TextBuilders;
import app.logging.LogUtils;
import strings.StringDecoder;
import app.text.CommonUtils;
import app.text.MiscUtils;

public class a extends o {
    public final String a;

    public a(d adData) {
        // Final and set only here, so a is always the empty string.
        a = "";
        o(adData.getIconImageUrl());
        Double starRating = adData.getStarRating();
        // The rating is optional. When present it is truncated to an int, so 4.7 is stored as 4;
        // when it is null the setter is not called.
        if (starRating != null) {
            i(starRating.intValue());
        }
        q(adData.getMainImageUrl());
        m(adData.getTitle());
        s(adData.getCallToActionText());
        n(adData.getDescriptionText());
        r(adData.getAdChoiceIconUrl());
        a(adData.getAdLogo());
        G(adData.getAdFrom());
        F(adData.getWarning());
        E(adData.getDomain());
        ATAdAppInfo adAppInfo = adData.getAdAppInfo();
        // Publisher, version and the three app URLs are copied only when app info exists;
        // otherwise those setters are not called at all.
        if (adAppInfo != null) {
            if (s.a().B()) {
                StringDecoder.decodeString("");
                adData.getAdAppInfo().toString();
            }
            z(adAppInfo.getPublisher());
            A(adAppInfo.getAppVersion());
            B(adAppInfo.getAppPrivacyUrl());
            C(adAppInfo.getAppPermissonUrl());
            c(adAppInfo.getFunctionUrl());
        }
        // Attaches a c built from the same adData, so both objects read from one source.
        c(new c(adData));
    }

    @Override
    public final String a() {
        return "";
    }

    @Override
    public final List<String> a(q config) {
        ArrayList<String> list = new ArrayList<>();
        list.add(B());
        return list;
    }

    @Override
    public final int b() {
        return 10;
    }

    @Override
    public final List<String> b(q config) {
        return new ArrayList<>();
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public String toString() {
        // String fields go through LogUtils.appendString with a quote character and numbers
        // through appendIntWithText. O and P go through StringBuilder.append, which writes their
        // toString or null. The final call closes the text with '}'.
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        LogUtils.appendString(builder, m, '\'', "");
        LogUtils.appendString(builder, n, '\'', "");
        LogUtils.appendString(builder, o, '\'', "");
        LogUtils.appendString(builder, p, '\'', "");
        LogUtils.appendString(builder, q, '\'', "");
        LogUtils.appendString(builder, r, '\'', "");
        LogUtils.appendString(builder, s_3, '\'', "");
        LogUtils.appendString(builder, t, '\'', "");
        LogUtils.appendString(builder, u, '\'', "");
        LogUtils.appendString(builder, v, '\'', "");
        LogUtils.appendString(builder, w, '\'', "");
        LogUtils.appendString(builder, x, '\'', "");
        LogUtils.appendString(builder, y, '\'', "");
        LogUtils.appendString(builder, z, '\'', "");
        CommonUtils.appendIntWithText(builder, A, "");
        CommonUtils.appendIntWithText(builder, D, "");
        CommonUtils.appendIntWithText(builder, E, "");
        LogUtils.appendString(builder, F, '\'', "");
        CommonUtils.appendIntWithText(builder, G, "");
        LogUtils.appendString(builder, H, '\'', "");
        LogUtils.appendString(builder, I, '\'', "");
        LogUtils.appendString(builder, J, '\'', "");
        LogUtils.appendString(builder, K, '\'', "");
        LogUtils.appendString(builder, L, '\'', "");
        LogUtils.appendString(builder, M, '\'', "");
        LogUtils.appendString(builder, N, '\'', "");
        builder.append(O);
        builder.append(StringDecoder.decodeString(""));
        builder.append(P);
        builder.append(StringDecoder.decodeString(""));
        LogUtils.appendString(builder, Q, '\'', "");
        LogUtils.appendString(builder, R, '\'', "");
        CommonUtils.appendIntWithText(builder, S, "");
        LogUtils.appendString(builder, T, '\'', "");
        LogUtils.appendString(builder, U, '\'', "");
        LogUtils.appendString(builder, V, '\'', "");
        LogUtils.appendString(builder, W, '\'', "");
        CommonUtils.appendIntWithText(builder, X, "");
        CommonUtils.appendIntWithText(builder, Y, "");
        CommonUtils.appendIntWithText(builder, Z, "");
        CommonUtils.appendIntWithText(builder, aa, "");
        CommonUtils.appendIntWithText(builder, ab, "");
        CommonUtils.appendIntWithText(builder, ac, "");
        CommonUtils.appendIntWithText(builder, ad, "");
        TextBuilders.appendLong(builder, ae, "");
        CommonUtils.appendIntWithText(builder, af, "");
        return MiscUtils.appendChars(builder, ah, '\'', '}');
    }
}
