// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class r0 {
    public static void rnYMwrGh(s0.a listener, int index, s0 value) {
    }

    public static void wGv6BrQjzhHzT6GxnhBT(s0.a listener, int index, s0 value) {
    }

    public static void cwkchcYMwnjGnZwBnn6n(s0.a listener, po first, to second, s0 value) {
    }

    public static void xMNYnN6nYxkzQnwxYxwn(s0.a listener, f9 first, q5 second, s0 value) {
    }
}
