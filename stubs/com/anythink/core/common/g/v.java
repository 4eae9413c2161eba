// Stand-in for the ad SDK's ad-source bid result (obfuscated internal class, not in this source; types from the callers).
package com.anythink.core.common.g;

public class v extends com.anythink.core.common.cache2.BaseOffer {
    public long f;
    public String g;
    public String h;
    public double l;
    public String m;
    public int n;

    public String p() {
        return null;
    }

    public int a(int format) {
        return 0;
    }

    public String l() {
        return null;
    }

    public int m() {
        return 0;
    }
}
