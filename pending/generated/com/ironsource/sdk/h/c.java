// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.h;

public class c {
    public <T> T a() {
        return null;
    }
    public boolean delete() {
        return false;
    }
    public boolean exists() {
        return false;
    }
    public <T> T getName() {
        return null;
    }
    public <T> T getPath() {
        return null;
    }
}
