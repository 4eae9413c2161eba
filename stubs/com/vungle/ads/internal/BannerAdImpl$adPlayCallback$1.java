// Stand-in for the Vungle SDK's banner play callback (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class BannerAdImpl$adPlayCallback$1 {
    public static void wrsGnksBtHjYkGZTkzbE(BannerAdImpl ad, VungleError error) {
    }
}
