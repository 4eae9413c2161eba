// Stand-in for the Vungle SDK's platform info (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.platform;

public class AndroidPlatform {
    public static void sYMYNjZsjrNBYEcTsvs6(AndroidPlatform platform, Object request) {
    }
}
