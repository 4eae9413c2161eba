// Stand-in for the Vungle SDK's native play callback (not in this source): the members its callers use, no logic.
package com.vungle.ads;

public class NativeAd$adPlayCallback$1 {
    public static void sYMYNjZsjrNBYEcTsvs6(NativeAd ad, VungleError error) {
    }
}
