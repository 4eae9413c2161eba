// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui;

public class BaseSdkSplashATView {
    public static boolean isSinglePicture(java.lang.Object a0, com.anythink.core.common.cache2.BaseConfig a1) {
        return false;
    }
}
