/*
 * Builds two animators with equal duration. One runs from the view's layout width down to 0,
 * matching the translationX offset applied first, and the other runs from 0 to 1.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * 滑入动画实现
 */
public class SlideInAnimation extends BaseAnimation {
  public SlideInAnimation(View view, AnimationConfig config) {
    super(view, config);
  }

  @Override
  public List<ObjectAnimator> createAnimators() {
    int width = view.getLayoutParams().width;
    // Applying the offset now keeps the view displaced during the start delay; for example, a
    // width of 300 places it 300 px to the right before the values run from 300 to 0.
    view.setTranslationX(width);

    ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), width, 0)
            .setDuration((int) (config.getDuration() * 1000));

    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, 1f)
            .setDuration((int) (config.getDuration() * 1000));

    List<ObjectAnimator> animators = new ArrayList<>();
    animators.add(configureAnimator(animator));
    animators.add(configureAnimator(alphaAnimator));
    return animators;
  }
}
