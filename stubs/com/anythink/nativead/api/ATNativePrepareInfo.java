// Stand-in for the ad SDK's native render info: the views of the app's native layout.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/**
 * Stores each view of the native layout through its setters, but no member here ever reads the
 * stored views back.
 */
public class ATNativePrepareInfo {

    private View titleView;
    private View descView;
    private View ctaView;
    private View iconView;
    private View mainImageView;
    private View adLogoView;
    private View closeView;
    private List<View> clickViewList;

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }

    public void setAdLogoView(View view) {
        adLogoView = view;
    }

    public void setCloseView(View view) {
        closeView = view;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
