// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

public class j {
    public static void HhNEnHBkMQxkvhrYHMMMcEY(j sdk, com.applovin.sdk.AppLovinSdkInitializationConfiguration configuration) {
    }
}
