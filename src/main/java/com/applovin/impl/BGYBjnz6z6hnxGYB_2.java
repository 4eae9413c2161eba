/*
 * Wraps one target object and adapts it to five callback interfaces, with each method casting the
 * target to the type it needs and forwarding to one call; only a(Object) reads the mode, choosing
 * between two c8 calls.
 */
package com.applovin.impl;

import functions.Callback;

public final class BGYBjnz6z6hnxGYB_2 implements hc.a, r4, Callback, i2.d, we.a {
    // selects which call a(Object) forwards to
    public final int hxzjHMn;
    /**
     * Target for every forwarded call; each method casts it to a different type, so only the
     * methods matching the target's real type can run without a ClassCastException.
     */
    public final Object xMNYnN6nYxkzQnwxYxwn;

    public BGYBjnz6z6hnxGYB_2(Object target, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
    }

    @Override
    public final long a(long value) {
        return ((a9) this.xMNYnN6nYxkzQnwxYxwn).a(value);
    }

    @Override
    public final Object a_5(Object value) {
        return ye.rZnThwbhzn((Long) this.xMNYnN6nYxkzQnwxYxwn, (Long) value);
    }

    @Override
    public final void a(Object value) {
        switch (this.hxzjHMn) {
            case 0:
                c8.rZnThwbhzn((c8) this.xMNYnN6nYxkzQnwxYxwn, (qh.c) value);
                return;
            default:
                // Any mode other than 0 lands here, and the target is cast to vd rather than c8.
                c8.HhNEnHBkMQxkvhrYHMMMcEY((vd) this.xMNYnN6nYxkzQnwxYxwn, (qh.c) value);
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        x5.sYMYNjZsjrNBYEcTsvs6((Exception) this.xMNYnN6nYxkzQnwxYxwn, (a7.a) value);
    }

    @Override
    public final Object apply(Object value) {
        return aq.BnETsvQZG((aq) this.xMNYnN6nYxkzQnwxYxwn, (tl) value);
    }
}
