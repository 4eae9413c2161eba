/*
 * Wraps the caller's listener for a placement linked to a shared placement whose cache is
 * consulted only after its own load fails. On failure it looks for a ready ad in the shared
 * placement. If one exists it logs a success event with that ad's source id and returns. Otherwise
 * it releases the shared placement's entry through v.b, logs a failure and forwards the error. On
 * success it logs and forwards directly.
 */
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.c.a;
import com.anythink.core.common.cache2.aj;
import com.anythink.core.common.cache2.bl;
import com.anythink.core.common.g.c;
import com.anythink.core.common.report2.e;
import com.anythink.core.d.j;

import strings.StringDecoder;

final class f_2$6 implements a {
    public final f_2 loader;
    public final String placementId;
    public final String sharedPlacementId;
    public final String format;
    public final aj loadParams;
    public final j setting;
    public final a[] listenerRef;
    public final Context context;

    public f_2$6(f_2 loader, String placementId, String sharedPlacementId, String format, aj loadParams,
            j setting, a[] listenerRef, Context context) {
        this.loader = loader;
        this.placementId = placementId;
        this.sharedPlacementId = sharedPlacementId;
        this.format = format;
        this.loadParams = loadParams;
        this.setting = setting;
        this.listenerRef = listenerRef;
        this.context = context;
    }

    @Override
    public final void onAdLoadFail(AdError error) {
        // fall back to an ad cached for the shared placement
        c cached = f_2.a(context, sharedPlacementId, format, loadParams);
        // When a shared ad is found, the failed load is logged as a success and the method returns
        // without calling the listener.
        if (cached != null) {
            com.anythink.core.common.s.u.a(StringDecoder.decodeString(""),
                    new StringBuilder(StringDecoder.decodeString("")).append(placementId)
                    .append(StringDecoder.decodeString("")).toString());
            bl detail = cached.i();
            String sourceId = detail != null ? detail.au() : "";
            e.a(placementId, sharedPlacementId, format, loadParams.a, setting, true,
                    StringDecoder.decodeString(""), StringDecoder.decodeString(""), sourceId);
            return;
        }
        v.a().b(sharedPlacementId);
        e.a(placementId, sharedPlacementId, format, loadParams.a, setting, false,
                StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        // The slot can be empty here only when no listener was given, because f_2 clears the slot
        // only on the f_2$5 path.
        if (listenerRef[0] != null) {
            listenerRef[0].onAdLoadFail(error);
        }
    }

    @Override
    public final void onAdLoaded() {
        e.a(placementId, sharedPlacementId, format, loadParams.a, setting, true,
                StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        if (listenerRef[0] != null) {
            listenerRef[0].onAdLoaded();
        }
    }
}
