// Stand-in for the Vungle SDK's unclosed-ad detector (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static void sYMYNjZsjrNBYEcTsvs6(UnclosedAdDetector detector, String adToken) {
    }
}
