/*
 * Handles the result of the setting request that the load task in f_2$1 starts, and either
 * continues or ends that load. On failure it can write a network debug log, records reason 5 on
 * the tracking info and ends the load through f_2's shared failure routine, with reporting on. On
 * success it copies the setting into the tracking info while holding the loader's lock. It rejects
 * a setting whose format id differs from the requested format; any other setting goes to f_2 to
 * build and start the load. b clears the loader's pending list only when the setting's az() is
 * false.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.g.j;
import com.anythink.core.common.report2.e;
import com.anythink.core.common.util.ab;
import com.anythink.core.common.util.i;
import com.anythink.core.config.l;

import org.json.JSONObject;

import strings.StringDecoder;

final class f_2$1$1 implements l.b {
    public final f_2$1 loadTask;
    public final j trackingInfo;
    public final Context context;
    public final String requestId;

    public f_2$1$1(f_2$1 loadTask, j trackingInfo, Context context, String requestId) {
        this.loadTask = loadTask;
        this.trackingInfo = trackingInfo;
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public final void a(AdError error) {
        f_2.d(loadTask.loader);
        String eventKey = ((com.anythink.core.common.c.j.q) null).n;
        String placementId = loadTask.placementId;
        String formatLabel = i.f(loadTask.format);
        String errorMessage = error.printStackTrace();
        // The log is built only when network debug logging is on, and any exception while building
        // it is swallowed, so the failure steps below always run.
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decodeString(""),
                        ((com.anythink.core.common.c.j.q) null).E);
                object.put(StringDecoder.decodeString(""), eventKey);
                object.put(StringDecoder.decodeString(""), placementId);
                object.put(StringDecoder.decodeString(""), formatLabel);
                object.put(StringDecoder.decodeString(""), errorMessage);
                com.anythink.core.common.s.u.a(StringDecoder.decodeString(""),
                        object.toString(), TextUtils.equals(((com.anythink.core.common.c.j.q) null).n, eventKey));
            } catch (Throwable ignored) {
            }
        }
        AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                error.getPlatformCode(), error.getPlatformMSG());
        trackingInfo.H(5);
        f_2.a(loadTask.loader, trackingInfo, errorCode, loadTask.loadParams);
    }

    @Override
    public final void a(com.anythink.core.d.j setting) {
        // Holding the loader's monitor orders this step against f_2$1.run, which holds the same
        // monitor while it decides whether a load may start.
        synchronized (loadTask.loader) {
            ab.a(trackingInfo, setting);
            // The setting's numeric format id is compared as a string, so a setting with id 1 that
            // answers a request made for format "3" ends the load here.
            if (!TextUtils.equals(String.valueOf(setting.ah()), loadTask.format)) {
                AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "",
                        new StringBuilder(StringDecoder.decodeString(""))
                        .append(i.f(loadTask.format))
                        .append(StringDecoder.decodeString(""))
                        .append(i.f(String.valueOf(setting.ah()))).toString());
                loadTask.loader.a(loadTask.loadParams, errorCode);
                trackingInfo.b(false);
                e.a(trackingInfo, errorCode);
                // The starting flag is cleared here directly, because this path ends the load
                // without going through f_2's shared failure routine.
                loadTask.loader.d_3 = false;
                return;
            }
            f_2.a(loadTask.loader, context, loadTask.placementId, requestId, setting, trackingInfo,
                    loadTask.loadParams);
        }
    }

    @Override
    public final void b(com.anythink.core.d.j setting) {
        if (!setting.az()) {
            loadTask.loader.b();
        }
    }
}
