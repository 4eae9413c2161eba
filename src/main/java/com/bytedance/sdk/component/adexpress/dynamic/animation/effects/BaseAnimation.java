/*
 * Builds and drives a set of ObjectAnimators for one view from an AnimationConfig. The constructor
 * asks the subclass for its animators through createAnimators, and each subclass passes every
 * animator through configureAnimator to apply delay, repeat count, repeat mode and interpolator.
 * startAnimators starts them and, when a repeat interval is set, pauses each animator at every
 * repeat and schedules a DelayedResumeTask that resumes it on the main handler. cancel stops the
 * animators and cancels any resumes still scheduled.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.core.config.AdCacheManager;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.Animatable;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.data.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.ExecutorUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

/**
 * 动画基类，封装通用的动画配置和生命周期管理
 */
public abstract class BaseAnimation implements Animatable {
  public View view;
  public AnimationConfig config;
  public List<ObjectAnimator> animators;
  /**
   * Scheduled resume futures still outstanding: the repeat listener adds them, each task removes
   * its own once it posts the resume, and cancel() cancels whatever is left.
   */
  private Set<ScheduledFuture<?>> pendingTasks;


  public BaseAnimation(View view, AnimationConfig config) {
    this.view = view;
    this.config = config;
    this.pendingTasks = new HashSet<>();
    // This runs inside the superclass constructor, so createAnimators executes before any subclass
    // constructor body or field initializer; it may rely only on view and config.
    this.animators = createAnimators();

  }

  // 创建具体的动画实例
  public abstract List<ObjectAnimator> createAnimators();

  public ObjectAnimator configureAnimator(ObjectAnimator animator) {
    // The delay is given in seconds, so 0.5 becomes 500 ms.
    animator.setStartDelay((long) (config.getDelay() * 1000));

    // The count is the total number of plays, so 3 becomes 2 repeats; 0 or less loops forever.
    if (config.getRepeatCount() > 0) {
      animator.setRepeatCount(config.getRepeatCount() - 1);
    } else {
      animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    // When the direction equals the first decoded value the animator keeps its default repeat
    // mode; two other values select REVERSE and any other direction selects RESTART.
    if (!StringDecoder.decode("").equals(config.getDirection())) {
      if (StringDecoder.decode("").equals(config.getDirection())
              || StringDecoder.decode("").equals(config.getDirection())) {
        animator.setRepeatMode(ValueAnimator.REVERSE);
      } else {
        animator.setRepeatMode(ValueAnimator.RESTART);
      }
    }

    // The checks run in order and LinearInterpolator is the fallback when none of them match.
    if (StringDecoder.decode("").equals(config.getInterpolatorType())) {
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
    } else if (StringDecoder.decode("").equals(config.getDirection())) {
      animator.setInterpolator(new AccelerateInterpolator());
    } else if (StringDecoder.decode("").equals(config.getDirection())) {
      animator.setInterpolator(new DecelerateInterpolator());
    } else {
      animator.setInterpolator(new LinearInterpolator());
    }

    // 动画真正开始播放后再显示视图
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Play time stays at 0 during the start delay, so the view, and a DynamicBaseWidgetImp
        // parent, become visible only once motion begins; removing the update listeners afterwards
        // makes this run once.
        if (animation.getCurrentPlayTime() > 0) {
          view.setVisibility(View.VISIBLE);

          if (view.getParent() instanceof DynamicBaseWidgetImp) {
            ((View) view.getParent()).setVisibility(View.VISIBLE);
          }

          animator.removeAllUpdateListeners();
        }
      }
    });

    return animator;
  }

  public void startAnimators() {
    if (animators == null) return;

    for (ObjectAnimator animator : animators) {
      animator.start();

      // The listener is attached only for a positive interval, which is in seconds.
      if (config.getRepeatInterval() > 0) {
        animator.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animation) {

          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          // 每次重复时暂停，间隔一段时间后再恢复
          @Override
          public void onAnimationRepeat(Animator animation) {
            // Pausing holds the animator between cycles, for example for 1500 ms when the interval
            // is 1.5; the future is recorded so cancel() can stop the resume.
            animator.pause();
            DelayedResumeTask task = new DelayedResumeTask(animator);
            ScheduledFuture<?> future = ExecutorUtils.scheduleDelayed(task,
                    (long) (config.getRepeatInterval() * 1000), TimeUnit.MILLISECONDS);
            task.setFuture(future);
            pendingTasks.add(future);
          }
        });
      }
    }
  }

  @Override
  public void cancel() {
    if (animators == null) return;

    for (ObjectAnimator animator : animators) {
      animator.cancel();
      animator.removeAllUpdateListeners();
    }

    // Cancelling the futures stops resumes that have not run yet, so paused animators are not
    // restarted after cancel().
    for (ScheduledFuture<?> future : pendingTasks) {
      future.cancel(true);
    }
  }

  /**
   * Runs on the executor thread after the repeat gap and posts resume() to the main handler
   * instead of calling it on that thread.
   */
  public class DelayedResumeTask implements Runnable {
    public ObjectAnimator animator;
    public ScheduledFuture<?> future;

    public DelayedResumeTask(ObjectAnimator animator) {
      this.animator = animator;
    }

    public void setFuture(ScheduledFuture<?> future) {
      this.future = future;
    }

    @Override
    public void run() {
      // Without a handler provider nothing is posted, so the animator stays paused and its future
      // stays in pendingTasks.
      if (AdCacheManager.getInstance().getHandlerProvider() != null) {
        AdCacheManager.getInstance().getHandlerProvider().getMainHandler().post(new Runnable() {
          @Override
          public void run() {
            animator.resume();
          }
        });

        if (future != null) {
          pendingTasks.remove(future);
        }
      }
    }
  }
}
