/*
 * Always shows both buttons. The secondary button is made visible with a bid-token label and a
 * click listener, then disabled, while the primary button gets its text, its scanning animation
 * and a click listener. createView must run before bindView and bindAd, because both read the
 * button fields. bindView re-enables the secondary button and sets its background and text color
 * from resources looked up by name.
 */
package com.anythink.basead.ui.component.button;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.ui.adinfo.AdClickSupport.AdClickListener;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

public final class DefaultButtonComponent extends BaseButtonComponent {

    @Override
    public final void bindView(ViewGroup parent) {
        super.bindView(parent);
        // setEnabled(true) reverses the setEnabled(false) at the end of bindAd.
        if (secondaryButton != null) {
            secondaryButton.setEnabled(true);
            secondaryButton.setBackgroundResource(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            secondaryButton.setTextColor(parent.getContext().getResources().getColor(
                    JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
        }
    }

    @Override
    public final void bindAd(ViewGroup parent, AdInfo2 adInfo2, PlacementInfo placementInfo, boolean showTryPlayButton, AdClickListener adClickListener) {
        if (secondaryButton != null) {
            // This is the same widening as in the conditional component: a fixed width under 240dp
            // becomes 296dp, and MATCH_PARENT or WRAP_CONTENT, both negative, are left alone.
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams.width > 0 && layoutParams.width < JsonUtils.dp2px(parent.getContext(), 240.0f)) {
                layoutParams.width = JsonUtils.dp2px(parent.getContext(), 296.0f);
                parent.setLayoutParams(layoutParams);
            }
            secondaryButton.setVisibility(View.VISIBLE);
            // The label is replaced only when the placement's bid token is non-empty.
            if (!TextUtils.isEmpty(placementInfo.adInfo.getBidToken())) {
                secondaryButton.setText(placementInfo.adInfo.getBidToken());
            }
            // The listener is attached even though the button is disabled just below it. Taps on a
            // disabled View do not trigger its click listener, so this one reports -100 with 13
            // only after setEnabled(true) runs, as in bindView.
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (adClickListener != null) {
                        adClickListener.onAdClick(-100, 13);
                    }
                }
            });
            secondaryButton.setEnabled(false);
        }
        if (primaryButton != null) {
            // As in the conditional component, the label falls back to OfferChecks.getLaunchMode
            // text when the ad has no button text.
            if (!TextUtils.isEmpty(adInfo2.getButtonText())) {
                primaryButton.setText(adInfo2.getButtonText());
            } else {
                primaryButton.setText(OfferChecks.getLaunchMode(parent.getContext(), adInfo2));
            }

            // Disables child clipping on the parent's own parent, so parent's drawing is not cut
            // at its bounds.
            if (parent.getParent() != null && (parent.getParent() instanceof ViewGroup)) {
                ((ViewGroup) parent.getParent()).setClipChildren(false);
            }

            if (adInfo2.getConfig() != null) {
                primaryButton.startAnimation(adInfo2.getConfig().getRefreshLevel());
            }

            // Unlike the conditional component, the primary listener is attached whenever a
            // listener is supplied, and it always reports 1 with 1.
            if (adClickListener != null) {
                primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        adClickListener.onAdClick(1, 1);
                    }
                });
            }
        }
    }

    @Override
    public final void createView(ViewGroup parent) {
        // Inflates the layout into parent and looks up both buttons. A missing id leaves a field
        // null, which bindView and bindAd check for.
        LayoutInflater.from(parent.getContext()).inflate(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")), parent);
        primaryButton = parent.findViewById(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        secondaryButton = parent.findViewById(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
    }

    @Override
    public final void applyStyle(ViewGroup parent) {
    }
}
