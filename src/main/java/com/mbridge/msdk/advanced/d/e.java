/*
 * Builds the request parameters for one ad unit. It reads the app id and a second value from the
 * c.m() controller and signs them with MD5. It then adds the unit id, the optional placement id,
 * fixed fields, two lookups keyed by the unit id and the values held in an f object. Every entry
 * goes through e.b.a, and a new parameter object is returned on each call.
 */
package com.mbridge.msdk.advanced.d;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.ak;
import com.mbridge.msdk.out.MBridgeIds;

import app.strings.ReflectHelper;

public final class e extends a {

    /**
     * mBridgeIds and info are dereferenced without checks, so both must be non-null.
     */
    public static com.mbridge.msdk.foundation.same.net.f.e a(Context context, MBridgeIds mBridgeIds, f info) {

        final String appID = com.mbridge.msdk.foundation.controller.c.m().k();
        // The signature is the MD5 of the app id concatenated with the value from c.m().b().
        final String appSign = SameMD5.getMD5(com.mbridge.msdk.foundation.controller.c.m().k() + com.mbridge.msdk.foundation.controller.c.m().b());
        final com.mbridge.msdk.foundation.same.net.f.e params = new com.mbridge.msdk.foundation.same.net.f.e();

        // Both lookups use the unit id: adIDs from a.b.a with a fixed key, and numbers from ak.a
        // with the context.
        final String adIDs = com.mbridge.msdk.foundation.same.a.b.a(mBridgeIds.getUnitId(), ReflectHelper.decodeString(""));
        final String numbers = ak.a(context, mBridgeIds.getUnitId());

        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), appID);
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), mBridgeIds.getUnitId());

        // A null or empty placement id leaves the placement key out of the request entirely.
        if (!TextUtils.isEmpty(mBridgeIds.getPlacementId())) {
            com.mbridge.msdk.foundation.same.net.e.b.a(params, MBridgeConstans.PLACEMENT_ID, mBridgeIds.getPlacementId());
        }

        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), appSign);
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), String.valueOf(info.a()));
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));

        com.mbridge.msdk.foundation.same.net.e.b.a(params, com.mbridge.msdk.foundation.same.net.f.e.d, adIDs);
        com.mbridge.msdk.foundation.same.net.e.b.a(params, com.mbridge.msdk.foundation.same.net.f.e.e, numbers);

        com.mbridge.msdk.foundation.same.net.e.b.a(params, com.mbridge.msdk.foundation.same.net.f.e.f, info.b());

        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), "298");

        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""), String.valueOf(info.c()));
        // The value joins info.d() and info.e() with a separator string. For example, 320 and 50
        // give "320", the separator, then "50".
        com.mbridge.msdk.foundation.same.net.e.b.a(params, ReflectHelper.decodeString(""),
                (info.d() + ReflectHelper.decodeString("") + info.e()));

        return params;
    }
}
