/*
 * Styles a view tree built elsewhere by finding child views through stored names and giving them
 * colors, text sizes, gradient backgrounds, margins and animators. Each public method takes the
 * root view and, for most, a ViewConfig whose orientation and template type pick the values. The
 * methods share one flag, set from an optional params map, that decides whether names are resolved
 * as resource ids or as string hash ids. That flag stays on the instance between calls. Animators
 * built here are handed to the custom views that own them rather than started, except the entry
 * animation at the end of applyLevelLayout.
 */
package com.mbridge.msdk.video.dynview.style;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.dycreator.baseview.MBFrameLayout;
import com.mbridge.msdk.dycreator.baseview.MBStarLevelLayoutView;
import com.mbridge.msdk.dycreator.baseview.MBTextView;
import com.mbridge.msdk.dycreator.baseview.cusview.MBridgeFramLayout;
import com.mbridge.msdk.dycreator.baseview.cusview.MBridgeTextView;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.ResourceIds;
import com.mbridge.msdk.video.dynview.ViewConfig;
import com.mbridge.msdk.video.dynview.animation.AnimatorFactory;
import com.mbridge.msdk.video.dynview.layout.MarginOffsets;
import com.mbridge.msdk.video.dynview.ui.gradient.GradientHelper;
import com.mbridge.msdk.video.dynview.widget.MBridgeLevelLayoutView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;

import java.util.Map;

import strings.StringDecoder;

/**
 * 
 * 视图样式应用辅助类
 * 封装样式应用的逻辑
 */
public final class ViewStyler {

    /**
     * Names of child views and resources, decoded once per instance. Each is either resolved
     * through ResourceIds or hashed into a view id, depending on the shared flag.
     */
    private String firstImageId = StringDecoder.decodeString("");
    private String secondImageId = StringDecoder.decodeString("");
    private String thirdImageId = StringDecoder.decodeString("");
    private String fourthImageId = StringDecoder.decodeString("");
    private String titleId = StringDecoder.decodeString("");
    private String reserveResName = StringDecoder.decodeString("");
    private String starLevelLayoutId = StringDecoder.decodeString("");
    private String nameTextId = StringDecoder.decodeString("");
    private String descTextId = StringDecoder.decodeString("");
    private String ctaId = StringDecoder.decodeString("");
    private String levelLayoutId = StringDecoder.decodeString("");
    private String spareResName = StringDecoder.decodeString("");
    private String levelViewId = StringDecoder.decodeString("");
    private String marginLayoutId = StringDecoder.decodeString("");
    private String backgroundResName = StringDecoder.decodeString("");
    /**
     * Color strings passed to Color.parseColor; a value it cannot parse makes the calling method
     * throw IllegalArgumentException partway through styling.
     */
    private String primaryColor = StringDecoder.decodeString("");
    private String secondaryColor = StringDecoder.decodeString("");
    private String tertiaryColor = StringDecoder.decodeString("");
    private String gradientColor = StringDecoder.decodeString("");
    private String highlightColor = StringDecoder.decodeString("");
    private String highlightBackgroundColor = StringDecoder.decodeString("");
    private String gradientStartColor = StringDecoder.decodeString("");
    private String highlightGradientEnd = StringDecoder.decodeString("");
    private String levelGradientStart = StringDecoder.decodeString("");
    private String levelGradientEnd = StringDecoder.decodeString("");

    // 为 true 时用名称的哈希值作为视图 id
    private boolean hexColor = false;

    /**
     * Resolves against the SDK controller's global context, not the context of the view being
     * styled. If no matching child exists, the findViewById calls that use this id return null,
     * and every caller checks for that.
     */
    private int getResourceId(String resName) {
        return ResourceIds.getResId(SdkController.getInstance().getContext(), resName, StringDecoder.decodeString(""));
    }

    // 名称为空时返回 -1
    private int getHashId(String value) {
        // Only matches a view whose id was set to the same String.hashCode value. The -1 fallback
        // equals View.NO_ID, for which findViewById returns null, so an empty name finds nothing.
        return TextUtils.isEmpty(value) ? -1 : value.hashCode();
    }

    /**
     * 应用基础样式（背景、文字颜色、行动按钮和边距）
     */
    public final void applyBaseStyle(View view, ViewConfig config) {
        // Null view or config makes this a no-op, so no margins or layout params are applied.
        if (view == null || config == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        int start = 0;
        // Orientation 1 gets a drawable background and secondary-color name and description text,
        // with a 2dp outer margin. Any other orientation keeps the existing background and fades
        // it to alpha 100 of 255, which requires the view to already have a background.
        if (config.getOrientation() == 1) {
            int resId = ResourceIds.getResId(context, this.backgroundResName, StringDecoder.decodeString(""));
            view.setBackground(context.getResources().getDrawable(resId));

            TextView nameTextView = (TextView) view.findViewById(getResourceId(this.nameTextId));
            if (nameTextView != null) {
                nameTextView.setTextColor(Color.parseColor(this.secondaryColor));
            }

            TextView descTextView = (TextView) view.findViewById(getResourceId(this.descTextId));
            if (descTextView != null) {
                descTextView.setTextColor(Color.parseColor(this.secondaryColor));
            }

            start = NumberUtils.dpToPx(context, 2.0F);
        } else {
            start = NumberUtils.dpToPx(context, 10.0F);
            view.getBackground().setAlpha(100);
        }

        // The bottom margin is 8dp in both orientations, while the other three sides use the
        // orientation-dependent value.
        int bottom = NumberUtils.dpToPx(context, 8.0F);
        View ctaButton = (View) view.findViewById(getResourceId(this.ctaId));
        if (ctaButton != null) {
            // The animator is built for the button found in the tree but stored on the config's
            // CTA view, so that view decides when it runs.
            if (config.getCtaView() != null && config.getCtaView() instanceof MBridgeClickCTAView) {
                AnimatorFactory animatorFactory = new AnimatorFactory();
                ObjectAnimator clickCTAAnimator = animatorFactory.createCtaAnimator(ctaButton);
                ((MBridgeClickCTAView) config.getCtaView()).setObjectAnimator(clickCTAAnimator);
            }

            // Only a TextView CTA is recolored. Its gradient runs left to right from
            // gradientStartColor to gradientColor, at full alpha with a 5dp-style corner radius of
            // 5.
            if (ctaButton instanceof TextView) {
                TextView button = (TextView) ctaButton;
                button.setTextColor(Color.parseColor(this.primaryColor));
                button.setTextSize(15.0F);
                GradientHelper.applyGradient(button, 1.0F, 5.0F, this.gradientColor, new String[]{this.gradientStartColor, this.gradientColor}, GradientDrawable.Orientation.LEFT_RIGHT);
            }
        }

        // Params are created only when none exist, so params set by a parent layout are kept
        // untouched. The -2 values mean WRAP_CONTENT, and the height is then fixed at 60dp.
        if (view.getLayoutParams() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.setMargins(start, start, start, bottom);
            params.height = NumberUtils.dpToPx(context, 60.0F);
            view.setLayoutParams(params);
        }
    }

    /**
     * 配置和应用文本视图和布局的样式
     */
    public final void applyTextStyle(View view, ViewConfig config, Map<String, Object> params) {
        // A null view yields a null context and an early return, which also guards the
        // findViewById calls below.
        Context context = view != null ? view.getContext() : null;
        if (context == null || config == null) {
            return;
        }

        TextView titleTextView = null;
        TextView subtitleTextView = null;

        // The map value must be a non-null Boolean, or the unboxing cast throws. The flag is saved
        // on the instance, so a later call without this key reuses it.
        if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
            this.hexColor = (Boolean) params.get(StringDecoder.decodeString(""));
            
            if (this.hexColor) {
                titleTextView = (TextView) view.findViewById(getHashId(this.titleId));
                subtitleTextView = (TextView) view.findViewById(getHashId(StringDecoder.decodeString("")));
            } else {
                titleTextView = (TextView) view.findViewById(getResourceId(this.titleId));
                subtitleTextView = (TextView) view.findViewById(getResourceId(StringDecoder.decodeString("")));
            }
        } else {
            // Without the key, these lookups use resource ids, but the saved flag is left as it
            // was. The star layout lookup further down still follows that older flag.
            titleTextView = (TextView) view.findViewById(getResourceId(this.titleId));
            subtitleTextView = (TextView) view.findViewById(getResourceId(StringDecoder.decodeString("")));
        }

        // The title gets a drawable background, the primary text color and 11sp text.
        if (titleTextView != null) {
            titleTextView.setBackgroundResource(ResourceIds.getResId(context, StringDecoder.decodeString(""), StringDecoder.decodeString("")));
            titleTextView.setTextColor(Color.parseColor(this.primaryColor));
            titleTextView.setTextSize(11.0F);
        }

        if (subtitleTextView != null) {
            // The subtitle is set to 20sp. Each of the two custom text view types receives its own
            // pulsing animator; the checks are independent.
            subtitleTextView.setTextSize(20.0F);
            
            if (subtitleTextView instanceof MBridgeTextView) {
                AnimatorFactory animatorFactory = new AnimatorFactory();
                ObjectAnimator subtitleAnimator = animatorFactory.createCtaAnimator(subtitleTextView);
                ((MBridgeTextView) subtitleTextView).setObjectAnimator(subtitleAnimator);
            }
            
            if (subtitleTextView instanceof MBTextView) {
                AnimatorFactory animatorFactory = new AnimatorFactory();
                ObjectAnimator subtitleAnimator = animatorFactory.createCtaAnimator(subtitleTextView);
                ((MBTextView) subtitleTextView).setAnimator(subtitleAnimator);
            }
        }

        // Defaults for the default template branch: secondary text color, full alpha and radius 5.
        String textColor = this.secondaryColor;
        String backgroundColor = this.gradientColor;
        float alpha = 1.0F;
        float cornerRadius = 5.0F;
        String gradientStart = textColor;
        String gradientEnd = textColor;

        // 按模板类型选择颜色参数
        switch (config.getTemplateType()) {
            case 302:
                gradientStart = this.highlightColor;
                gradientEnd = this.highlightGradientEnd;
                backgroundColor = this.highlightBackgroundColor;
                textColor = this.primaryColor;
                cornerRadius = 10.0F;
                break;

            case 802:
                gradientEnd = this.primaryColor;
                gradientStart = this.primaryColor;
                backgroundColor = this.tertiaryColor;
                alpha = 0.5F;
                cornerRadius = 25.0F;
                break;

            case 5002010:
                gradientStart = this.gradientStartColor;
                gradientEnd = gradientStart;
                textColor = this.primaryColor;
                backgroundColor = gradientStart;
                cornerRadius = 10.0F;
                break;
            default:
                gradientStart = this.gradientStartColor;
                gradientEnd = backgroundColor;
                break;
        }

        // The colors chosen above are applied only when a subtitle view was found, so a missing
        // subtitle skips them silently.
        if (subtitleTextView != null) {
            subtitleTextView.setTextColor(Color.parseColor(textColor));
            GradientHelper.applyGradient(subtitleTextView, alpha, cornerRadius, backgroundColor, new String[]{gradientStart, gradientEnd}, GradientDrawable.Orientation.LEFT_RIGHT);
        }

        // The CTA view's margins are zeroed. The cast assumes its params are
        // RelativeLayout.LayoutParams, and any other params type throws ClassCastException.
        if (config.getCtaView() != null) {
            RelativeLayout.LayoutParams ctaParams = (RelativeLayout.LayoutParams) config.getCtaView().getLayoutParams();
            if (ctaParams != null) {
                ctaParams.setMargins(0, 0, 0, 0);
                config.getCtaView().setLayoutParams(ctaParams);
            }
        }

        RelativeLayout starLevelLayout = this.hexColor ? 
                (RelativeLayout) view.findViewById(getHashId(this.starLevelLayoutId)) :
                (RelativeLayout) view.findViewById(getResourceId(this.starLevelLayoutId));

        // MarginOffsets holds static fields shared across the process. Any nonzero side means
        // offsets are in use, and only then is the star layout faded in.
        boolean hasAnimationParams = (MarginOffsets.left != 0 || 
                MarginOffsets.right != 0 || 
                MarginOffsets.top != 0 || 
                MarginOffsets.bottom != 0);

        if (starLevelLayout != null && hasAnimationParams) {
            // The layout is hidden (4 is INVISIBLE), given a 200 ms alpha animation, then shown
            // again (0 is VISIBLE).
            starLevelLayout.setVisibility(4);
            AlphaAnimation animation = new AlphaAnimation(0.0F, 100.0F);
            animation.setDuration(200L);
            starLevelLayout.startAnimation(animation);
            starLevelLayout.setVisibility(0);
        }
    }

    /**
     * 为四张图片创建动画，全部存在时一起播放
     */
    public final void prepareImageAnimators(View view, Map<String, Object> params) {
        // Only the custom frame layout type can hold the resulting AnimatorSet, so any other view
        // returns at once.
        if (view == null || !(view instanceof MBridgeFramLayout)) {
            return;
        }

        MBridgeFramLayout imageView = (MBridgeFramLayout) view;
        AnimatorSet set = new AnimatorSet();
        
        if (view.getContext() != null) {
            ObjectAnimator anim1 = null;
            ObjectAnimator anim2 = null;
            ObjectAnimator anim3 = null;
            ObjectAnimator anim4 = null;
            
            // The same params key as in applyTextStyle updates the shared flag before the image
            // lookups.
            if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
                this.hexColor = (Boolean) params.get(StringDecoder.decodeString(""));
            }
            
            ImageView imgView1;
            ImageView imgView2;
            ImageView imgView3;
            ImageView imgView4;
            
            if (this.hexColor) {
                imgView1 = (ImageView) view.findViewById(getHashId(this.firstImageId));
                imgView2 = (ImageView) view.findViewById(getHashId(this.secondImageId));
                imgView3 = (ImageView) view.findViewById(getHashId(this.thirdImageId));
                imgView4 = (ImageView) view.findViewById(getHashId(this.fourthImageId));
            } else {
                imgView1 = (ImageView) view.findViewById(getResourceId(this.firstImageId));
                imgView2 = (ImageView) view.findViewById(getResourceId(this.secondImageId));
                imgView3 = (ImageView) view.findViewById(getResourceId(this.thirdImageId));
                imgView4 = (ImageView) view.findViewById(getResourceId(this.fourthImageId));
            }
            
            // Images one and three get the odd-position animator and two and four the even one, so
            // neighbouring images move differently.
            if (imgView1 != null) {
                AnimatorFactory factory1 = new AnimatorFactory();
                anim1 = factory1.createOddImageAnimator(imgView1);
            }
            
            if (imgView2 != null) {
                AnimatorFactory factory2 = new AnimatorFactory();
                anim2 = factory2.createEvenImageAnimator(imgView2);
            }
            
            if (imgView3 != null) {
                AnimatorFactory factory3 = new AnimatorFactory();
                anim3 = factory3.createOddImageAnimator(imgView3);
            }
            
            if (imgView4 != null) {
                AnimatorFactory factory4 = new AnimatorFactory();
                anim4 = factory4.createEvenImageAnimator(imgView4);
            }
            
            // The set is attached only when all four images exist. With three or fewer, the
            // animators built above are dropped and no set is attached.
            if (anim1 != null && anim3 != null && anim2 != null && anim4 != null) {
                set.playTogether(new Animator[]{anim1, anim3, anim2, anim4});
                imageView.setAnimatorSet(set);
            }
        }
    }

    /**
     * 调整评分布局的方向与边距，并为评分视图设置渐变和动画
     */
    public final void applyLevelLayout(View view, ViewConfig config, Map<String, Object> params) {
        if (view == null || config == null) {
            return;
        }
        
        if (view.getContext() != null) {
            // The shared id-scheme flag is updated here too, before the level layout and level
            // view lookups.
            if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
                this.hexColor = (Boolean) params.get(StringDecoder.decodeString(""));
            }
            
            LinearLayout levelLayout1;
            View levelView;
            
            if (this.hexColor) {
                levelLayout1 = (LinearLayout) view.findViewById(getHashId(this.levelLayoutId));
                levelView = view.findViewById(getHashId(this.levelViewId));
            } else {
                levelLayout1 = (LinearLayout) view.findViewById(getResourceId(this.levelLayoutId));
                levelView = view.findViewById(getResourceId(this.levelViewId));
            }
            
            // The level layout type follows the config: vertical (1) for orientation 1, horizontal
            // (0) otherwise. The star level type is always horizontal, and that check runs second,
            // so it wins if both apply.
            if (levelLayout1 != null && levelLayout1 instanceof MBridgeLevelLayoutView) {
                if (config.getOrientation() == 1) {
                    levelLayout1.setOrientation(1);
                } else {
                    levelLayout1.setOrientation(0);
                }
            }
            
            if (levelLayout1 != null && levelLayout1 instanceof MBStarLevelLayoutView) {
                levelLayout1.setOrientation(0);
            }
            
            // This lookup always uses a resource id, whatever the flag says. The offsets are added
            // to the current margins, so they build up on each call: a left margin of 10 with an
            // offset of 5 becomes 15, then 20 on a second call.
            RelativeLayout marginLayout = (RelativeLayout) view.findViewById(getResourceId(this.marginLayoutId));
            if (marginLayout != null) {
                if (marginLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marginLayout.getLayoutParams();
                    int left = layoutParams.leftMargin + MarginOffsets.left;
                    int right = layoutParams.rightMargin + MarginOffsets.right;
                    layoutParams.setMargins(left, layoutParams.topMargin + MarginOffsets.top, 
                            right, layoutParams.bottomMargin + MarginOffsets.bottom);
                    marginLayout.setLayoutParams(layoutParams);
                }
                
                // RelativeLayout and FrameLayout params are unrelated classes, so at most one of
                // these two branches changes the margins.
                if (marginLayout.getLayoutParams() instanceof android.widget.FrameLayout.LayoutParams) {
                    android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) marginLayout.getLayoutParams();
                    int left = layoutParams.leftMargin + MarginOffsets.left;
                    int right = layoutParams.rightMargin + MarginOffsets.right;
                    layoutParams.setMargins(left, layoutParams.topMargin + MarginOffsets.top, 
                            right, layoutParams.bottomMargin + MarginOffsets.bottom);
                    marginLayout.setLayoutParams(layoutParams);
                }
            }
            
            if (levelView != null) {
                if (levelView instanceof TextView) {
                    TextView titleTextView = (TextView) levelView;
                    titleTextView.setTextColor(Color.parseColor(this.primaryColor));
                    titleTextView.setTextSize(22.0F);
                    // Template 1302 gets a corner radius of 25 and all others 5. The gradient runs
                    // between the two level gradient colors.
                    GradientHelper.applyGradient(levelView, 1.0F, config.getTemplateType() == 1302 ? 25 : 5, this.gradientColor, 
                            new String[]{this.levelGradientStart, this.levelGradientEnd}, GradientDrawable.Orientation.LEFT_RIGHT);
                }
                
                // Exceptions while building or attaching the animator are swallowed, and printed
                // only in debug builds, so the entry animation below still runs.
                try {
                    AnimatorSet animatorSet = new AnimatorSet();
                    AnimatorFactory animatorFactory = new AnimatorFactory();
                    animatorSet.playTogether(new Animator[]{animatorFactory.createCtaAnimator(levelView)});
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        
                        @Override
                        public final void onAnimationCancel(Animator animation) {
                        }
                        
                        @Override
                        public final void onAnimationEnd(Animator animation) {
                        }
                        
                        @Override
                        public final void onAnimationRepeat(Animator animation) {
                        }
                        
                        @Override
                        public final void onAnimationStart(Animator animation) {
                        }
                    });
                    
                    // The set is handed to whichever container type the root is and is not started
                    // here. A root of another type leaves it unused.
                    if (view instanceof MBFrameLayout) {
                        ((MBFrameLayout) view).setAnimator(animatorSet);
                    }
                    
                    if (view instanceof MBridgeFramLayout) {
                        ((MBridgeFramLayout) view).setAnimatorSet(animatorSet);
                    }
                    
                    if (view instanceof com.mbridge.msdk.video.dynview.widget.MBridgeRelativeLayout) {
                        ((com.mbridge.msdk.video.dynview.widget.MBridgeRelativeLayout) view).setAnimatorSet(animatorSet);
                    }
                } catch (Exception e) {
                    if (MBridgeConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        // Runs for every non-null view and config, even when the view has no context, with a 500
        // ms duration.
        AnimatorFactory animatorFactory = new AnimatorFactory();
        animatorFactory.playEntryAnimation(view, 500L);
    }
}
