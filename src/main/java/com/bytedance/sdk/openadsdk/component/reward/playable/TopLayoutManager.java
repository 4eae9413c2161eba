/*
 * Wraps the reward screen's TopProxyLayout, binding it once and forwarding skip, sound, dislike
 * and text updates to it. bindTopLayout takes the layout from ctx.Nn when one is supplied and
 * marks it external; otherwise it looks the layout up in ctx.IM. For an external layout, the show,
 * dismiss, hide, skip, text, sound-visibility and dislike setters return early. resetLayout,
 * refreshTopLayout, setTopListener, adjustDislikeMargin and setSoundMute still reach it.
 * setSoundMute also updates the optional dynamic view.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.jiP_2;
import com.bytedance.sdk.openadsdk.component.reward.playable.cfe;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.utils.uQ;

public class TopLayoutManager {

    private final cfe rewardContext;
    private final Activity activity;
    /**
     * Set only by bindTopLayout, when ctx.Nn is used.
     */
    private boolean  externalLayout;
    public TopProxyLayout topLayout;
    public jiP_2 dynamicView;
    /**
     * Makes bindTopLayout run once; later calls keep the first layout even if the context's fields
     * change.
     */
    private boolean bound = false;

    public TopLayoutManager(cfe ctx) {
        activity = ctx.Pq;
        rewardContext = ctx;
    }

    public void resetLayout() {
        if (topLayout != null) {
            topLayout.rMN();
        }
    }


    public void setSkipEnabled(boolean enable) {
        if (externalLayout) return;

        if (topLayout != null)
            topLayout.setSkipEnable(enable);
    }

    public void bindTopLayout() {
        if (bound) return;
        bound = true;
        cfe ctx = rewardContext;
        // An externally supplied top layout is used as is and not updated by this manager
        if (ctx.Nn != null) {
            topLayout = ctx.Nn;
            externalLayout = true;
        } else {
            topLayout = (TopProxyLayout) ctx.IM.findViewById(com.bytedance.sdk.openadsdk.utils.uwx.duU);
        }
        // The view lookup can return null, and then every forwarding call becomes a no-op.
        if (topLayout != null) {
            topLayout.cfe(ctx.rMN);
            // setShowDislike ignores external layouts, so with ctx.Nn only topLayout.cfe takes
            // effect here.
            if (ctx.rMN.yBv()) {
                setShowDislike(false);
            } else {
                setShowDislike(ctx.rMN.QvK());
            }
        }
    }

    /**
     * Widens the dislike view's right margin so its right edge sits at least uQ.rMN(activity, 16)
     * pixels from the screen edge. Example: that value is 48, the screen is 1080, and the view is
     * at x=1000 with width 60. The gap is then 20, so rightMargin grows by 28 and the gap becomes
     * 48.
     */
    public void adjustDislikeMargin(int phoneScreenWidth) {
        // A zero screen width skips the adjustment entirely.
        if (topLayout == null || topLayout.getITopLayout() == null || phoneScreenWidth == 0) {
            return;
        }

        View dislikeLayout = topLayout.getITopLayout().findViewById(520093713);
        if (dislikeLayout == null) {
            return;
        }
        if (!(dislikeLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        // A view with no width or that is not visible has no usable position, so it is left as is.
        if (dislikeLayout.getWidth() > 0 && dislikeLayout.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            dislikeLayout.getLocationOnScreen(location);
            int location_x = location[0];

            int dislikeRealRightMargin = phoneScreenWidth - (location_x + dislikeLayout.getWidth());
            if (dislikeRealRightMargin < uQ.rMN(activity, 16.0F)) {
                ((ViewGroup.MarginLayoutParams) dislikeLayout.getLayoutParams()).rightMargin
                        = ((ViewGroup.MarginLayoutParams) dislikeLayout.getLayoutParams()).rightMargin + uQ.rMN(activity, 16.0F) - dislikeRealRightMargin;
                // Needed so the changed margin is applied in the next layout pass.
                dislikeLayout.requestLayout();
            }
        }
    }

    public void setDynamicView(jiP_2 view) {
        dynamicView = view;
    }

    public void setTopListener(com.bytedance.sdk.openadsdk.component.reward.top.rMN topListener) {
        if (topLayout != null)
            topLayout.setListener(topListener);
    }

    public void setSkipText(CharSequence countDown) {
        if (externalLayout) return;

        if (topLayout != null)
            topLayout.setSkipText(countDown);
    }

    public void setTextById(String tag, CharSequence text) {
        if (externalLayout) return;

        if (topLayout != null)
            topLayout.cfe(String.valueOf(tag), text);
    }

    public void setShowDislike(boolean show) {
        if (externalLayout) return;

        if (topLayout != null) {
            topLayout.setShowDislike(show);
        }
    }

    public void showTopLayout() {
        if (externalLayout) {
            return;
        }
        if (topLayout != null) {
            topLayout.JHs();
        }
    }

    public void setShowSound(boolean show) {
        if (externalLayout) {
            return;
        }
        if (topLayout != null) {
            topLayout.setShowSound(show);
        }
    }

    public void refreshTopLayout() {
        if (topLayout != null) {
            topLayout.cfe();
        }
    }

    public void setShowSkip(boolean show) {
        if (externalLayout) return;

        if (topLayout != null)
            topLayout.setShowSkip(show);
    }

    public void dismissTopLayout() {
        if (externalLayout) {
            return;
        }
        if (topLayout != null) {
            topLayout.jiP();
        }
    }

    /**
     * Mute applies to both the top layout and the dynamic view, even for an external layout.
     */
    public void setSoundMute(boolean mute) {
        if (topLayout != null) {
            topLayout.setSoundMute(mute);
        }
        if (dynamicView != null) {
            dynamicView.setSoundMute(mute);
        }
    }

    public void hideTopLayout() {
        if (externalLayout) {
            return;
        }
        if (topLayout != null) {
            topLayout.eQG();
        }
    }
}
