// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class k {
    public static void sYMYNjZsjrNBYEcTsvs6(k sdk, AppLovinBidTokenCollectionListener listener) {
    }
}
