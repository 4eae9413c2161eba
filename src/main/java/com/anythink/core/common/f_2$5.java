/*
 * Wraps the caller's listener for a placement linked to a shared placement whose cache is checked
 * before loading, the setting p() == 1 case. Each callback logs a result event naming both
 * placements and forwards it, but only while the listener slot is non-null. f_2 empties that slot
 * when the shared cache already answered the request, so this load then finishes without calling
 * the listener.
 */
package com.anythink.core.common;

import com.anythink.core.api.AdError;
import com.anythink.core.common.c.a;
import com.anythink.core.common.cache2.aj;
import com.anythink.core.common.report2.e;
import com.anythink.core.d.j;

import strings.StringDecoder;

final class f_2$5 implements a {
    public final f_2 loader;
    /**
     * One-element holder shared with f_2, so emptying it there silences both callbacks here.
     */
    public final a[] listenerRef;
    public final String placementId;
    public final String sharedPlacementId;
    public final String format;
    public final aj loadParams;
    public final j setting;

    public f_2$5(f_2 loader, a[] listenerRef, String placementId, String sharedPlacementId, String format,
            aj loadParams, j setting) {
        this.loader = loader;
        this.listenerRef = listenerRef;
        this.placementId = placementId;
        this.sharedPlacementId = sharedPlacementId;
        this.format = format;
        this.loadParams = loadParams;
        this.setting = setting;
    }

    @Override
    public final void onAdLoadFail(AdError error) {
        if (listenerRef[0] != null) {
            e.a(placementId, sharedPlacementId, format, loadParams.a, setting, false,
                    StringDecoder.decodeString("qQ=="), StringDecoder.decodeString("qQ=="), "");
            listenerRef[0].onAdLoadFail(error);
        }
    }

    @Override
    public final void onAdLoaded() {
        if (listenerRef[0] != null) {
            e.a(placementId, sharedPlacementId, format, loadParams.a, setting, true,
                    StringDecoder.decodeString("qQ=="), StringDecoder.decodeString("qg=="), "");
            listenerRef[0].onAdLoaded();
        }
    }
}
