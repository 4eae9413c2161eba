// Stand-in for the Vungle SDK's full-screen ad (not in this source): the members its callers use, no logic.
package com.vungle.ads;

public class BaseFullscreenAd {
}
