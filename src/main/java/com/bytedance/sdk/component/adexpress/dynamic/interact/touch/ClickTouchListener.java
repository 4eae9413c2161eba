/*
 * Turns a DOWN/UP touch pair into at most one callback trigger. ACTION_DOWN records the raw screen
 * position, the time and the bounds of a parent view captured after layout. ACTION_UP rejects
 * presses that began outside those bounds, and otherwise decides from movement and elapsed time
 * whether to call listener.onTrigger(). Move events are ignored, and every event except a rejected
 * UP is reported as consumed.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;

import java.lang.ref.SoftReference;

import app.strings.ReflectHelper;

/**
 * 真正的点击事件(ACTION_UP)，只有在ACTION_DOWN后才会响应 ;
 * 按下位置不在父视图范围内时，本次点击不响应；
 */
public class ClickTouchListener implements View.OnTouchListener {

    private float downX;
    private float downY;
    private static int defaultSlop = 10;
    /**
     * Movement threshold in pixels. The constructor replaces it only with a positive argument, so
     * 0 or a negative value keeps 10.
     */
    private int clickSlop = defaultSlop;
    private TouchCallback listener;

    // 按下到抬起小于该时长视为点击
    private final int tapTimeout = 200;
    /**
     * Pixel distance below which, on both axes, a press counts as stationary whatever its
     * duration.
     */
    private final int touchSlop = 3;
    private RectF viewBounds = new RectF();
    private long downTime = 0;

    /**
     * Starts empty and is filled only when the post runs on the parent's message queue, so touches
     * before that see null. The soft reference can also be cleared later, which again yields null.
     */
    private SoftReference<ViewGroup> viewRef = new SoftReference<>(null);


    public ClickTouchListener(TouchCallback listener, int clickSlop, ViewGroup parent) {
        this.listener = listener;
        if (0 < clickSlop) {
            this.clickSlop = clickSlop;
        }

        if (parent != null) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    viewRef = new SoftReference<>(parent);
                }
            });
        }

    }

    /**
     * Builds the rectangle in screen coordinates to match the raw event coordinates compared
     * against it. A null view yields an empty RectF.
     */
    private RectF getViewRect(View view) {
        if (view == null)
            return new RectF();

        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        return new RectF(viewLocation[0], viewLocation[1], viewLocation[0] + view.getWidth(), viewLocation[1] + view.getHeight());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                viewBounds = getViewRect(viewRef.get());

                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                // An empty RectF contains no point, so with no parent every UP returns false here
                // and nothing triggers. For example, with bounds 0,0,100,100 a press at 150,40 is
                // rejected.
                if (viewBounds != null && !viewBounds.contains(downX, downY)) {
                    return false;
                }

                float upX = event.getRawX();
                float upY = event.getRawY();
                float deltaX = Math.abs(upX - downX);
                float deltaY = Math.abs(upY - downY);
                // With clickSlop 10, a move of dx=4, dy=50 enters this branch because dx is under
                // the slop, while dx=12, dy=15 goes to the else branch and triggers at once.
                if (deltaX < clickSlop || deltaY < clickSlop) {

                    long elapsed = System.currentTimeMillis() - downTime;
                    ReflectHelper.decodeString("3Y0=");
                    ReflectHelper.decodeString("mbSQ");
                    ReflectHelper.decodeString("mbWQ");
                    // A trigger here needs a release within 200 ms of DOWN, or less than 3 px of
                    // movement on both axes. For example, dx=4, dy=50 held for 350 ms does not
                    // trigger.
                    if ((elapsed < tapTimeout)
                            || (deltaX < touchSlop && deltaY < touchSlop)) {
                        if (listener != null) {
                            listener.onTrigger();
                        }
                    }

                } else {
                    if (listener != null) {
                        listener.onTrigger();
                    }
                }

                break;

        }

        // Returning true consumes DOWN, so that the later MOVE and UP events of the gesture are
        // delivered to this listener.
        return true;
    }


}
