/*
 * Adapts an oh target to the hc.a callback, forwarding each received value, cast to qh.c, to one
 * of three static c8 methods chosen by the mode fixed at construction.
 */
package com.applovin.impl;

public final class BbBsTwMcvnGkn_2 implements hc.a {
    // selects which c8 call a(Object) forwards to
    public final int hxzjHMn;
    public final oh xMNYnN6nYxkzQnwxYxwn;

    public BbBsTwMcvnGkn_2(oh target, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
    }

    @Override
    public final void a(Object value) {
        switch (this.hxzjHMn) {
            case 0:
                c8.QNQzNwxNv6wrYv6zw(this.xMNYnN6nYxkzQnwxYxwn, (qh.c) value);
                return;
            case 1:
                c8.cwkchcYMwnjGnZwBnn6n(this.xMNYnN6nYxkzQnwxYxwn, (qh.c) value);
                return;
            // Every mode other than 0 and 1 falls through to this call.
            default:
                c8.s6YcMnxnnQ(this.xMNYnN6nYxkzQnwxYxwn, (qh.c) value);
                return;
        }
    }
}
