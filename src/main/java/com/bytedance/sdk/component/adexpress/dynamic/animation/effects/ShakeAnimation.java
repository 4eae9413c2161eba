/*
 * Builds one float animator with the values 0, +20 dp, 0, -20 dp, 0, with the dp values converted
 * to pixels through the shared context. The amplitude is fixed, and the config only supplies the
 * duration. The animator is passed through configureAnimator and returned alone in a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 抖动动画
 */
public class ShakeAnimation extends BaseAnimation {

    public ShakeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // 创建抖动动画
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(view, ReflectHelper.decodeString(""),
                0f, DisplayUtils.dpToPx(ExpressConfig.getContext(), 20f), 0f, -DisplayUtils.dpToPx(ExpressConfig.getContext(), 20f), 0f);
        
        // 设置动画持续时间
        shakeAnimator.setDuration((int) (config.getDuration() * 1000));
        
        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        // On a density-2 screen the swing is ±40 px, and each of the four equal segments takes a
        // quarter of the duration.
        animatorList.add(configureAnimator(shakeAnimator));
        
        return animatorList;
    }
}
