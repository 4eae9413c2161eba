/*
 * Marks a clicked view with the area it stands for and passes the click along a chain. When the
 * click callback fires, it first reports its tag to the optional progress provider. It then writes
 * a label into the view's tag slot 570425345. Finally it copies this gesture's timing and tool
 * data onto an optional next listener and calls that listener with the same arguments. Because the
 * label is written before the chained call, a cfe listener further down can read it.
 */
package com.bytedance.sdk.openadsdk.core.rMN;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.Hv.cfe_2;
import com.bytedance.sdk.openadsdk.utils.uwx;

import app.strings.ReflectHelper;

public abstract class Hv extends eQG {

    private final String cfe;
    private final cfe_2 rMN;
    /**
     * Next listener in the chain. It may be null, and the one-argument cfe method can replace it
     * later.
     */
    private eQG eQG;

    public Hv(String tag, cfe_2 progressProvider) {
        this(tag, progressProvider, null);
    }

    public Hv(String tag, cfe_2 progressProvider, eQG touchListener) {
        this.cfe = tag;
        this.rMN = progressProvider;
        this.eQG = touchListener;
    }

    @Override
    public void cfe(View view, float downRawX, float downRawY, float rawX, float rawY, SparseArray<eQG.cfe> touchEvents, boolean clickable) {
        cfe_2 provider = rMN;
        if (provider != null) {
            provider.JHs(cfe);
        }
        // The clicked area is stored under tag 570425345 for the click handler.
        if (view != null) {
            // Two specific view ids get fixed labels instead of this listener's tag. Every other
            // non-null view gets the tag itself.
            if (view.getId() == uwx.eQG) {
                view.setTag(570425345, ReflectHelper.decodeString(""));
            } else if (view.getId() == uwx.Hv) {
                view.setTag(570425345, ReflectHelper.decodeString(""));
            } else {
                view.setTag(570425345, cfe);
            }
        }
        // The next listener gets this gesture's down and up times before it runs, because its own
        // fields may still hold their -1 defaults.
        eQG next = this.eQG;
        if (next != null) {
            next.QG = this.QG;
            next.mPP = this.mPP;
            next.BV = this.BV;
            next.ZWy = this.BV;
            next.My = this.BV;
            next.cfe(view, downRawX, downRawY, rawX, rawY, touchEvents, clickable);
        }

    }

    public void cfe(eQG listener) {
        this.eQG = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return super.onTouch(view, event);
    }
}
