// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class b0 {
    public static void sYMYNjZsjrNBYEcTsvs6(b0 target, com.applovin.impl.sdk.j sdk, z listener, lb first, dc second) {
    }
}
