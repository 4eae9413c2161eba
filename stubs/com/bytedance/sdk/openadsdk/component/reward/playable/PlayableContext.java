// Stand-in for the Pangle SDK's playable/reward page context (rewarded and full-screen ads class): the fields its parts read, none set.
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class PlayableContext {
    public Activity activity;
    public Activity hostContext;
    public AdModel adModel;
    public String codeId;
    public ViewHolder viewHolder;

    public static class ViewHolder {
        public View getActionView() {
            return null;
        }
    }
}
