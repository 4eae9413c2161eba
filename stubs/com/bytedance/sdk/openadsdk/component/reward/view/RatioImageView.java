// Stand-in for the Pangle SDK's ratio image view (rewarded and full-screen ads class): a plain image view.
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.content.Context;
import android.widget.ImageView;

public class RatioImageView extends ImageView {
    public RatioImageView(Context context) {
        super(context);
    }

    public void setRatio(float ratio) {
    }
}
