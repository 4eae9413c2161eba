/*
 * Extends the network parameter builder so each request carries device and app fields.
 * addExtraParams first lets the parent add its entries, then appends the OS release, several
 * values from ab helpers for the stored context, the network value and a value derived from it. A
 * further field is added only when e.b.a() allows it. Three f.f helpers run last.
 */
package com.mbridge.msdk.advanced.d;

import android.content.Context;
import android.os.Build;

import app.log.TextBuilders;

import com.mbridge.msdk.foundation.tools.ab;
import com.mbridge.msdk.foundation.tools.k;

import app.strings.ReflectHelper;

public final class c extends com.mbridge.msdk.foundation.same.net.f.b {

    public c(Context context) {
        super(context);
    }

    @Override
    public final void addExtraParams(String url, com.mbridge.msdk.foundation.same.net.f.e params) {
        super.addExtraParams(url, params);

        // The key here comes from TextBuilders.sendParam rather than a decoded string. The value
        // is the platform's Build.VERSION.RELEASE.
        params.a(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), Build.VERSION.RELEASE);
        params.a(ReflectHelper.decodeString(""), ab.f(this.mContext));
        params.a(ReflectHelper.decodeString(""), ab.q(this.mContext));
        // Numeric helper results are turned into strings by concatenating an empty string.
        params.a(ReflectHelper.decodeString(""), ab.r(this.mContext) + "");
        params.a(ReflectHelper.decodeString(""), ab.s(this.mContext) + "");
        params.a(ReflectHelper.decodeString(""), ab.h());
        params.a(ReflectHelper.decodeString(""), ab.x());
        params.a(ReflectHelper.decodeString(""), "");
        params.a(ReflectHelper.decodeString(""), com.mbridge.msdk.foundation.tools.f.b());
        // The network value is read once and reused for both its own field and ab.a(context,
        // network), so the two fields always agree.
        int network = ab.m(this.mContext);
        params.a(ReflectHelper.decodeString(""), network + "");
        params.a(ReflectHelper.decodeString(""), ab.a(this.mContext, network) + "");
        params.a(ReflectHelper.decodeString(""), ab.t(this.mContext));
        params.a(ReflectHelper.decodeString(""), ab.y());

        params.a(ReflectHelper.decodeString(""), ab.g());
        // The value joins the ab.j and ab.h results with a separator string.
        params.a(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), ab.j(this.mContext) + ReflectHelper.decodeString("") + ab.h(this.mContext));
        params.a(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));

        // The k.d field is added only when e.b.a() returns true.
        if (com.mbridge.msdk.e.b.a()) {
            params.a(ReflectHelper.decodeString(""), k.d(this.mContext));
        }

        // These helpers run after every field above and in this fixed order: f.f.a with the
        // context, then f.f.a, then f.f.e.
        com.mbridge.msdk.foundation.same.net.f.f.a(params, this.mContext);

        com.mbridge.msdk.foundation.same.net.f.f.a(params);

        com.mbridge.msdk.foundation.same.net.f.f.e(params);
    }
}
