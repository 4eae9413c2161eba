/*
 * Builds one float animator from 0 to 1 over the configured duration. It turns off child clipping
 * on three levels of ancestors so the view can draw beyond them, and stores the config's extra
 * value as a view tag. The animator is then passed through configureAnimator and returned alone in
 * a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 关闭父级clipChildren的淡入动画
 */
public class ClipChildrenFadeAnimation extends BaseAnimation {

    public ClipChildrenFadeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * The three casts have no null checks. The view must have at least three ViewGroup ancestors,
     * or a NullPointerException or ClassCastException is thrown.
     */
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // 创建淡入动画 (0 -> 1)
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, ReflectHelper.decodeString(""), 0f, 1f);

        // 设置动画持续时间
        fadeAnimator.setDuration((int) (config.getDuration() * 1000));

        // 关闭三级父视图的clipChildren
        ((ViewGroup)view.getParent()).setClipChildren(false);
        ((ViewGroup)view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup)view.getParent().getParent().getParent()).setClipChildren(false);

        // 存储额外参数
        view.setTag(2097610712, config.getExtra());

        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        // The extra value is stored under its tag key before configureAnimator runs, so it is
        // present on the view as soon as createAnimators returns.
        animatorList.add(configureAnimator(fadeAnimator));

        return animatorList;
    }
}
