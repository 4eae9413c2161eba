/*
 * Turns a raw ad-data object into the settings record q by copying its values through q's setters.
 * It also keeps three ints and one flag of its own, exposed through a() to d(). The flag r is read
 * only when the data is the bidding subtype d; otherwise it stays false. toString prints these
 * extra values first, then the inherited fields.
 */
package com.anythink.basead.mixad.e;

import com.anythink.core.common.cache2.q;
import com.anythink.core.common.ad.bidding.d;

import app.log.TextBuilders;
import app.logging.LogUtils;
import strings.StringDecoder;
import app.text.CommonUtils;

public final class c extends q {
    private final int q;
    private final int o;
    private final int p;
    private boolean r;

    public c(com.anythink.core.common.k.g.a adData) {
        w(adData.d());
        p(adData.c());
        // Multiplying by 1000L makes the product a long, so large inputs cannot overflow int; for
        // example, 30 becomes 30000.
        b(adData.b() * 1000L);
        q(adData.a());
        y(adData.e());
        x(adData.f());
        e(adData.n());
        q = adData.j();
        o = adData.k();
        p = adData.m();
        if (adData instanceof d) {
            r = ((d) adData).p();
        }
        // The same value o is also stored as text, so 5 becomes "5".
        f(String.valueOf(o));
        an(adData.o());
    }

    /**
     * Only the value 1 counts as true; 0, 2 or -1 all give false.
     */
    public final boolean a() {
        return q == 1;
    }

    public final int b() {
        return o;
    }

    public final int c() {
        return p;
    }

    public final boolean d() {
        return r;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        CommonUtils.appendIntWithText(builder, o, "");
        CommonUtils.appendIntWithText(builder, p, "");
        CommonUtils.appendIntWithText(builder, q, "");
        TextBuilders.appendBoolean(builder, r, "");
        CommonUtils.appendIntWithText(builder, e, "");
        CommonUtils.appendIntWithText(builder, f, "");
        CommonUtils.appendIntWithText(builder, g, "");
        LogUtils.appendString(builder, h, '\'', "");
        TextBuilders.appendLong(builder, i, "");
        CommonUtils.appendIntWithText(builder, j, "");
        CommonUtils.appendIntWithText(builder, k, "");
        CommonUtils.appendIntWithText(builder, l, "");
        return CommonUtils.appendIntChar(builder, m, '}');
    }
}
