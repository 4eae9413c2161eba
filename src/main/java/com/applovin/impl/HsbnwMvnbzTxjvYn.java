/*
 * Runnable that hands its x9 target to one of two static x9 methods when run: QtznbGn6NEvnBYr for
 * mode 0 and MZMHnMEr6rnBMxvxMMtx6N for any other mode.
 */
package com.applovin.impl;

public final class HsbnwMvnbzTxjvYn implements Runnable {
    // selects which call run() forwards to
    public final int hxzjHMn;
    public final x9 xMNYnN6nYxkzQnwxYxwn;

    public HsbnwMvnbzTxjvYn(x9 target, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
    }

    @Override
    public final void run() {
        switch (this.hxzjHMn) {
            case 0:
                x9.QtznbGn6NEvnBYr(this.xMNYnN6nYxkzQnwxYxwn);
                return;
            default:
                x9.MZMHnMEr6rnBMxvxMMtx6N(this.xMNYnN6nYxkzQnwxYxwn);
                return;
        }
    }
}
