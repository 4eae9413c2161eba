/*
 * Adds device and environment fields to a request parameter set. The parent's a(info, params) runs
 * first, then key/value pairs are appended, including the OS release, values from n taken from the
 * inherited context field a, and possibly one encoded JSON value. TrackUrlSender.sendReportRequest
 * calls it with an empty info string and then builds a url from the filled params.
 */
package com.anythink.expressad.video.module.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.expressad.foundation.request.send.b;
import com.anythink.expressad.foundation.util.n;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class DeviceInfoRequest extends com.anythink.expressad.foundation.g.f.h.a {
    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void a(String info, b params) {
        // The parent's handling of info and params runs before any field below is added.
        super.a(info, params);
        params.a(ReflectHelper.decodeString(""),
                ReflectHelper.decodeString(""));
        params.a(ReflectHelper.decodeString(""), Build.VERSION.RELEASE);
        params.a(ReflectHelper.decodeString(""), n.i(a));
        params.a(ReflectHelper.decodeString(""),
                n.e(a));
        // Appending "" turns the numeric results of n.d and n.c into strings for params.a.
        params.a(ReflectHelper.decodeString(""),
                n.d(a) + "");

        params.a(ReflectHelper.decodeString(""),
                n.c(a) + "");

        params.a(ReflectHelper.decodeString(""), "");
        params.a(ReflectHelper.decodeString(""), com.anythink.expressad.out.b.a);

        com.anythink.expressad.f.b.a();
        com.anythink.expressad.foundation.b.a.c().f();
        if (com.anythink.expressad.f.b.b() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // A JSONObject with no entries serializes to "{}", so this check passes; the
                // encoded value is added only when com.anythink.core.express.a.a.a returns
                // non-empty text.
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    String encodeToString = com.anythink.core.express.a.a.a(jsonObject.toString());
                    if (!TextUtils.isEmpty(encodeToString)) {
                        params.a(ReflectHelper.decodeString(""), encodeToString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
