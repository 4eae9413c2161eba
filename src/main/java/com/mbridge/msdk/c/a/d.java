/*
 * Adds one extra parameter, taken from f.c, to a request's params. A null params object is
 * ignored. Any exception from the lookup is swallowed and is logged only when
 * MBridgeConstans.DEBUG is set.
 */
package com.mbridge.msdk.c.a;

import android.content.Context;

import app.strings.ReflectHelper;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.same.net.callback2.e;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.foundation.tools.f;

public final class d {
    
    public static void a(Context context, e params) {
        if (params == null) {
            return;
        }
        try {
            params.a(ReflectHelper.decodeString(""), f.c());
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                af.b(ReflectHelper.decodeString(""), e.getMessage());
            }
        }
    }
}
