/*
 * A variant of the conditional component with only a primary button. createView inflates its
 * layout and finds just primaryButton, so secondaryButton keeps its null default and the inherited
 * secondary-button and applyStyle branches are skipped. bindAd runs the inherited logic first,
 * then sets the primary label and starts the animation again.
 */
package com.anythink.basead.ui.component.button;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.ui.adinfo.AdClickSupport.AdClickListener;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

public final class SingleButtonComponent extends ConditionalButtonComponent {

    @Override
    public final void bindAd(final ViewGroup parent, AdInfo2 adInfo2, PlacementInfo placementInfo, boolean showTryPlayButton, AdClickListener adClickListener) {
        // The inherited bindAd still works out second-button visibility from the refresh mode,
        // even with no secondary view. So with mode 4, or mode 2 or 3 with the matching flag, the
        // primary button still gets the 41 or 25 click listener.
        super.bindAd(parent, adInfo2, placementInfo, showTryPlayButton, adClickListener);
        if (primaryButton != null) {
            if (!TextUtils.isEmpty(adInfo2.getButtonText())) {
                primaryButton.setText(adInfo2.getButtonText());
            } else {
                // Without button text, the label falls back to OfferChecks.getLaunchMode, as in
                // the parent class.
                primaryButton.setText(OfferChecks.getLaunchMode(parent.getContext(), adInfo2));
            }

            if (adInfo2.getConfig() != null) {
                primaryButton.startAnimation(adInfo2.getConfig().getRefreshLevel());
            }
        }
    }

    @Override
    public final void createView(ViewGroup parent) {
        // There is no secondary lookup here, so secondaryButton stays null for the inherited
        // methods.
        LayoutInflater.from(parent.getContext()).inflate(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")), parent);
        primaryButton = parent.findViewById(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
    }
}
