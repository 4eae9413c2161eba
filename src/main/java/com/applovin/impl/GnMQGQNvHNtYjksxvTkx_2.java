/*
 * Runnable pairing a q1.a target with an n5 argument; run() hands both to one of two static q1.a
 * methods, with mode 0 picking the first and any other mode the second.
 */
package com.applovin.impl;

public final class GnMQGQNvHNtYjksxvTkx_2 implements Runnable {
    // selects which call run() forwards to
    public final int hxzjHMn;
    public final q1.a xMNYnN6nYxkzQnwxYxwn;
    /**
     * Second argument of each forwarded call.
     */
    public final n5 QNQzNwxNv6wrYv6zw;

    public GnMQGQNvHNtYjksxvTkx_2(q1.a target, n5 argument, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
        this.QNQzNwxNv6wrYv6zw = argument;
    }

    @Override
    public final void run() {
        switch (this.hxzjHMn) {
            case 0:
                q1.a.rnYMwrGh(this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw);
                return;
            default:
                q1.a.HhNEnHBkMQxkvhrYHMMMcEY(this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw);
                return;
        }
    }
}
