/*
 * A lazily created singleton turns a config into one BaseAnimation subclass. It compares the
 * config's animation type against a fixed sequence of decoded strings, and the first match wins.
 * Before choosing, it turns off child clipping on the view's parent and grandparent so the
 * animated view can draw outside them. A null config, or a type that matches no branch, yields
 * null.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

import app.strings.ReflectHelper;

/**
 * 动画工厂
 * 根据配置中的动画类型创建对应的动画效果
 */
public class AnimationFactory {
    
    /**
     * volatile is what makes the double-checked locking below correct: without it another thread
     * could see a reference to a not yet fully constructed instance.
     */
    private static volatile AnimationFactory instance;
    
    private AnimationFactory() {}
    
    public static AnimationFactory getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AnimationFactory.class) {
                if (instance == null) {
                    instance = new AnimationFactory();
                }
            }
        }
        return instance;
    }
    
    /**
     * 创建动画
     * @param view 目标视图
     * @param config 动画配置
     * @return 动画实例，类型不匹配时为null
     */
    public BaseAnimation createAnimation(View view, AnimationConfig config) {
        // A null config returns before the view is touched. The view itself must be non-null,
        // because getParent is called on it next.
        if (config == null) {
            return null;
        }

        // 关闭父容器的clipChildren
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).setClipChildren(false);
        }
        // Each ancestor is cast to ViewGroup, so a parent of another ViewParent type throws
        // ClassCastException. The clipping change is made even when no animation type matches
        // later.
        if (view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup)view.getParent().getParent()).setClipChildren(false);
        }

        // 根据动画类型创建相应的动画实例
        if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            // All branches share the same constructor shape (view, config), and the matching
            // subclass builds its animators later through createAnimators.
            return new ScaleAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new TranslationAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new ClipChildrenFadeAnimation(view, config);
        }  else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new FadeInAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new ShakeAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new DirectionalFadeAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new JitterAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new AlphaAnimation2(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new ExpandAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new RotateAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new SlideInAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new ImageRevealAnimation(view, config);
        } else if (ReflectHelper.decodeString("").equals(config.getAnimationType())) {
            return new BounceAnimationFactory(view, config);
        }

        // An unmatched type returns null after the ancestors' clipChildren has already been
        // switched off, so callers must null-check the result.
        return null;
    }
}
