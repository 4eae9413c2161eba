/*
 * Detects touch gestures and reports them by status code to a listener of type
 * com.anythink.basead.ui.d.a. Two per-event handlers track one pointer from its down point and
 * flag a drag once it moves more than 10 pixels on either axis, reporting 13 when such a gesture
 * ends; the view-taking handler also stops the parent from intercepting. When enabled through
 * a(boolean), the private a(View) hooks the anchor's root view after its first layout and reports
 * 12 for gestures that passed over the anchor. Reports made before a listener is set are dropped.
 */
package com.anythink.basead.ui.f;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import strings.StringDecoder;

public final class e {

    private static final String a = StringDecoder.decodeString("");
    /**
     * Sentinel for no tracked pointer; it also matches the -1 that findPointerIndex returns when
     * the pointer is absent.
     */
    private static final int b = -1;

    /**
     * Slop in pixels; movement must exceed it, so a delta of exactly 10 does not count as a drag.
     */
    private static final int c = 10;

    private int d = b;
    /**
     * Set once the tracked gesture exceeds the slop; cleared on each down and when the gesture
     * ends.
     */
    private boolean g = false;
    /**
     * Down-point x and y are the reference for every move delta; at gesture end they are
     * overwritten with the last position.
     */
    private int f;
    private int e_3;

    /**
     * Gates a(View); while false that method registers nothing.
     */
    private boolean i;
    private com.anythink.basead.ui.d.a h;


    public final e a(final com.anythink.basead.ui.d.a listener) {
        this.h = listener;
        return this;
    }

    public final e a(final boolean watchEnabled) {
        this.i = watchEnabled;
        return this;
    }

    /**
     * Forwards the status with 13 as the second argument; with no listener set the report is
     * silently lost.
     */
    private void a(final int status) {
        if (this.h != null) {
            this.h.a(status, 13);
        }

    }

    // Reports a click (12) when a gesture on the topmost ancestor moved across the anchor's bounds before lifting.
    private void a(final View anchor) {
        if (!i) {
            return;
        }
        final var listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public final void onGlobalLayout() {
                try {
                    // Removed first so the hook runs only on the first layout pass after
                    // registration.
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View topmostView = anchor;
                    // Climbs while the parent is a View, stopping at the root view or at a
                    // non-View parent.
                    while (topmostView.getParent() != null) {
                        var parent = topmostView.getParent();
                        if (parent instanceof View) {
                            topmostView = (View) parent;
                        } else {
                            break;
                        }
                    }
                    // With no View ancestor there is nothing to hook, so no click can ever be
                    // reported.
                    if (topmostView == anchor) {
                        return;
                    }
                    // Bounds are captured once here; if the anchor later moves or resizes, the hit
                    // test still uses these values.
                    final int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    final int width = anchor.getWidth();
                    final int height = anchor.getHeight();
                    final boolean clicked[] = {false};
                    // This replaces any touch listener already set on the root view.
                    topmostView.setOnTouchListener(new View.OnTouchListener() {
                        public final boolean onTouch(View view, MotionEvent event) {
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();
                            int targetX = location[0];
                            int targetY = location[1];
                            // ACTION_CANCEL is not handled, so a set flag survives a cancelled
                            // gesture until the next down.
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP: {
                                    if (clicked[0]) {
                                        e.a(e.this);
                                    }
                                    break;
                                }
                                case MotionEvent.ACTION_DOWN: {
                                    clicked[0] = false;
                                    break;
                                }
                                case MotionEvent.ACTION_MOVE: {
                                    // Strict comparisons exclude the edges: for an anchor at (100,
                                    // 200) sized 50 by 40, a move at (120, 220) counts but one at
                                    // x = 100 or x = 150 does not.
                                    if (x > targetX && x < targetX + width && y > targetY && y < targetY + height) {
                                        clicked[0] = true;
                                    }
                                }
                            }
                            // Returning false leaves the event unconsumed so the root view keeps
                            // its normal handling.
                            return false;
                        }
                    });
                } catch (Exception e) {
                    StringDecoder.decodeString("");
                    e.getMessage();
                }
            }
        };
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static void a(e instance) {
        instance.a(12);
    }

    // Returns whether the current gesture has moved beyond the slop; reports 13 when such a gesture ends.
    public final boolean a(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // 0 is ACTION_DOWN; only the first pointer is tracked.
            case 0: {
                this.d = event.getPointerId(0);
                this.f = (int) event.getX();
                this.e_3 = (int) event.getY();
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                this.g = false;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The report comes before the reset, so 13 goes out once per dragged gesture.
                if (this.g) {
                    this.a(13);
                }
                int pointerIndex = event.findPointerIndex(this.d);
                if (pointerIndex != b) {
                    this.f = (int) event.getX(pointerIndex);
                    this.e_3 = (int) event.getY(pointerIndex);
                }
                this.d = b;
                this.g = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves without a prior down are ignored.
                if (this.d != b) {
                    int pointerIndex = event.findPointerIndex(this.d);
                    if (pointerIndex == b) {
                        StringDecoder.decodeString("");
                        StringDecoder.decodeString("");
                    } else {
                        int newX = (int) event.getX(pointerIndex);
                        int newY = (int) event.getY(pointerIndex);
                        int deltaY = Math.abs(newY - this.e_3);
                        int deltaX = Math.abs(newX - this.f);
                        StringDecoder.decodeString("");
                        StringDecoder.decodeString("");
                        // From a down at (50, 50), a move to (61, 50) gives deltaX 11 and sets the
                        // flag; (60, 50) gives 10 and does not. The flag then stays set for later
                        // moves.
                        if (deltaY > c || deltaX > c) {
                            this.g = true;
                        }
                    }
                }
            }
        }
        // After up or cancel this is always false because the flag was just cleared; true only for
        // moves past the slop.
        return g;
    }

    public final boolean a(View widget, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case 0: {
                this.d = event.getPointerId(0);
                this.f = (int) event.getX();
                this.e_3 = (int) event.getY();
                this.g = false;
                break;
            }
            // Only ACTION_UP ends tracking here; a cancel leaves the pointer and flag in place
            // until the next down.
            case MotionEvent.ACTION_UP: {
                StringDecoder.decodeString("");
                if (this.g) {
                    this.a(13);
                }
                int pointerIndex = event.findPointerIndex(this.d);
                if (pointerIndex != b) {
                    this.f = (int) event.getX(pointerIndex);
                    this.e_3 = (int) event.getY(pointerIndex);
                }
                this.d = b;
                this.g = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // No check for a tracked pointer precedes this lookup; when the pointer is not
                // found, the move is skipped.
                int pointerIndex = event.findPointerIndex(this.d);
                if (pointerIndex == b) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                } else {
                    int newX = (int) event.getX(pointerIndex);
                    int newY = (int) event.getY(pointerIndex);
                    int deltaX = Math.abs(newX - this.f);
                    int deltaY = Math.abs(newY - this.e_3);
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    if (deltaY > c || deltaX > c) {
                        this.g = true;
                        // Keep the parent from taking over the gesture once a drag starts.
                        ViewParent viewParent = widget.getParent();
                        if (viewParent != null) {
                            viewParent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }
        // Consumes every event so the widget keeps receiving the whole gesture.
        return true;
    }

}
