/*
 * Runs one load request for a placement on a worker thread and holds the loader's monitor for the
 * whole decision. It drops requests that would overlap a running load, attaches the listener to
 * the loader's dispatcher and fixes a request id. It then takes a setting from extras or the
 * setting cache and builds the tracking info. Setting limits, pending-ad capacity, the start
 * cooldown, a cap check and an in-progress check can each end the load early; if all pass, the
 * loader is marked as starting and a fresh setting is requested, continuing in f_2$1$1.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.cap.b;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.c.a;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.aj;
import com.anythink.core.common.retry.c;
import com.anythink.core.common.util.ab;
import com.anythink.core.common.util.i;
import com.anythink.core.common.util.j;
import com.anythink.core.config.l;

import java.util.Map;
import java.util.Objects;

import strings.StringDecoder;

final class f_2$1 implements Runnable {
    public final f_2 loader;
    public final aj loadParams;
    public final String placementId;
    public final String format;
    public final a listener;
    public final Context context;
    public final Map extras;
    /**
     * One-element holder for the priority that f_2.a reads from extras; only index 0 is read, when
     * building the tracking info.
     */
    public final int[] priorityTier;

    public f_2$1(f_2 loader, aj loadParams, String placementId, String format, a listener, Context context,
            Map extras, int[] priorityTier) {
        this.loader = loader;
        this.loadParams = loadParams;
        this.placementId = placementId;
        this.format = format;
        this.listener = listener;
        this.context = context;
        this.extras = extras;
        this.priorityTier = priorityTier;
    }

    @Override
    public final void run() {
        synchronized (loader) {
            s.a().b(loader.a_4);
            // A load that is already active (starting flag set, or an unfinished holder for the
            // latest request id) blocks every request type except 0.
            if (loader.g() && loadParams.b != 0) {
                return;
            }
            // Type 5 requests are dropped until this loader has started a load of its own, that is
            // while its latest request id is still empty.
            if (!f_2.a(loader) && loadParams.b == 5) {
                return;
            }
            // Type 0 requests are dropped while the loader's helper j_3 returns true from a().
            if (f_2.b(loader) && loadParams.b == 0) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                return;
            }
            // The loader creates one dispatcher and keeps it. Each request overwrites its
            // placement id and format, adds its listener, and loadParams.d points at the same
            // dispatcher.
            if (loader.g == null) {
                loader.g = new m_2();
            }
            m_2 dispatcher = loader.g;
            dispatcher.a = placementId;
            dispatcher.b = format;
            dispatcher.a(listener);
            loadParams.d = loader.g;
            int requestType = loadParams.b;
            // f counts consecutive type 4 and 5 requests. Any other type resets it to 1, so a
            // fresh load followed by two type 5 retries leaves f at 3.
            if (requestType != 4 && requestType != 5) {
                loader.f = 1;
            } else {
                loader.f++;
            }
            f_2.c(loader);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            s.a().a(context, s.a().o(), s.a().p());
            String requestId;
            // A request id supplied by the caller is kept; otherwise one is generated and written
            // back, so later steps and callbacks see the same id.
            if (TextUtils.isEmpty(loadParams.a)) {
                requestId = i.a(context);
                loadParams.a = requestId;
            } else {
                requestId = loadParams.a;
            }
            c callback = loader.i_3;
            if (callback != null) {
                callback.a(loadParams.a, listener);
            }
            Context appCtx = s.a().f();
            // The load needs an application context, a non-empty app id and app key, and a false
            // result from j.a on the placement id; otherwise the request fails at the end of run.
            if (appCtx != null && !TextUtils.isEmpty(s.a().o()) && !TextUtils.isEmpty(s.a().p()) && !j.a(placementId)) {
                Context loadCtx = context.getApplicationContext();
                String appId = s.a().o();
                String appKey = s.a().p();
                boolean debugMode = s.a().w();
                int triggerType = loadParams.b;
                l cacheManager = l.a(context);
                com.anythink.core.d.j adUnit = f_2.a(loader, debugMode, extras);
                boolean checkerEnabled = cacheManager.h(placementId);
                boolean settingInvalid;
                // Outside debug mode, when extras gave no setting, types 13 and 14 read their own
                // cache entries (d and e) and every other type reads c. f() is the fallback when
                // that returns null. settingInvalid records whether l.a rejects the chosen
                // setting; it stays false in debug mode and for a setting taken from extras.
                if (!debugMode && adUnit == null) {
                    if (triggerType == 13) {
                        adUnit = cacheManager.d(placementId);
                    } else if (triggerType == 14) {
                        adUnit = cacheManager.e(placementId);
                    } else {
                        adUnit = cacheManager.c(placementId);
                    }
                    com.anythink.core.d.j current = cacheManager.f(placementId);
                    if (adUnit == null && current != null) {
                        adUnit = current;
                    }
                    settingInvalid = !l.a(adUnit);
                } else {
                    settingInvalid = false;
                }
                f_2.d(loader);
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                Objects.toString(adUnit == null ? StringDecoder.decodeString("")
                        : Integer.valueOf(adUnit.aR()));
                StringDecoder.decodeString("");
                // The checker state is encoded as 1 when enabled and 2 when disabled.
                com.anythink.core.common.g.j trackingInfo = ab.a(requestId, placementId, adUnit, triggerType,
                        priorityTier[0], loadParams.f, loadParams.h, checkerEnabled ? 1 : 2);
                trackingInfo.F(format);
                if (extras != null) {
                    trackingInfo.b(extras);
                }
                if (adUnit != null) {
                    // These checks throw g.i when a limit is hit, which ends the load with a
                    // report. Any other exception is only printed, and the load goes on.
                    try {
                        f_2.a(adUnit, trackingInfo);
                        f_2.b(adUnit, trackingInfo);
                    } catch (com.anythink.core.common.g.i limitError) {
                        f_2.a(loader, true, trackingInfo, limitError, loadParams);
                        return;
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
                // When loadParams.c() is false and valid pending entries exist, the request is
                // either stopped or downgraded below. When c() is true, the pending list is simply
                // cleared.
                if (!loadParams.c()) {
                    int pendingCount = loader.c();
                    if (pendingCount > 0 && adUnit != null) {
                        if (a_2.a().a(context, placementId) != null) {
                            f_2.d(loader);
                            StringDecoder.decodeString("");
                            StringDecoder.decodeString("");
                            adUnit.i();
                            // Pending entries at or above the setting's i() limit end the request
                            // without loading. For example, with a limit of 2 and 2 valid entries
                            // the request stops here after events 10 and 12 are posted and the
                            // listener is detached.
                            if (pendingCount >= adUnit.i()) {
                                trackingInfo.b(false);
                                trackingInfo.H(4);
                                com.anythink.core.common.r.c.a(loadCtx).a(10, trackingInfo);
                                com.anythink.core.common.r.c.a(loadCtx).a(12, trackingInfo);
                                loader.d_3 = false;
                                if (listener != null) {
                                    loader.g.b(listener);
                                }
                                return;
                            }
                            // Below the limit the listener is also detached, and the request
                            // continues as type 9, which is recorded on the tracking info as well.
                            if (listener != null) {
                                loader.g.b(listener);
                            }
                            f_2.d(loader);
                            StringDecoder.decodeString("");
                            StringDecoder.decodeString("");
                            adUnit.i();
                            StringDecoder.decodeString("");
                            loadParams.b = 9;
                            trackingInfo.A(9);
                        } else {
                            // When pending entries exist but the ad cache has nothing for the
                            // placement, the list is cleared and loading goes on.
                            loader.b();
                        }
                    }
                } else {
                    loader.b();
                }
                // Cooldown gate: if f_2.f() opened a window and fewer than at() milliseconds have
                // passed, the load fails with reason 7. Only the first such failure is reported,
                // because f_2.a(loader, true) then sets the flag that g() reads.
                if (adUnit != null && f_2.e(loader)) {
                    long elapsed = System.currentTimeMillis() - f_2.f(loader);
                    if (elapsed > 0L && elapsed < adUnit.at()) {
                        AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                                "", "");
                        trackingInfo.H(7);
                        boolean report = !f_2.g(loader);
                        f_2.a(loader, report, trackingInfo,
                                new com.anythink.core.common.g.i(errorCode, errorCode.printStackTrace()), loadParams);
                        f_2.a(loader, true);
                        return;
                    }
                }
                // Once past the gate, the window start, its time and the silent flag are all
                // reset, so a later f_2.f() call can open a new window.
                f_2.h(loader);
                f_2.i(loader);
                f_2.a(loader, false);
                // A true result from the cap manager ends the load with reason 8, and the failure
                // is always reported.
                if (adUnit != null && b.a().a(loadCtx, placementId, adUnit)) {
                    AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "",
                            "");
                    trackingInfo.H(8);
                    f_2.a(loader, true, trackingInfo,
                            new com.anythink.core.common.g.i(errorCode, errorCode.printStackTrace()), loadParams);
                    return;
                }
                // If a load became active in the meantime, this request is only logged against the
                // latest request id and tracking id, and no second load starts.
                if (loader.g()) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    e_2.a(loadParams.f, StringDecoder.decodeString(""), placementId, f_2.j(loader),
                            loader.e_3);
                    return;
                }
                // From here the load is committed: the starting flag stays set until f_2$1$1 or
                // f_2 ends the load, and f() is called on every existing holder.
                cacheManager.g(placementId);
                loader.d_3 = true;
                for (g_2 holder : loader.c_3.values()) {
                    holder.f();
                }
                // Mode 3 is used outside debug mode when the setting is missing, has aJ() set, or
                // the checker is enabled. Mode 2 is used otherwise, which includes every
                // debug-mode request.
                int requestMode = !debugMode && (adUnit == null || adUnit.aJ() || checkerEnabled) ? 3 : 2;
                l.a(context).a(adUnit, appId, appKey, placementId, loadParams.f,
                        new f_2$1$1(this, trackingInfo, loadCtx, requestId), requestMode, settingInvalid);
                return;
            }
            // This point is reached only when the initialisation data checked above is missing.
            // The dispatcher reports the failure and the starting flag is cleared.
            AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", "");
            loader.a(loadParams, errorCode);
            if (s.a().B()) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                s.a().o();
                StringDecoder.decodeString("");
                s.a().p();
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            }
            loader.d_3 = false;
        }
    }
}
