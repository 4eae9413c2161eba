package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import collections.AnimatorMap;

/**
 * Keeps an animator in the host's list of current animators while it runs and removes it from
 * both the host and the given animators once it ends.
 */
public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

  public final AnimatorMap animators;

  public final TransitionHost host;

  public TransitionAnimatorListener(TransitionHost host,
                                    AnimatorMap animators) {
    this.host = host;
    this.animators = animators;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    animators.remove(animator);
    host.currentAnimators.remove(animator);
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    host.currentAnimators.add(animator);
  }
}
