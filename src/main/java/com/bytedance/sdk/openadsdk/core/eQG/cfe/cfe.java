/*
 * Forwards touches on a dynamically rendered view to a registered uw callback as one built VfJ.cfe
 * object. That object holds the touch coordinates, the position and size of a separately
 * registered view, and a tag string. Register the callback and the view to measure through the
 * interface methods before touches arrive; until a callback is set, touches are dropped.
 */
package com.bytedance.sdk.openadsdk.core.eQG.cfe;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.cfe_2;
import com.bytedance.sdk.component.adexpress.flow.uw;
import com.bytedance.sdk.openadsdk.core.model.VfJ;
import com.bytedance.sdk.openadsdk.core.rMN.eQG;
import com.bytedance.sdk.openadsdk.utils.uQ;

import java.lang.ref.WeakReference;

public class cfe extends eQG implements com.bytedance.sdk.component.adexpress.dynamic.JHs.cfe {

    /**
     * Does nothing until a callback is set. Location and size start as {0, 0} and change only when
     * rMN is set and each uQ call returns non-null. QG, mPP and Dxf_2 are not declared in this
     * class and are passed through unchanged.
     */
    private void cfe(View view, int viewType, float downX, float downY, float upX, float upY, SparseArray<eQG.cfe> touchInfos) {
        if (this.eQG != null) {
            int[] location = new int[2];
            int[] viewSize = new int[2];
            if (rMN != null) {
                int[] lt = uQ.cfe(rMN.get());
                if (lt != null) {
                    location = lt;
                }
                int[] size = uQ.eQG(this.rMN.get());
                if (size != null) {
                    viewSize = size;
                }
            }
            String iop = "";
            try {
                // Any exception while reading or converting the tag leaves iop at its initial
                // value, so a missing tag never stops the callback.
                if (view.getTag(cfe_2.EuP) != null) {
                    iop = String.valueOf(view.getTag(cfe_2.EuP));
                }
            } catch (Exception ignored) {
            }
            //通知自渲染本身的事件
            this.eQG.cfe(view, viewType, new VfJ.cfe().jiP(downX).eQG(downY).rMN(upX).cfe(upY).rMN(QG).cfe(mPP).eQG(location[0]).jiP(location[1]).JHs(viewSize[0]).ymc(viewSize[1]).cfe(touchInfos).cfe(Dxf_2).cfe(iop).cfe());
        }

    }

    @Override
    public void cfe(View view) {
        this.cfe = new WeakReference<>(view);
    }

    @Override
    public void cfe(View view, float downX, float downY, float upX, float upY, SparseArray<eQG.cfe> extensionInfos, boolean needGravitySensor) {
        // The view's plain tag becomes viewType and must hold an Integer; otherwise the cast
        // throws before any callback runs.
        cfe(view, (int) view.getTag(), downX, downY, upX, upY, extensionInfos);
    }

    @Override
    public void cfe(uw callback) {
        this.eQG = callback;
    }

    private uw eQG;

    /**
     * Weak references let these views be collected; rMN is the view measured on each touch.
     */
    public WeakReference<View> rMN;
    public WeakReference<View> cfe;

    @Override
    public void rMN(View view) {
        this.rMN = new WeakReference<>(view);
    }
}
