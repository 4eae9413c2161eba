// Stand-in for the ad SDK's close count-down view (not in this source): a plain view.
package com.anythink.basead.ui;

public class CountDownView extends android.view.View {
    public CountDownView(android.content.Context context) {
        super(context);
    }

    public void setCountDownEndDrawable(android.graphics.drawable.Drawable drawable) {
    }

    public void refresh(long duration) {
    }
}
