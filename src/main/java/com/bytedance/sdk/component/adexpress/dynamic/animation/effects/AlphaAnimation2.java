/*
 * Builds one float animator that runs between a start and an end value taken from the config as
 * 0–100 percentages, with the two swapped for one fade direction. It sets the view's alpha to the
 * start value first, passes the animator through the base class's configureAnimator and returns it
 * as a one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 透明度渐变动画
 */
public class AlphaAnimation2 extends BaseAnimation {

    public AlphaAnimation2(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // 计算透明度值（配置中为0-100的值）
        float start = config.getStartAlpha() / 100.0f;
        // Dividing by 100.0f maps the percentage onto 0–1, so a configured 40 becomes 0.4f.
        float end = config.getEndAlpha() / 100.0f;
        
        // 方向匹配且偏移不大于0时交换起止值
        if (ReflectHelper.decodeString("").equals(config.getFadeDirection()) && config.getFadeOffset() <= 0) {
            // The swap needs both a matching direction and an offset of zero or less; start 0 and
            // end 100 then run from 1.0f down to 0.0f.
            float temp = start;
            start = end;
            end = temp;
        }
        
        // 设置初始透明度
        view.setAlpha(start);
        
        // 创建透明度渐变动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, ReflectHelper.decodeString(""),
                start, end);
        
        // 设置动画持续时间
        alphaAnimator.setDuration((int) (config.getDuration() * 1000));
        
        // 添加到列表
        List<ObjectAnimator> animatorList = new ArrayList<>();
        // The duration is seconds times 1000, truncated to whole milliseconds, so 0.35 gives 350
        // ms.
        animatorList.add(configureAnimator(alphaAnimator));
        
        return animatorList;
    }
}
