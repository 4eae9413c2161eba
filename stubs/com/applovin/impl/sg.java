// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class sg {
    public static void wcnrnB6thZwMZcnQBns(sg target, boolean flag) {
    }
}
