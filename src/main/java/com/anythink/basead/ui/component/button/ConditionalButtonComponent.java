/*
 * Shows a primary button and, depending on the ad's refresh mode and the try-play flag, a second
 * button, and wires both to report clicks through an AdClickListener with distinct code pairs.
 * createView must run first so the button fields are set. bindAd then widens the parent if needed,
 * fills the labels, starts the primary button's animation and attaches the listeners. applyStyle
 * restyles only the secondary button, and SingleButtonComponent reuses bindAd with no secondary
 * view.
 */
package com.anythink.basead.ui.component.button;

import android.graphics.Color;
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

public class ConditionalButtonComponent extends BaseButtonComponent {

    /**
     * Refresh mode 2 shows the second button only when showTryPlayButton is true, mode 3 only when
     * it is false, and mode 4 in every case. Any other mode, or a null adInfo2, hides it. For
     * example, mode 3 with showTryPlayButton false yields true.
     */
    private static boolean isSecondButtonVisible(AdInfo2 adInfo2, boolean showTryPlayButton) {
        if (adInfo2 != null) {
            int refreshMode = adInfo2.getConfig().getRefreshMode();
            if (refreshMode == 2) {
                return showTryPlayButton;
            }
            if (refreshMode == 3) {
                return !showTryPlayButton;
            }
            if (refreshMode == 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindAd(final ViewGroup parent, AdInfo2 adInfo2, PlacementInfo placementInfo, boolean showTryPlayButton, AdClickListener adClickListener) {
        // Uses the same mapping as isSecondButtonVisible, computed inline. The result stays false
        // when adInfo2 is null or the mode is not 2, 3 or 4.
        boolean secondButtonVisibled = false;
        if (adInfo2 != null) {
            int refreshMode = adInfo2.getConfig().getRefreshMode();
            if (refreshMode == 2) {
                secondButtonVisibled = showTryPlayButton;
            } else if (refreshMode == 3) {
                secondButtonVisibled = !showTryPlayButton;
            } else if (refreshMode == 4) {
                secondButtonVisibled = true;
            }
        }
        if (secondaryButton != null) {
            if (secondButtonVisibled) {
                // A parent with a fixed width under 240dp is widened to 296dp. Zero and negative
                // widths such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the first test and
                // are left untouched.
                ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                if (layoutParams.width > 0 && layoutParams.width < JsonUtils.dp2px(parent.getContext(), 240.0f)) {
                    layoutParams.width = JsonUtils.dp2px(parent.getContext(), 296.0f);
                    parent.setLayoutParams(layoutParams);
                }
                secondaryButton.setVisibility(View.VISIBLE);
                // The secondary label is taken from the placement's ad unit id only when that id
                // is non-empty. Otherwise this method leaves the label unchanged.
                if (!TextUtils.isEmpty(placementInfo.adInfo.getAdUnitId())) {
                    secondaryButton.setText(placementInfo.adInfo.getAdUnitId());
                }
                if (adClickListener != null) {
                    secondaryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // The first argument is always 1, and the second is 40 with try-play
                            // and 24 without. The flag is captured when the listener is created,
                            // so a later bind is needed to change it.
                            if (showTryPlayButton) {
                                adClickListener.onAdClick(1, 40);
                            } else {
                                adClickListener.onAdClick(1, 24);
                            }
                        }
                    });
                }
            } else {
                // GONE, unlike INVISIBLE, also removes the button from layout, so it takes no
                // space.
                secondaryButton.setVisibility(View.GONE);
            }
        }
        if (primaryButton != null) {
            // When the ad has no button text, the label comes from OfferChecks.getLaunchMode for
            // this ad.
            if (!TextUtils.isEmpty(adInfo2.getButtonText())) {
                primaryButton.setText(adInfo2.getButtonText());
            } else {
                primaryButton.setText(OfferChecks.getLaunchMode(parent.getContext(), adInfo2));
            }

            // Turns off child clipping on the parent's own parent, so drawing by parent is not cut
            // at parent's bounds.
            if (parent.getParent() != null && (parent.getParent() instanceof ViewGroup)) {
                ((ViewGroup) parent.getParent()).setClipChildren(false);
            }

            if (adInfo2.getConfig() != null) {
                // The animation level is the config's refresh level. No animation is started when
                // the config is null.
                primaryButton.startAnimation(adInfo2.getConfig().getRefreshLevel());
            }

            // This method attaches a primary listener only when the second button is shown,
            // reporting 1 with 41 for try-play or 25 otherwise. When the second button is hidden,
            // no listener is set here.
            if (adClickListener != null && secondButtonVisibled) {
                primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (showTryPlayButton) {
                            adClickListener.onAdClick(1, 41);
                        } else {
                            adClickListener.onAdClick(1, 25);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void createView(ViewGroup parent) {
        // Inflates the layout into parent, then looks up both buttons inside it. A missing id
        // leaves a field null, and the other methods check for null before using it.
        LayoutInflater.from(parent.getContext()).inflate(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")), parent);
        primaryButton = parent.findViewById(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        secondaryButton = parent.findViewById(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
    }

    @Override
    public final void applyStyle(ViewGroup parent) {
        // Only the secondary button gets the parsed text color and the background resource.
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        if (secondaryButton != null) {
            secondaryButton.setTextColor(Color.parseColor(ReflectHelper.decodeString("")));
            secondaryButton.setBackgroundResource(JsonUtils.getResourceId(parent.getContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        }
    }
}
