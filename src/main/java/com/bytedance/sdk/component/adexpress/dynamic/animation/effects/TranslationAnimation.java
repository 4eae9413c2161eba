/*
 * Moves a view between its layout position and an offset given in dp, with separate X and Y
 * animators, and mirrors X for right-to-left layouts.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.adexpress.util.RtlUtils;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * 平移动画实现
 */
public class TranslationAnimation extends BaseAnimation {

  public TranslationAnimation(View view, AnimationConfig config) {
    super(view, config);
  }

  @Override
  public List<ObjectAnimator> createAnimators() {
    // Offsets are converted from dp to pixels, so 20 dp at density 2 gives 40 px; by default the
    // view starts at the offset and returns to 0.
    float startX = DisplayUtils.dipToPx(ExpressConfig.getContext(), config.getTranslateX());
    float startY = DisplayUtils.dipToPx(ExpressConfig.getContext(), config.getTranslateY());
    float endX = 0;
    float endY = 0;

    // A matching direction reverses the run, so the view starts at 0 and ends at the offset.
    if (StringDecoder.decode("").equals(config.getDirection())) {
      endX = startX;
      endY = startY;
      startX = 0;
      startY = 0;
    }

    // Only X is negated for right-to-left layouts, so a run from 40 to 0 becomes -40 to 0.
    if (RtlUtils.isRtl(view.getContext())) {
      startX = -startX;
      endX = -endX;
    }

    // Setting the start position now places the view correctly before the start delay elapses.
    view.setTranslationX(startX);
    view.setTranslationY(startY);

    ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), startX, endX)
            .setDuration((int) (config.getDuration() * 1000));
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), startY, endY)
            .setDuration((int) (config.getDuration() * 1000));

    List<ObjectAnimator> animators = new ArrayList<>();
    animators.add(configureAnimator(animatorX));
    animators.add(configureAnimator(animatorY));
    return animators;
  }
}
