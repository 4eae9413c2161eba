/*
 * Tracks registered views and reports on the main-thread handler which of them meet their
 * visibility thresholds. trackViewWithArea records each view and adds a shared pre-draw listener;
 * each new registration or pre-draw calls scheduleCheck, which posts the poller at most once per
 * delay window using the scheduled flag. The poller tests every tracked view with
 * VisibilityChecker, detaches the pre-draw listener from views found visible, hands the visible
 * list to the listener and clears the flag. Tracked views are weak keys, and every maxSize
 * registrations, entries not refreshed within the last maxSize registrations are dropped.
 */
package com.anythink.core.common.util.visibility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.strings.ReflectHelper;

public class ViewVisibilityTracker {

    private static String tag = "";

    /**
     * Weak keys, so a view no longer referenced elsewhere drops out without an explicit untrack.
     */
    private final Map<View, TrackedView> trackedViews;
    private final VisibilityChecker checker;
    private final Handler handler;
    private final VisibilityPoller pollRunnable;
    /**
     * Milliseconds between a schedule request and the poll; the int constructor overrides it after
     * the shared setup.
     */
    private int delayMillis = 100;
    /**
     * Filled during the scan and emptied afterwards, so the map is never changed while its
     * iterator is live.
     */
    private final ArrayList<View> pendingRemovals;
    /**
     * Incremented once per trackViewWithArea call; it is the clock that staleness is measured
     * against.
     */
    private long frameCount;
    public final int maxSize;
    /**
     * True while a poll is posted; it stops repeated pre-draws from queueing duplicate polls.
     */
    private boolean scheduled;

    private Listener listener;

    /**
     * Returns true so drawing always proceeds; it only triggers a check.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ViewVisibilityTracker() {
        this(new WeakHashMap(10), new VisibilityChecker(), new Handler(Looper.getMainLooper()));
    }

    public ViewVisibilityTracker(int delayMillis) {
        this(new WeakHashMap(10), new VisibilityChecker(), new Handler(Looper.getMainLooper()));
        this.delayMillis = delayMillis;
    }

    private ViewVisibilityTracker(Map<View, TrackedView> trackedViews, VisibilityChecker visibilityChecker, Handler handler) {
        this.maxSize = 50;
        this.frameCount = 0L;
        this.trackedViews = trackedViews;
        this.checker = visibilityChecker;
        this.handler = handler;
        this.pollRunnable = new VisibilityPoller();
        this.pendingRemovals = new ArrayList(50);
        this.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                scheduleCheck();
                return true;
            }
        };
    }

    /**
     * Removes views whose timestamp is older than specified threshold.
     *
     * @param timestamp views tracked before this timestamp are removed.
     */
    private void removeStaleViews(final long timestamp) {
        // Keys are collected first and removed after the loop, because removing inside the loop
        // would break the iterator.
        final Iterator<Map.Entry<View, TrackedView>> iterator = trackedViews.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<View, TrackedView> entry = iterator.next();
            final TrackedView trackedView = entry.getValue();
            if (trackedView.timestamp < timestamp) {
                pendingRemovals.add(entry.getKey());
            }
        }

        for (View view : pendingRemovals) {
            untrack(view);
        }
        pendingRemovals.clear();
    }

    /**
     * Uses the view itself as root and one percentage for both the visible and not-visible
     * thresholds.
     */
    private void trackView(final View view, final int percentage, final Integer minArea) {
        trackViewWithArea(view, view, percentage, percentage, minArea);
    }

    private void trackViewInRoot(final View rootView, final View view, final int percentage, final Integer minArea) {
        trackViewWithArea(rootView, view, percentage, percentage, minArea);
    }

    /**
     * Prefers the activity's content view, then the view's root content view, then the root
     * itself. It returns false when none exists or that view's tree observer is no longer alive.
     */
    private static boolean isAttached(Context ctx, View view) {
        ViewTreeObserver observer;
        boolean alive;
        {
            View actDecor = null;
            if (ctx instanceof Activity) {
                final Window win = ((Activity) ctx).getWindow();
                final View decor = win.getDecorView();
                actDecor = decor.findViewById(android.R.id.content);
            }

            View vRoot = null;
            if (view != null) {
                View rootV = view.getRootView();
                if (rootV != null) {
                    vRoot = rootV.findViewById(android.R.id.content);
                    if (vRoot == null) {
                        vRoot = rootV;
                    }
                }
            }
            if (actDecor == null)
                actDecor = vRoot;
            if (actDecor == null)
                return false;
            observer = actDecor.getViewTreeObserver();
            alive = observer.isAlive();
            if (!alive)
                return false;
        }
        return true;
    }

    public interface Listener {
        void onVisibilityChanged(final List<View> visibleViews);
    }

    public static class VisibilityChecker {
        private final Rect visibleRect = new Rect();

        /**
         * Example: 50x100 visible of a 100x100 view gives 5,000/10,000, which is 50. Any throwable
         * gives 100.
         */
        public static int getVisiblePercent(View view) {
            Rect rect = new Rect();
            try {
                view.getGlobalVisibleRect(rect);
                double visibleViewArea = (long) (rect.height()) * (rect.width()) * 1.0;  //可视区域
                double totalViewArea = (long) view.getHeight() * view.getWidth();  //全部区域
                return (int) (visibleViewArea / totalViewArea * 100);
            } catch (Throwable e) {
                return 100;
            }
        }

        /**
         * Uses uptime, so the gap is unaffected by wall-clock changes but excludes deep sleep.
         */
        private static boolean isTimeElapsed(long firstExposureTime, int delay) {
            long currTime = SystemClock.uptimeMillis();
            return currTime - firstExposureTime >= delay;
        }

        /**
         * The view must be on a visible window, its window must have focus and some part of it
         * must be on screen; then the area and percentage limits apply, and finally isShown checks
         * the ancestors.
         */
        public final boolean isVisible(final View rootView, final View view, final int minPercent, final Integer minArea) {
            try {
                if (view != null && rootView != null && rootView.getParent() != null) {
                    if (view.getWindowVisibility() != 0) {
                        return false;
                    }
                    if (!view.hasWindowFocus()) {
                        return false;
                    }
                    if (!view.getGlobalVisibleRect(this.visibleRect)) {
                        return false;
                    }
                    // The products are done in long so large views cannot overflow int.
                    long visibleViewArea = (long) (visibleRect.height()) * (long) (visibleRect.width());  //可视区域
                    long totalViewArea = (long) view.getHeight() * (long) view.getWidth();  //全部区域
                    if (totalViewArea <= 0L) {
                        return false;
                    }
                    // A null or non-positive minArea disables the absolute-area limit.
                    if (minArea != null && minArea.intValue() > 0 && visibleViewArea < minArea.intValue()) {
                        return false;
                    }
                    // Cross-multiplying avoids division. Example: 2,000 of 10,000 pixels with
                    // minPercent 50 gives 200,000 < 500,000, so the view is not visible.
                    if (visibleViewArea * 100L < (long) minPercent * totalViewArea) {
                        return false;
                    }
                    return view.isShown();
                }
                return false;
            } catch (Throwable e) {
                getTag();
                ReflectHelper.decodeString("");
                e.getMessage();
                e.printStackTrace();
            }

            // Any throwable during the checks also ends here as false.
            return false;
        }
    }

    public final class VisibilityPoller implements Runnable {
        /**
         * Reused on every run and cleared at the end, so each poll starts empty.
         */
        private final ArrayList<View> visibleViews = new ArrayList();
        private final ArrayList<View> notVisibleViews = new ArrayList();

        @Override
        public final void run() {
            for (final Map.Entry<View, TrackedView> entry : getTrackedViews(ViewVisibilityTracker.this).entrySet()) {
                final View view = entry.getKey();
                final int minVisiblePercentage = entry.getValue().visiblePercent;
                final int maxNotVisiblePercentage = entry.getValue().threshold;
                final Integer minVisibleArea = entry.getValue().minArea;
                final View rootView = entry.getValue().view;

                final VisibilityChecker checker = getChecker(ViewVisibilityTracker.this);
                if (checker.isVisible(rootView, view, minVisiblePercentage, minVisibleArea)) {
                    visibleViews.add(view);
                    try {
                        // A view that passed no longer needs pre-draw callbacks; failures here are
                        // ignored.
                        view.getViewTreeObserver().removeOnPreDrawListener(ViewVisibilityTracker.this.preDrawListener);
                    } catch (Throwable th) {
                    }
                } else {
                    // A view that failed the main test is retested against the lower threshold
                    // without an area limit; views failing that go to notVisibleViews.
                    final boolean stateful = checker.isVisible(rootView, view, maxNotVisiblePercentage, null);
                    if (!stateful) {
                        notVisibleViews.add(view);
                    }
                }

            }
            if (getListener(ViewVisibilityTracker.this) != null) {
                // The listener receives the live list, which is cleared right after it returns, so
                // it must copy anything it keeps.
                getListener(ViewVisibilityTracker.this).onVisibilityChanged(visibleViews);
            }

            visibleViews.clear();
            notVisibleViews.clear();
            // Clearing the flag lets the next pre-draw or registration schedule another poll.
            ViewVisibilityTracker.clearScheduled(ViewVisibilityTracker.this);
        }
    }

    public static final class TrackedView {
        public int visiblePercent;
        public int threshold;
        public long timestamp;
        public View view;
        public Integer minArea;
    }

    /**
     * Drops all tracked views and clears the flag so the next registration can schedule a new
     * poll.
     */
    public final void reset() {
        trackedViews.clear();
        handler.removeMessages(0);
        scheduled = false;
    }

    public final void untrack(final View view) {
        trackedViews.remove(view);
    }

    /**
     * Any failure, including a detached view, is swallowed and nothing is tracked. Re-tracking a
     * view reuses its entry and refreshes its thresholds and timestamp; only a new entry schedules
     * a check.
     */
    public final void trackViewWithArea(final View rootView, final View view, final int minVisiblePercentage, final int maxNotVisiblePercentage, final Integer minVisibleArea) {
        try {
            final boolean attach = isAttached(view.getContext(), view);
            if (!attach)
                return;
            TrackedView trackedView = trackedViews.get(view);
            if (trackedView == null) {
                trackedView = new TrackedView();
                trackedViews.put(view, trackedView);
                scheduleCheck();
            }
            // Taking the minimum ensures the not-visible threshold never exceeds the visible one.
            final int minThreshold = Math.min(maxNotVisiblePercentage, minVisiblePercentage);
            trackedView.view = rootView;
            trackedView.visiblePercent = minVisiblePercentage;
            trackedView.threshold = minThreshold;
            // The timestamp is the count before this registration, so the newest entry holds
            // frameCount - 1 after the increment.
            trackedView.timestamp = frameCount;
            trackedView.minArea = minVisibleArea;
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            frameCount++;
            // Example: at 50 the cutoff is 0, so nothing is removed. At 100 the cutoff is 50, so
            // entries not re-tracked within the last 50 registrations are removed.
            if (frameCount % (long) maxSize == 0) {
                removeStaleViews(frameCount - (long) maxSize);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Sets {@link Listener}
     *
     * @param listener instance of {@link Listener}
     */
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Same as reset, and also drops the listener so it can be collected.
     */
    public final void release() {
        reset();
        listener = null;
    }

    public final void scheduleCheck() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        // Posting with a delay batches all pre-draws within delayMillis into one poll.
        handler.postDelayed(pollRunnable, delayMillis);
    }

    /**
     * Static accessors let the inner poller reach the outer instance's state.
     */
    public static Map<View, TrackedView> getTrackedViews(ViewVisibilityTracker self) {
        return self.trackedViews;
    }

    public static VisibilityChecker getChecker(ViewVisibilityTracker self) {
        return self.checker;
    }

    public static Listener getListener(ViewVisibilityTracker self) {
        return self.listener;
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Always returns false; callers use it only to clear the flag.
     */
    public static boolean clearScheduled(ViewVisibilityTracker tracker) {
        tracker.scheduled = false;
        return false;
    }
}
