// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.ironsrc.adsession;

public class a {
    public boolean g() {
        return false;
    }
    public <T> T getAdSessionStatePublisher() {
        return null;
    }
    public boolean h() {
        return false;
    }
    public boolean i() {
        return false;
    }
    public boolean j() {
        return false;
    }
}
