// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class q1 {
    public static class a {
        public static void rnYMwrGh(a dispatcher, n5 value) {
        }

        public static void HhNEnHBkMQxkvhrYHMMMcEY(a dispatcher, n5 value) {
        }
    }
}
