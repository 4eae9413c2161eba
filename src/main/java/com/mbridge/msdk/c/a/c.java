/*
 * Adds device and environment values to the parameters of each ad-unit request. addExtraParams
 * first lets the parent class add its parameters. It then appends the Android release version and
 * values read from the ab and f helpers. Last, it passes the same params object to d.a and then to
 * com.mbridge.msdk.foundation.same.net.f.f.d.
 */
package com.mbridge.msdk.c.a;

import android.content.Context;
import android.os.Build;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.same.net.callback2.e;
import com.mbridge.msdk.foundation.tools.ab;
import com.mbridge.msdk.foundation.tools.f;

public final class c extends com.mbridge.msdk.foundation.same.net.f.c {
    
    public c(Context context) {
        super(context);
    }
    
    @Override
    public final void addExtraParams(String unitId, e params) {
        super.addExtraParams(unitId, params);

        // The key is built through TextBuilders.sendParam with the params object, and the value is
        // the Android release string.
        params.a(TextBuilders.sendParam("", params,
                ReflectHelper.decodeString(""), ""),
                Build.VERSION.RELEASE);
        
        params.a(ReflectHelper.decodeString(""), ab.f(mContext));
        params.a(ReflectHelper.decodeString(""), ab.q(mContext));
        // Appending "" turns the returned value into its string form, since every params.a call
        // here takes a string value.
        params.a(ReflectHelper.decodeString(""), ab.r(mContext) + "");
        params.a(ReflectHelper.decodeString(""), ab.s(mContext) + "");
        params.a(ReflectHelper.decodeString(""), ab.h());
        params.a(ReflectHelper.decodeString(""), ab.x());
        params.a(ReflectHelper.decodeString(""), f.b());
        // The connection type is read once and reused, so the string sent and the value passed to
        // ab.a both come from the same reading.
        int connType = ab.m(mContext);
        params.a(ReflectHelper.decodeString(""), connType + "");
        params.a(ReflectHelper.decodeString(""), ab.a(mContext, connType));
        params.a(ReflectHelper.decodeString(""), ab.t(mContext));
        params.a(ReflectHelper.decodeString(""), ab.y());
        params.a(ReflectHelper.decodeString(""), ab.g());
        // The value joins ab.j and ab.h with a separator string between them.
        params.a(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), ab.j(mContext) + ReflectHelper.decodeString("") + ab.h(mContext));
        
        // d.a runs after all the local values are set and adds one more entry.
        d.a(mContext, params);
        com.mbridge.msdk.foundation.same.net.f.f.d(params);
    }
}
