// Stand-in for the IronSource SDK's banner layout: a frame that holds the banner view.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    public View hxzjHMn;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
