/*
 * Turns a touch sequence into either a tap request or a swipe request sent to a Host. onTouch
 * records the down point, and on up or cancel it checks the travel first against a small tap box,
 * then against a swipe threshold in dp along a configured direction. After a swipe fires, consumed
 * stays true, so every later event returns true with no further work.
 */
package com.bytedance.adsdk.ugeno.core.gesture;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.Host;
import com.bytedance.adsdk.ugeno.util.DensityUtils;

import org.json.JSONObject;

import app.strings.ReflectHelper;

// touch 事件处理者
public class TouchSwipeHandler {
    private Context context;
    private ChainRequest swipeRequest;
    private ChainRequest tapRequest;
    private int threshold = 0;
    private String direction;
    private float downX, downY;
    private boolean consumed; // 是否消费成功
    private boolean allowTap;

    public TouchSwipeHandler(Context context, ChainRequest swipeRequest, ChainRequest tapRequest, boolean allowTap) {
        this.context = context;
        this.swipeRequest = swipeRequest;
        this.tapRequest = tapRequest;
        this.allowTap = allowTap;
        init();
    }

    public TouchSwipeHandler(Context context, ChainRequest swipeRequest, boolean allowTap) {
        this.context = context;
        this.swipeRequest = swipeRequest;
        this.allowTap = allowTap;
        init();
    }

    /**
     * With no swipe request the threshold stays 0 and the direction stays null; a missing
     * direction in the params falls back to a fixed default.
     */
    private void init() {
        if (swipeRequest == null) return;
        JSONObject data = swipeRequest.getParams();
        threshold = data.optInt(ReflectHelper.decode(""));
        direction = data.optString(ReflectHelper.decode(""), ReflectHelper.decode(""));
    }

    public boolean onTouch(final Host host, final ComponentHost hostCurComponent, MotionEvent event) {
        if (consumed) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float upX = event.getX();
                float upY = event.getY();
                float mx = Math.abs(upX - downX);
                float my = Math.abs(upY - downY);
                // A tap needs both axes within 10 pixels of the down point: down at (100,100) and
                // up at (106,95) give 6 and 5, which counts as a tap. tapRequest stays null when
                // the three-argument constructor is used.
                if (allowTap &&
                        mx <= 10 && my <= 10 && host != null) {
                    // 点击事件
                    host.handle(tapRequest, hostCurComponent, hostCurComponent);
                    return true;
                }

                // A threshold of 0 fires the swipe on any release that is not a tap.
                if (threshold == 0 && host != null) {
                    host.handle(swipeRequest, hostCurComponent, hostCurComponent);
                    consumed = true;
                    return true;
                }

                int dxPx = DensityUtils.pxToDp(context, upX - downX);
                int dyPx = DensityUtils.pxToDp(context, upY - downY);

                // 左滑 dxPx<0，右滑 dxPx>0
                int trigger = 0;
                // trigger is the signed travel in dp along the chosen direction, negated for the
                // two directions that count a decrease; an unknown direction leaves it at 0, which
                // fails any positive threshold.
                if (TextUtils.equals(direction, ReflectHelper.decode(""))) {
                    trigger = -dyPx;
                } else if (TextUtils.equals(direction, ReflectHelper.decode(""))) {
                    trigger = dyPx;
                } else if (TextUtils.equals(direction, ReflectHelper.decode(""))) {
                    trigger = -dxPx;
                } else if (TextUtils.equals(direction, ReflectHelper.decode(""))) {
                    trigger = dxPx;
                }

                // With a threshold of 50, a trigger of 42 returns false and leaves the event
                // unconsumed, while 60 fires the swipe; with a null host, a passing swipe returns
                // true but consumed stays false.
                if (trigger < threshold) {
                    return false;
                }
                if (host != null) {
                    host.handle(swipeRequest, hostCurComponent, hostCurComponent);
                    consumed = true;
                }
                return true;
        }
        return true;
    }
}
