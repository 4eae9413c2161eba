// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

public class m {
    public static void sYMYNjZsjrNBYEcTsvs6(m target, Long value) {
    }
}
