// Stand-in for the Vungle SDK's image loader (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.util;

public class ImageLoader {
    public static void rZnThwbhzn(String url, ImageLoader loader, functions.Callback callback) {
    }
}
