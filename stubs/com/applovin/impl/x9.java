// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class x9 {
    public static void QtznbGn6NEvnBYr(x9 target) {
    }

    public static void MZMHnMEr6rnBMxvxMMtx6N(x9 target) {
    }
}
