// Stand-in for the Pangle SDK's express-ad click handler (click handling class): takes the click settings, reports nothing.
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ExpressClickHandler extends BaseClickHandler {
    public Context context;

    public ExpressClickHandler(Context context, AdModel model, String type, int formType) {
        this.context = context;
    }

    public void dispatchClick(View view, float x1, float y1, float x2, float y2, SparseArray<TouchClickListener.TouchInfo> touchInfos, boolean fromUser) {
    }

    public void setClickSource(String source) {
    }

    public void setAdView(View view) {
    }

    public void setAnchorView(View view) {
    }

    public interface VideoProgressProvider {
        long getVideoProgress();

        default boolean isReady() {
            return false;
        }

        default boolean isPlaying() {
            return false;
        }
    }
}
