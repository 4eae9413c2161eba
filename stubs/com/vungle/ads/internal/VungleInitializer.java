// Stand-in for the Vungle SDK's initializer (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class VungleInitializer {
    public static void rZnThwbhzn(VungleInitializer initializer, VungleError error) {
    }
}
