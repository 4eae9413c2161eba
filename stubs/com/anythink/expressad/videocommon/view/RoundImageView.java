// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.view;

public class RoundImageView extends android.widget.ImageView {
    public RoundImageView(android.content.Context a0) {
        super(a0);
    }
    public void setBorderRadius(int a0) {
    }
    public void setType(int a0) {
    }
}
