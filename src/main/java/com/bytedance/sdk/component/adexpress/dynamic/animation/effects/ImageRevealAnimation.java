/*
 * Reveals an image widget with one animator that drives a float property from 0 to 1 over the
 * configured duration. For an ImageView hosted in a DynamicImageView, it animates the host instead
 * and turns on child clipping for both the host and the host's parent.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * 图像揭示动画实现
 */
public class ImageRevealAnimation extends BaseAnimation {
  public ImageRevealAnimation(View view, AnimationConfig config) {
    super(view, config);
  }

  @Override
  public List<ObjectAnimator> createAnimators() {
    // Reassigning view changes the shared superclass field, so configureAnimator's visibility
    // listener and every later use of view act on the DynamicImageView.
    if (view instanceof ImageView) {
      if (view.getParent() instanceof DynamicImageView) {
        view = (View) view.getParent();
        ((ViewGroup) view).setClipChildren(true);
        ((ViewGroup) view.getParent()).setClipChildren(true);

      }
    }

    ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, 1f)
            .setDuration((int) (config.getDuration() * 1000));

    List<ObjectAnimator> animators = new ArrayList<>();
    animators.add(configureAnimator(animator));
    return animators;
  }
}
