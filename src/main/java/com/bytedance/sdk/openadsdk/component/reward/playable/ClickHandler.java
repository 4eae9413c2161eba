/*
 * Routes touches on the reward playable screen either through a delegate or back to the caller's
 * listener. init builds the delegate at most once. It tries a factory call with rewardContext.oxt
 * when rMN_2.eQG() is false and adModel.fMS() returns 4, and otherwise falls back to one with
 * rewardContext.Pq. While a delegate exists, dispatchClick turns touches on four known view IDs
 * into onEvent calls. Without a delegate, every touch goes unchanged to onTouch. dispose reaches
 * the delegate only if one was created.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.playable.cfe;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.multipro.rMN_2;

import org.json.JSONObject;

import strings.StringDecoder;

public class ClickHandler {

    private final CS adModel;
    private final String   source;
    private final  cfe rewardContext;

    /**
     * Stays null until init runs, and can stay null if both factory calls return null;
     * dispatchClick and dispose both branch on it.
     */
    public com.bytedance.sdk.openadsdk.oLK.cfe.cfe.jiP delegate;
    /**
     * Guards init so createDelegate runs at most once per handler, keeping the first delegate.
     */
    private boolean    initialized;

    public ClickHandler(cfe ctx) {
        rewardContext = ctx;
        adModel = ctx.rMN;
        source = ctx.JHs;
    }

    private void createDelegate() {
        if (!rMN_2.eQG() && adModel.fMS() == 4) {
            delegate = com.bytedance.sdk.openadsdk.deeplink.JHs.cfe(rewardContext.oxt, adModel, source);
        }
        // Runs both when the first branch was skipped and when its factory call returned null.
        if (delegate == null) {
            delegate = com.bytedance.sdk.openadsdk.deeplink.JHs.cfe(rewardContext.Pq, adModel, source);
        }
    }

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        createDelegate();
    }

    public void dispatchClick(View touchView, float x, float y, float rx, float ry,
            SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> info, int jumpFrom, int realX, int realY,
            ClickListener listener) {
        // While a delegate exists, only the four matching view IDs emit an event; touches on any
        // other view get no callback at all.
        if (delegate != null) {
            int viewId = touchView.getId();
            if (viewId == com.bytedance.sdk.openadsdk.utils.uwx.JHs) {
                listener.onEvent(StringDecoder.decodeString(""), null);
            } else if (viewId == com.bytedance.sdk.openadsdk.utils.uwx.jiP) {
                listener.onEvent(StringDecoder.decodeString(""), null);
            } else if (viewId == com.bytedance.sdk.openadsdk.utils.uwx.eQG) {
                listener.onEvent(StringDecoder.decodeString(""), null);
            } else if (viewId == com.bytedance.sdk.openadsdk.utils.uwx.rMN) {
                listener.onEvent(StringDecoder.decodeString(""), null);
            }
        } else {
            // This is the only path that reaches onTouch, with all touch coordinates and the info
            // array passed through untouched.
            listener.onTouch(touchView, x, y, rx, ry, info, jumpFrom, realX, realY);
        }
    }

    public void dispose() {
        if (delegate != null) {
            delegate.jiP();
        }
    }

    public com.bytedance.sdk.openadsdk.oLK.cfe.cfe.jiP getDelegate() {
        return delegate;
    }

    public interface ClickListener {

        void onTouch(View touchView, float x, float y, float rx, float ry,
                SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> info, int jumpFrom, int realX, int realY);

        void onEvent(String tag, JSONObject extra);
    }
}
