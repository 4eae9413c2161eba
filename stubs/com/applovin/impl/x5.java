// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class x5 {
    public static void sYMYNjZsjrNBYEcTsvs6(Exception error, a7.a dispatcher) {
    }
}
