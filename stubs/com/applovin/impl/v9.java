// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class v9 {
    public static void cwkchcYMwnjGnZwBnn6n(v9 target) {
    }

    public static void MZMHnMEr6rnBMxvxMMtx6N(v9 target) {
    }

    public static void hxzjHMn(v9 target) {
    }
}
