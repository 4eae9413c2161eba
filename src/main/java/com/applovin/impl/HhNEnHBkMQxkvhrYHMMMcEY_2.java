/*
 * Runnable carrying an a7.a target and an a7 argument; run() passes both to a7.a.rZnThwbhzn for
 * mode 0 and to a7.a.HhNEnHBkMQxkvhrYHMMMcEY for any other mode.
 */
package com.applovin.impl;

public final class HhNEnHBkMQxkvhrYHMMMcEY_2 implements Runnable {
    // selects which call run() forwards to
    public final int hxzjHMn;
    public final a7.a xMNYnN6nYxkzQnwxYxwn;
    /**
     * Passed as the second argument to whichever static call runs.
     */
    public final a7 QNQzNwxNv6wrYv6zw;

    public HhNEnHBkMQxkvhrYHMMMcEY_2(a7.a target, a7 argument, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
        this.QNQzNwxNv6wrYv6zw = argument;
    }

    @Override
    public final void run() {
        switch (this.hxzjHMn) {
            case 0:
                a7.a.rZnThwbhzn(this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw);
                return;
            default:
                a7.a.HhNEnHBkMQxkvhrYHMMMcEY(this.xMNYnN6nYxkzQnwxYxwn, this.QNQzNwxNv6wrYv6zw);
                return;
        }
    }
}
