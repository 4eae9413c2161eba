/*
 * Stores the config's flag as a view tag, then builds one float animator over the configured
 * duration. The animator runs 0 to 1, or 1 to 0 when the view's context is right-to-left. It is
 * passed through configureAnimator and returned alone in a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.RtlUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 方向淡入动画
 * RTL布局下反向播放
 */
public class DirectionalFadeAnimation extends BaseAnimation {

    public DirectionalFadeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // 设置view的标记位
        view.setTag(2097610711, Integer.valueOf(config.getFlag()));
        // The direction is decided once, at creation. A later change of layout direction does not
        // flip an animator that has already been built.
        boolean reverse = false;
        if (view != null && RtlUtils.isRtl(view.getContext())) {
            reverse = true;
        }
        // 创建动画 (0 -> 1，RTL时 1 -> 0)
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, ReflectHelper.decodeString(""), reverse ? 1 : 0, reverse ? 0 : 1);

        // 设置动画持续时间
        fadeAnimator.setDuration((int) (config.getDuration() * 1000));

        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        animatorList.add(configureAnimator(fadeAnimator));

        return animatorList;
    }
}
