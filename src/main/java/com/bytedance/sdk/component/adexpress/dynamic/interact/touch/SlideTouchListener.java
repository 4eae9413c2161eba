/*
 * Triggers the callback on finger release, either unconditionally or only after a long enough
 * drag. With checkDistance off, any UP triggers when a listener is set. With it on, the
 * straight-line distance between the DOWN and UP view-local positions is converted from pixels to
 * dp and must exceed 10.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import logging.LogReporter;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;
import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import app.strings.ReflectHelper;

/**
 * 如果DOWN事件到UP事件之间手指移动的距离（转换为dp后）超过10，
 * 点击事件设置为有效点击；不校验距离时抬起即触发。
 * ACTION_DOWN to ACTION_UP;
 * */
public class SlideTouchListener implements View.OnTouchListener {

    private float downX;
    private float downY;
    private float upX;
    private float upY;
    /**
     * Threshold in dp, compared strictly, so exactly 10 dp does not trigger.
     */
    private final int slop = 10;
    private final TouchCallback listener;
    private final boolean checkDistance;

    public SlideTouchListener(TouchCallback listener, boolean checkDistance) {
        this.listener = listener;
        this.checkDistance = checkDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // View-local coordinates, so the drag is measured relative to the touched view.
                downX = event.getX();
                downY = event.getY();
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");

                // When checkDistance is false but listener is null, control falls through to the
                // distance check, which also finds no listener.
                if (!checkDistance) {
                    if (listener != null) {
                        listener.onTrigger();
                        return true;
                    }
                }

                float deltaX = upX - downX;
                float deltaY = upY - downY;
                // Euclidean distance in pixels: for example, dx=30, dy=40 gives 50 px, which
                // pxToDip then converts to dp for the comparison.
                float moveDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                ReflectHelper.decodeString("");
                float moveDistanceDip = DisplayUtils.pxToDip(ExpressConfig.getContext(), Math.abs(moveDistance));
                LogReporter.log("", "", "");
                if (moveDistanceDip > slop) {
                    if (listener != null) {
                        listener.onTrigger();
                    }
                }

                break;

        }

        // Always consumes the event, so that UP follows DOWN to this listener.
        return true;
    }
}
