// Stand-in for the Vungle SDK's tracking-URL sender (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.network;

public class TpatSender {
    public static void rZnThwbhzn(TpatSender sender, String url, String event) {
    }

    public static void sYMYNjZsjrNBYEcTsvs6(TpatSender sender, String url) {
    }
}
