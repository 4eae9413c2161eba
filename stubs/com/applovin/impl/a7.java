// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class a7 {
    public static class a {
        public static void rZnThwbhzn(a dispatcher, a7 target) {
        }

        public static void HhNEnHBkMQxkvhrYHMMMcEY(a dispatcher, a7 target) {
        }
    }
}
