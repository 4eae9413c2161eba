// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.loader2;

public class TextHelper {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static long parseToMillis(String duration) {
        return 0;
    }
}
