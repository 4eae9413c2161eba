/*
 * Shows an incentive task view over the ad after a delay and reports the result. onEvent drives
 * the lifecycle from integer event codes. One code creates and starts a pausable timer whose delay
 * comes from the ad setting; two others resume or pause the timer and any visible view; four codes
 * release everything. When the timer fires, startTaskView picks a view class by task type, adds it
 * full size to the container and passes ticks and skips to the callback. On completion it reports
 * the result and removes the view.
 */
package com.anythink.basead.ui.improveclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.strings.ReflectHelper;
import com.anythink.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView;
import com.anythink.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;
import com.anythink.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.schedule.PausableTask;
import com.anythink.core.common.util.ViewUtils;

import java.util.Map;

/**
 * Shows an incentive task view once the incentive delay has passed.
 */
public final class IncentiveClickHandler extends ClickHelper {

    /**
     * Task type values read from the ad setting. typeBase has no branch in startTaskView, so it
     * shows nothing.
     */
    private final int typeBase = 1;

    private final int typeQa = 2;

    private final int typeCountDownSkip = 3;

    private int taskType;

    /**
     * Task length given to the view, taken from the extra map of event 114. It keeps its previous
     * value, 0 at first, when that entry is missing or not a Long.
     */
    private long duration;

    /**
     * Set only by onSkip and never cleared, so the completion report tells whether a skip happened
     * first.
     */
    private boolean completed;

    public PausableTask timer;

    /**
     * Time in epoch milliseconds at which the view was set up, sent with the completion report.
     */
    private long shownTime;

    public BaseIncentiveTaskView taskView;

    private void startTaskView() {

        taskType = placementInfo.adSetting.getIncentiveTaskType();

        // Only the QA and count-down-skip types create a view. Any other value leaves taskView as
        // it was; after cleanupTaskView that is null, so the method returns without showing
        // anything.
        switch (taskType) {
            case typeQa:
                taskView = new QAIncentiveTaskView(context);
                break;
            case typeCountDownSkip:
                taskView = new CountDownSkipIncentiveTaskView(context);
                break;
        }

        if (taskView == null) {
            return;
        }

        shownTime = System.currentTimeMillis();

        // duration must already hold the value from event 114, because the view is configured with
        // it here.
        taskView.initSetting(adInfo, placementInfo.adSetting, duration, new BaseIncentiveTaskView.TaskListener() {
            @Override
            public final void onComplete() {
                // Completion reports first, then removes and releases the view; that step also
                // sends onTaskHidden to a ClickTimerListener callback.
                EventReporter.reportOfferLoad(placementInfo, adInfo, shownTime, completed, duration);
                cleanupTaskView();
            }

            @Override
            public final void onTick(long leftMills) {
                if (callback instanceof ClickTimerListener) {
                    ((ClickTimerListener) callback).onTaskTick(leftMills);
                }
            }

            @Override
            public final void onSkip() {
                completed = true;
                if (callback != null) {
                    // The second argument tells the two view types apart: 42 for count-down-skip
                    // and 13 otherwise, which here can only be QA.
                    callback.onAction(16, taskType == typeCountDownSkip ? 42 : 13);
                }
            }
        });

        // Without a container, the view is configured but never attached, and onTaskShown is not
        // sent.
        if (container != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            container.addView(taskView, params);

            if (callback instanceof ClickTimerListener) {
                ((ClickTimerListener) callback).onTaskShown();
            }
        }
    }

    /**
     * Does nothing when no view exists. Setting taskView to null at the end makes later calls from
     * release or onComplete no-ops.
     */
    private void cleanupTaskView() {

        if (taskView != null) {
            ViewUtils.removeFromParent(taskView);

            if (callback instanceof ClickTimerListener) {
                ((ClickTimerListener) callback).onTaskHidden();
            }

            taskView.release();

            taskView = null;
        }
    }

    @Override
    public final void init(Context context, AdInfo2 adInfo, PlacementInfo ofInfo, ViewGroup targetContainer, RelativeLayout contentContainer, View closeBtn, int orientation, ClickListener callback) {
        super.init(context, adInfo, ofInfo, targetContainer, contentContainer, closeBtn, orientation, callback);
    }

    @Override
    public final void onEvent(int eventCode, Map<String, Object> extra) {
        // Codes 107, 108, 112 and 120 release the timer and the view; any code not handled below
        // is ignored.
        if (eventCode != 107 && eventCode != 108 && eventCode != 112 && eventCode != 120) {
            if (eventCode == 114) {
                // The timer is created once and reused, so repeated 114 events call start on the
                // same timer instead of creating another. When its delay elapses it runs
                // startTaskView.
                if (timer == null) {
                    timer = new PausableTask(placementInfo.adSetting.getIncentiveTaskDelay(), new Runnable() {
                        @Override
                        public void run() {
                            startTaskView();
                        }
                    }, true);
                }

                // extra must be non-null here because get is called on it. The duration is read
                // after the timer exists but before it starts.
                Object durationObj = extra.get(ReflectHelper.decodeString(""));
                if (durationObj != null && durationObj instanceof Long) {
                    duration = (long) durationObj;
                }

                if (timer != null) {
                    timer.start();
                }
            } else if (eventCode == 110) {
                if (timer != null) {
                    timer.start();
                }
                if (taskView != null) {
                    taskView.onResume();
                }
            } else if (eventCode == 111) {
                if (timer != null) {
                    timer.pause();
                }
                if (taskView != null) {
                    taskView.onPause();
                }
            }
        } else {
            release();
        }
    }

    @Override
    public final void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        cleanupTaskView();
    }
}
