// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.exoplayer.k;

public class af {
    public static int a_4;
}
