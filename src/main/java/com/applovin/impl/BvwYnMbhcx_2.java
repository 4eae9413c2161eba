/*
 * Runnable that carries a target and a boolean and, when run, passes the boolean to one of two
 * calls: a static sg method for mode 0, or an instance method on a Firebase installations object
 * for any other mode.
 */
package com.applovin.impl;

public final class BvwYnMbhcx_2 implements Runnable {
    // selects which call run() forwards to
    public final int hxzjHMn;
    public final Object QNQzNwxNv6wrYv6zw;
    public final boolean xMNYnN6nYxkzQnwxYxwn;

    public BvwYnMbhcx_2(Object target, boolean flag, int mode) {
        this.hxzjHMn = mode;
        this.QNQzNwxNv6wrYv6zw = target;
        this.xMNYnN6nYxkzQnwxYxwn = flag;
    }

    @Override
    public final void run() {
        switch (this.hxzjHMn) {
            case 0:
                sg.wcnrnB6thZwMZcnQBns((sg) this.QNQzNwxNv6wrYv6zw, this.xMNYnN6nYxkzQnwxYxwn);
                return;
            // Any mode other than 0 casts the target to the Firebase installations type, so a
            // target of another type fails here with a ClassCastException.
            default: {
                com.google.firebase.installations.rZnThwbhzn installations = (com.google.firebase.installations.rZnThwbhzn) this.QNQzNwxNv6wrYv6zw;
                boolean flag = this.xMNYnN6nYxkzQnwxYxwn;
                Object shared = com.google.firebase.installations.rZnThwbhzn.QNQzNwxNv6wrYv6zw;
                installations.sYMYNjZsjrNBYEcTsvs6(flag);
                return;
            }
        }
    }
}
