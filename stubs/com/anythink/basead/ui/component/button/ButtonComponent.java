// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.component.button;

public interface ButtonComponent {
    void bindView(android.view.ViewGroup parent);

    void bindAd(android.view.ViewGroup parent, com.anythink.core.common.cache2.AdInfo2 adInfo, com.anythink.core.common.cache2.PlacementInfo placementInfo, boolean showTryPlayButton, com.anythink.basead.ui.adinfo.AdClickSupport.AdClickListener listener);

    void createView(android.view.ViewGroup parent);

    void applyStyle(android.view.ViewGroup parent);

    android.view.View getPrimaryView();

    android.view.View getSecondaryView();

    String getText();

    void setBackground(android.graphics.drawable.Drawable drawable);

    void setText(String text);
}
