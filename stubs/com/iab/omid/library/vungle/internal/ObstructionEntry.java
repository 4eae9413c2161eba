// Stand-in for the Open Measurement SDK (vungle copy): a friendly obstruction: its view, purpose and reason.
package com.iab.omid.library.vungle.internal;

import android.view.View;

import com.iab.omid.library.vungle.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;

public final class ObstructionEntry {
    private final WeakReference<View> viewReference;
    public final FriendlyObstructionPurpose purpose;
    public final String reason;

    public ObstructionEntry(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.viewReference = new WeakReference<>(view);
        this.purpose = purpose;
        this.reason = reason;
    }

    public WeakReference<View> getViewReference() {
        return viewReference;
    }
}
