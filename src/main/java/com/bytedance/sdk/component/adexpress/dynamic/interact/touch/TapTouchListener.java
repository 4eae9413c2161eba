/*
 * A click detector whose bounds come from a specific child found inside the parent, and which also
 * accepts a rightward drag as a trigger. DOWN records the raw position, the time and the child's
 * screen bounds. UP rejects presses outside those bounds and treats small or brief presses as
 * taps. Larger moves trigger only when the finger went right by more than clickSlop dp.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;
import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import java.lang.ref.SoftReference;

/**
 * 真正的点击事件(ACTION_UP)，只有在ACTION_DOWN后才会响应 ;
 * 按下位置不在目标视图范围内时，本次点击不响应；向右滑动超过阈值时也视为点击
 */
public class TapTouchListener implements View.OnTouchListener {

    private float downX;
    private float downY;
    private static int defaultSlop = 10;
    /**
     * Used only by the rightward drag test, in dp. The tap branch compares against defaultSlop in
     * pixels instead.
     */
    private int clickSlop = defaultSlop;
    private TouchCallback listener;

    // 按下到抬起小于该时长视为点击
    private final int tapTimeout = 200;
    private final int touchSlop = 3;
    private RectF viewBounds = new RectF();
    private long downTime = 0;

    /**
     * Filled on the parent's queue with the child found by a fixed id. findViewById may return
     * null, and a null or cleared view leaves the bounds empty, so every UP is rejected.
     */
    private SoftReference<View> viewRef = new SoftReference<>(null);


    public TapTouchListener(TouchCallback listener, int clickSlop, ViewGroup parent) {
        this.listener = listener;
        if (0 < clickSlop) {
            this.clickSlop = clickSlop;
        }

        if (parent != null) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    View view = parent.findViewById(2097610746);
                    viewRef = new SoftReference<>(view);
                }
            });
        }

    }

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
                if (viewBounds != null && !viewBounds.contains(downX, downY)) {
                    return false;
                }

                float upX = event.getRawX();
                float upY = event.getRawY();
                float deltaX = Math.abs(upX - downX);
                float deltaY = Math.abs(upY - downY);
                // Horizontal travel converted to dp as an int, used only by the rightward drag
                // branch below.
                int distanceXDip = DisplayUtils.pxToDip(ExpressConfig.getContext(), Math.abs(upX - downX));
                // Compared in pixels with the fixed 10. For example, dx=40, dy=30 goes to the else
                // branch, while dx=40, dy=5 stays here and needs a fast release or tiny movement.
                if (deltaX < defaultSlop || deltaY < defaultSlop) {

                    if ((System.currentTimeMillis() - downTime < tapTimeout)
                            || (deltaX < touchSlop && deltaY < touchSlop)) {
                        if (listener != null) {
                            listener.onTrigger();
                        }
                    }
                } else {
                    // Only rightward moves count: upX must exceed downX, and the travel must
                    // exceed clickSlop dp. A leftward drag of any length never triggers.
                    if (upX > downX && distanceXDip > clickSlop) {
                        if (listener != null) {
                            listener.onTrigger();
                        }
                    }
                }

                break;

        }

        // Consuming DOWN keeps the rest of the gesture flowing to this listener.
        return true;
    }


}
