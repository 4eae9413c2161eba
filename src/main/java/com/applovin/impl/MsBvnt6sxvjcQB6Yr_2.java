/*
 * A Runnable that, when run, calls one of three static v9 methods on the stored target:
 * cwkchcYMwnjGnZwBnn6n for kind 0, MZMHnMEr6rnBMxvxMMtx6N for kind 1, and hxzjHMn for any other
 * kind.
 */
package com.applovin.impl;

public final class MsBvnt6sxvjcQB6Yr_2 implements Runnable {

    public final int hxzjHMn;
    public final v9 xMNYnN6nYxkzQnwxYxwn;

    public MsBvnt6sxvjcQB6Yr_2(final v9 target, final int kind) {
        this.hxzjHMn = kind;
        this.xMNYnN6nYxkzQnwxYxwn = target;
    }

    @Override
    public final void run() {
        switch (hxzjHMn) {
            case 0:
                v9.cwkchcYMwnjGnZwBnn6n(xMNYnN6nYxkzQnwxYxwn);
                break;
            case 1:
                v9.MZMHnMEr6rnBMxvxMMtx6N(xMNYnN6nYxkzQnwxYxwn);
                break;
            default:
                v9.hxzjHMn(xMNYnN6nYxkzQnwxYxwn);
                break;
        }
    }

}
