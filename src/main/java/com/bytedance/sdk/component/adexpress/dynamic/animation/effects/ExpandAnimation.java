/*
 * Fades a view in while a second animator drives a HeightHolder from 0 to the view's layout
 * height, or to its width for two directions. HeightHolder's setHeight either writes the layout
 * height, or for one direction moves the view and its children by opposite amounts. Both animators
 * go through configureAnimator and are returned fade first. A listener on the fade animator, the
 * one at index 0, restores the original size through the holder.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 展开动画
 */
public class ExpandAnimation extends BaseAnimation {
    
    /**
     * This is created in createAnimators and read back through the static getHolder by the
     * listener's anonymous class.
     */
    private HeightHolder holder;
    /**
     * This is the layout height captured when the animators are built. setHeight measures its
     * translation offsets against it.
     */
    private float height;
    private float width;
    
    public ExpandAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // ImageView位于DynamicBaseWidget中时，改用其父视图
        if (view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            // This reassigns the inherited view field. Every later step, including the
            // HeightHolder and setHeight's uses of ExpandAnimation.this.view, then works on the
            // DynamicBaseWidget parent.
            view = (View) view.getParent();
        }
        
        // 设置初始透明度为0
        view.setAlpha(0);
        
        // 创建淡入动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, 
            ReflectHelper.decodeString(""), 0f, 1f);
        alphaAnimator.setDuration((int) (config.getDuration() * 1000));
        
        // 创建展开动画
        holder = new HeightHolder(view);
        // The layout params must be non-null. The raw value is taken, so a constant such as
        // MATCH_PARENT (-1) also becomes the target.
        final int originalHeight = view.getLayoutParams().height;
        height = originalHeight;
        width = view.getLayoutParams().width;
        
        // By default the animator uses this property with the height target. The two matching
        // directions switch to another property and to the width.
        String property = ReflectHelper.decodeString("");
        int heightWidth = originalHeight;
        if (ReflectHelper.decodeString("").equals(config.getDirection()) 
           || ReflectHelper.decodeString("").equals(config.getDirection())) {
            property = ReflectHelper.decodeString("");
            // The width is truncated to an int for ofInt, so 250.0f becomes 250.
            heightWidth = (int) width;
        }
        
        // The int animator runs from 0 up to the captured size, for example 0 to 300.
        ObjectAnimator sizeAnimator = ObjectAnimator.ofInt(holder, property, 0, heightWidth);
        sizeAnimator.setDuration((int) (config.getDuration() * 1000));
        
        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        animatorList.add(configureAnimator(alphaAnimator));
        // Order matters: index 0 is the fade animator and index 1 is the size animator, and the
        // listener below is attached to index 0.
        animatorList.add(configureAnimator(sizeAnimator));
        
        // 监听动画结束，恢复原始高度
        animatorList.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}
            
            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束后恢复原始高度
                getHolder(ExpandAnimation.this).setHeight(originalHeight);
            }
            
            @Override
            public void onAnimationCancel(Animator animator) {}
            
            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator, boolean b) {

            }

            @Override
            public void onAnimationEnd(Animator animator, boolean b) {

            }
        });
        
        return animatorList;
    }
    
    /**
     * 高度持有者类
     */
    public class HeightHolder {
        /**
         * The holder keeps its own reference, which is the same object as
         * ExpandAnimation.this.view at construction because the reassignment happens first.
         */
        private View view;
        
        public HeightHolder(View view) {
            this.view = view;
        }
        
        /**
         * 设置高度
         */
        public void setHeight(int height) {
            // With a stored height of 300 and an argument of 100, the view moves down by 200 and
            // each child moves up by 200. The children stay in place on screen while the view's
            // top edge moves.
            if (ReflectHelper.decodeString("").equals(config.getDirection())) {
                // 通过位移代替改变布局高度
                if (ExpandAnimation.this.view instanceof ViewGroup) {
                    // Only direct children are shifted, and only when the view is a ViewGroup. The
                    // view itself is translated regardless.
                    for (int i = 0; i < ((ViewGroup) ExpandAnimation.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimation.this.view).getChildAt(i).setTranslationY(
                            height - ExpandAnimation.getHeight(ExpandAnimation.this));
                    }
                }
                ExpandAnimation.this.view.setTranslationY(
                    ExpandAnimation.getHeight(ExpandAnimation.this) - height);
            } else {
                // 标准展开处理
                ViewGroup.LayoutParams params = this.view.getLayoutParams();
                // Outside the translation direction, the layout height is written directly.
                // setLayoutParams and requestLayout then make the new height take effect in the
                // next layout pass.
                params.height = height;
                this.view.setLayoutParams(params);
                this.view.requestLayout();
            }
        }
    }

    /**
     * These static accessors let the anonymous listener reach the holder and the stored height
     * through the outer instance.
     */
    public static HeightHolder getHolder(ExpandAnimation baseAnimation) {
        return baseAnimation.holder;
    }

    public static float getHeight(ExpandAnimation baseAnimation) {
        return baseAnimation.height;
    }

}
