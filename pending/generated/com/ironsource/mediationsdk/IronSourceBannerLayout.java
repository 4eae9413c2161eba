// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    public java.lang.String hxzjHMn;
    public void addView(android.view.View a0, int a1, android.widget.FrameLayout.LayoutParams a2) {
    }
    public void removeAllViews() {
    }
}
