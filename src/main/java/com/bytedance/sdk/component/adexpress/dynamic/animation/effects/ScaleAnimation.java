/*
 * Scales a view on both axes with two animators that share the config's timing. Because the
 * superclass constructor builds the animators first, the clipping changes in this constructor run
 * afterwards. They turn off child and padding clipping on the parent and on up to two further
 * DynamicBaseWidget ancestors, so the scaled view can draw outside its bounds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * 缩放动画实现
 */
public class ScaleAnimation extends BaseAnimation {
  public ScaleAnimation(View view, AnimationConfig config) {
    super(view, config);
    ViewGroup tem = (ViewGroup) view.getParent();
    if (tem != null) {
      tem.setClipChildren(false);
      tem.setClipToPadding(false);
      ViewGroup tem2 = (ViewGroup) tem.getParent();
      // The walk up the hierarchy stops at the first ancestor that is null or not a
      // DynamicBaseWidget.
      if (tem2 != null && tem2 instanceof DynamicBaseWidget) {
        tem2.setClipChildren(false);
        tem2.setClipToPadding(false);
        ViewGroup tem3 = (ViewGroup) tem2.getParent();
        if (tem3 != null && tem3 instanceof DynamicBaseWidget) {
          tem3.setClipChildren(false);
          tem3.setClipToPadding(false);
        }
      }
    }
  }

  @Override
  public List<ObjectAnimator> createAnimators() {
    float startX = (float) config.getScaleX();
    float startY = (float) config.getScaleY();
    float endX = 1.0f;
    float endY = 1.0f;
    // When the direction matches either of two decoded values, the view runs from the configured
    // scale back to 1; for example, scaleX 0.8 gives 0.8 to 1.0. Any other direction runs from 1
    // to the configured scale, so 1.0 to 0.8.
    if (!StringDecoder.decode("").equals(config.getDirection())
            && !StringDecoder.decode("").equals(config.getDirection())) {
      startX = 1.0f;
      startY = 1.0f;
      endX = (float) config.getScaleX();
      endY = (float) config.getScaleY();
    }
    // Stores the config's view tag on the view under a fixed key.
    view.setTag(2097610710, config.getViewTag());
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
