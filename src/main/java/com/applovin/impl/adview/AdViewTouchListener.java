/*
 * A touch listener whose behavior is fixed by the int kind given at construction. Kind 0 hands the
 * event to b.rZnThwbhzn and returns its answer, while any other kind moves focus to the touched
 * view.
 */
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.wGv6BrQjzhHzT6GxnhBT_2;

public final class AdViewTouchListener implements View.OnTouchListener {

    public static final AdViewTouchListener DELEGATING = new AdViewTouchListener(0);
    public static final AdViewTouchListener FOCUSING = new AdViewTouchListener(1);
    public final int kind;

    public AdViewTouchListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return b.rZnThwbhzn(view, motionEvent);
            default:
                wGv6BrQjzhHzT6GxnhBT_2.sYMYNjZsjrNBYEcTsvs6_2 deviceInfo = wGv6BrQjzhHzT6GxnhBT_2.nMhEwjnzshvHctnx;
                // Focus is requested only when the view lacks it, so a view that is already
                // focused gets no repeated request.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after focus moves.
                return false;
        }
    }
}
