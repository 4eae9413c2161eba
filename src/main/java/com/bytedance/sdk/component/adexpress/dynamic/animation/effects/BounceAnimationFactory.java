/*
 * Chooses one of several bounce variants from the config's bounce type. Each variant builds a
 * single float animator from 0 to the negated configured distance, with the distance converted
 * from dp to pixels, and passes it through configureAnimator. Two variants attach a listener that
 * puts translationY back to 0 when the animator ends. The repeating variant uses a linear
 * interpolator and half the duration, and it doubles the delay stored in the config.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 弹跳动画
 */
public class BounceAnimationFactory extends BaseAnimation {

    public BounceAnimationFactory(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> animatorList = new ArrayList<>();
        
        // 根据弹跳类型创建不同的弹跳效果
        String bounceType = config.getBounceType();
        int type;
        // The hash code only pre-selects a case. The equals check confirms the match, so a
        // different string with a colliding hash still ends as -1. getBounceType must not return
        // null, or hashCode throws NullPointerException.
        switch (bounceType.hashCode()) {
            case 3029889:
                type = bounceType.equals(ReflectHelper.decodeString("")) ? 0 : -1;
                break;
            case 3387192:
                // Type 3 has no case of its own in the second switch, so it ends in the default
                // branch just like an unmatched type.
                type = bounceType.equals(ReflectHelper.decodeString("")) ? 3 : -1;
                break;
            case 483313230:
                type = bounceType.equals(ReflectHelper.decodeString("")) ? 1 : -1;
                break;
            case 1356771568:
                type = bounceType.equals(ReflectHelper.decodeString("")) ? 2 : -1;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                addRepeatingBounce(animatorList);
                break;
            case 1:
                addBounce(animatorList);
                break;
            case 2:
                addBounceAndReset(animatorList);
                break;
            default:
                // The default branch covers type 3, -1 and any unknown bounce type.
                addBounceAndResetOnRepeat(animatorList);
                break;
        }
        
        return animatorList;
    }
    
    /**
     * 添加重复弹跳动画
     */
    private void addRepeatingBounce(List<ObjectAnimator> animatorList) {
        // The configured distance is in dp and is converted to pixels for the current display, so
        // 10 dp on a density-3 screen gives 30 px.
        float distance = DisplayUtils.dpToPx(ExpressConfig.getContext(), config.getDistance());
        // This is half the configured time, using integer division after the millisecond cast. 0.9
        // s gives 900 ms and then 450 ms, and 0.001 s gives 1 ms and then 0.
        int duration = (int) (config.getDuration() * 1000) / 2;
        
        ObjectAnimator bounceUp = ObjectAnimator.ofFloat(
                view, 
                ReflectHelper.decodeString(""), 
                0f, -distance);
        bounceUp.setDuration(duration);
        bounceUp.setInterpolator(new LinearInterpolator());
        // REVERSE only matters when the animator repeats: each repeat then plays back from
        // -distance toward 0. This method sets no repeat count.
        bounceUp.setRepeatMode(ValueAnimator.REVERSE);
        
        // 设置延迟
        config.setDelay(config.getDelay() * 2);
        
        animatorList.add(configureAnimator(bounceUp));
    }
    
    /**
     * 添加弹跳并复位动画
     */
    private void addBounceAndReset(List<ObjectAnimator> animatorList) {
        float distance = DisplayUtils.dpToPx(ExpressConfig.getContext(), config.getDistance());
        
        ObjectAnimator bounceUp = ObjectAnimator.ofFloat(
                view, 
                ReflectHelper.decodeString(""), 
                0f, -distance);
        bounceUp.setDuration((int) (config.getDuration() * 1000));
        // BounceInterpolator makes the value bounce as it settles at -distance, rather than move
        // at a steady rate.
        bounceUp.setInterpolator(new BounceInterpolator());
        bounceUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束后重置位置
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        
        animatorList.add(configureAnimator(bounceUp));
    }
    
    /**
     * 添加简单弹跳动画
     */
    private void addBounce(List<ObjectAnimator> animatorList) {
        // There is no listener here, so the view keeps the end value after the animator finishes.
        float distance = DisplayUtils.dpToPx(ExpressConfig.getContext(), config.getDistance());
        
        ObjectAnimator bounce = ObjectAnimator.ofFloat(
                view, 
                ReflectHelper.decodeString(""), 
                0f, -distance);
        bounce.setDuration((int) (config.getDuration() * 1000));
        bounce.setInterpolator(new BounceInterpolator());
        
        animatorList.add(configureAnimator(bounce));
    }
    
    /**
     * 添加弹跳并复位动画（默认类型）
     */
    private void addBounceAndResetOnRepeat(List<ObjectAnimator> animatorList) {
        // This builds the same animator as addBounceAndReset: same interpolator, full duration and
        // reset on end. Its onAnimationRepeat does nothing.
        float distance = DisplayUtils.dpToPx(ExpressConfig.getContext(), config.getDistance());
        
        ObjectAnimator bounceUp = ObjectAnimator.ofFloat(
                view, 
                ReflectHelper.decodeString(""), 
                0f, -distance);
        bounceUp.setDuration((int) (config.getDuration() * 1000));
        bounceUp.setInterpolator(new BounceInterpolator());
        bounceUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束后重置位置
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        
        animatorList.add(configureAnimator(bounceUp));
    }
}
