/*
 * Builds one float animator from 0 to 360 over the configured duration, passes it through
 * configureAnimator and returns it alone in a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

/**
 * 旋转动画
 */
public class RotateAnimation extends BaseAnimation {

    public RotateAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // 创建旋转动画
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, 
            ReflectHelper.decodeString(""), 0f, 360f);
        
        // 设置动画持续时间
        rotateAnimator.setDuration((int) (config.getDuration() * 1000));
        
        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        // The rate depends only on the duration: 2 s gives 2000 ms, or 180 units per second.
        animatorList.add(configureAnimator(rotateAnimator));
        
        return animatorList;
    }
}
