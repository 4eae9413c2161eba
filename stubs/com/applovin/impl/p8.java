// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class p8 {
    public static class b extends Exception {
    }
}
