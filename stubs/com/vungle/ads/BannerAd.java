// Stand-in for the Vungle SDK's banner ad (not in this source): the members its callers use, no logic.
package com.vungle.ads;

public class BannerAd {
    public static void HhNEnHBkMQxkvhrYHMMMcEY(BannerAd ad, VungleError error) {
    }
}
