// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.mraid;

public class MraidHelper {
    public static <T> T getHtmlContent(com.anythink.core.common.cache2.PlacementInfo a0, com.anythink.core.common.cache2.AdInfo2 a1) {
        return null;
    }
    public static void load(java.lang.String a0, java.lang.String a1, com.anythink.basead.mraid.MraidWebView a2, com.anythink.basead.mraid.MraidHelper.LoadCallback a3, com.anythink.core.common.cache2.AdInfo2 a4, com.anythink.core.common.cache2.PlacementInfo a5, int a6) {
    }
    public static class LoadCallback {
        public void onFailed(java.lang.String a0) {
        }
        public void onReady() {
        }
    }
}
