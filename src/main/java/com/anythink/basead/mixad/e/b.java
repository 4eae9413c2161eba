/*
 * Builds a p record from a j info object, a position index and a raw ad-data object. It copies
 * selected values from info into p's fields and attaches a c made from adData. k is fixed at -1,
 * and j holds the index passed in rather than anything from info. toString lists the fields in
 * order for logs.
 */
package com.anythink.basead.mixad.e;

import com.anythink.core.common.cache2.j;
import com.anythink.core.common.cache2.p;

import app.log.TextBuilders;
import app.logging.LogUtils;
import strings.StringDecoder;
import app.text.CommonUtils;

public final class b extends p {
    public b(com.anythink.core.common.k.g.a adData, j info, int index) {
        this.a = info.t();
        b = info.at();
        c = info.I();
        d = info.au();
        f = info.S();
        g = info.aq();
        h = info.ar();
        i = info.T();
        j = index;
        k = -1;
        l = info.m();
        // The attached c is built from the same adData, so this record carries that data's
        // settings alongside the values taken from info.
        o = new c(adData);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        LogUtils.appendString(builder, a, '\'', "");
        LogUtils.appendString(builder, b, '\'', "");
        LogUtils.appendString(builder, c, '\'', "");
        LogUtils.appendString(builder, d, '\'', "");
        CommonUtils.appendIntWithText(builder, e, "");
        CommonUtils.appendIntWithText(builder, f, "");
        LogUtils.appendString(builder, g, '\'', "");
        CommonUtils.appendIntWithText(builder, h, "");
        CommonUtils.appendIntWithText(builder, i, "");
        CommonUtils.appendIntWithText(builder, j, "");
        LogUtils.appendString(builder, l, '\'', "");
        LogUtils.appendString(builder, m, '\'', "");
        TextBuilders.appendLong(builder, n, "");
        builder.append(o);
        builder.append(StringDecoder.decodeString(""));
        TextBuilders.appendBoolean(builder, p, "");
        return TextBuilders.appendBooleanChar(builder, q, '}');
    }
}
