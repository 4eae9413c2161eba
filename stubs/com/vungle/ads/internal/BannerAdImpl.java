// Stand-in for the Vungle SDK's banner ad implementation (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal;

public class BannerAdImpl {
}
