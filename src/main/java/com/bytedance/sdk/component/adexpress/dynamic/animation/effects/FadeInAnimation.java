/*
 * Stores the config's animation id as a view tag, then builds one float animator from 0 to 1 over
 * the configured duration. The animator is passed through configureAnimator and returned alone in
 * a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

/**
 * 淡入动画
 */
public class FadeInAnimation extends BaseAnimation {

    public FadeInAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    @SuppressLint("ObjectAnimatorBinding")
    public List<ObjectAnimator> createAnimators() {
        // 设置view的标记位
        view.setTag(2097610709, Integer.valueOf(config.getAnimationId()));

        // 创建淡入动画 (0 -> 1)
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, ReflectHelper.decodeString(""), 0f, 1f);

        // 设置动画持续时间
        fadeAnimator.setDuration((int) (config.getDuration() * 1000));

        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        // The list holds the ObjectAnimator returned by configureAnimator, and the tag is already
        // set on the view when it is returned.
        animatorList.add(configureAnimator(fadeAnimator));

        return animatorList;
    }
}
