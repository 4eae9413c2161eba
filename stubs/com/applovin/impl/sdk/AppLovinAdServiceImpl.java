// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void sYMYNjZsjrNBYEcTsvs6(AppLovinAdServiceImpl service, com.applovin.impl.p9 value) {
    }
}
