// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class hxzjHMn_2 {
    public static void rZnThwbhzn(FullscreenAdListenerImpl listener, MaxError error) {
    }
}
