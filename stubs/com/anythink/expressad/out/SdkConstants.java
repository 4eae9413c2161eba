// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class SdkConstants {
    public static java.lang.String SDK_TYPE;
}
