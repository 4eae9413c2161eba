/*
 * Adapts a target and a fixed integer to the hc.a callback: on each call the mode picks one of
 * three static methods, and the stored integer is passed along with the target and the received
 * value.
 */
package com.applovin.impl;

public final class BsQGHTcxsZMjEvMkbGYvQ_2 implements hc.a {
    // selects which call a(Object) forwards to
    public final int hxzjHMn;
    public final Object xMNYnN6nYxkzQnwxYxwn;
    /**
     * Passed unchanged as the middle argument of whichever call the mode selects.
     */
    public final int QNQzNwxNv6wrYv6zw;

    public BsQGHTcxsZMjEvMkbGYvQ_2(Object target, int index, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
        this.QNQzNwxNv6wrYv6zw = index;
    }

    @Override
    public final void a(Object value) {
        switch (this.hxzjHMn) {
            case 0:
                r0.rnYMwrGh((s0.a) this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw, (s0) value);
                return;
            case 1:
                r0.wGv6BrQjzhHzT6GxnhBT((s0.a) this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw, (s0) value);
                return;
            // Modes other than 0 and 1 expect the target to be an oh and the value a qh.c, while
            // the first two expect s0.a and s0.
            default:
                c8.BzZ6rbnjr((oh) this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw, (qh.c) value);
                return;
        }
    }
}
