// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s;

public class h {
    public static String a(String text) {
        return com.anythink.core.common.util.Md5Util.md5(text);
    }
}
