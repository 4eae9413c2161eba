// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class c8 {
    public static void BzZ6rbnjr(oh target, int index, qh.c value) {
    }

    public static void rZnThwbhzn(c8 target, qh.c value) {
    }

    public static void HhNEnHBkMQxkvhrYHMMMcEY(vd target, qh.c value) {
    }

    public static void QNQzNwxNv6wrYv6zw(oh target, qh.c value) {
    }

    public static void cwkchcYMwnjGnZwBnn6n(oh target, qh.c value) {
    }

    public static void s6YcMnxnnQ(oh target, qh.c value) {
    }
}
