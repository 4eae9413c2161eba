// Stand-in for the AnyThink SDK's ad request info (obfuscated internal class, not in this source).
package com.anythink.core.common.cache2;

public class j extends bl {
    public String t() {
        return null;
    }
    public String at() {
        return null;
    }
    public String I() {
        return null;
    }
    public int S() {
        return 0;
    }
    public String aq() {
        return null;
    }
    public int ar() {
        return 0;
    }
    public int T() {
        return 0;
    }
    public <T> T m() {
        return null;
    }
}
