// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.click.cache;

public class ClickCacheManager {
    public static java.lang.String typeFirst;
    public static java.lang.String typeSecond;
}
