// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.component.emdcardimprove;

public class SecondEndCardView extends android.widget.FrameLayout {
    public SecondEndCardView(android.content.Context context) {
        super(context);
    }

    public void setSecondECClickListener(com.anythink.basead.ui.adinfo.AdClickSupport.AdClickListener listener) {
    }

    public void setAdTitle(String title) {
    }

    public void setAdIcon(String iconUrl) {
    }

    public void setAdPoster(String posterUrl) {
    }

    public void setCTAText(String text) {
    }
}
