// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.server;

public class b {
    public <T> T a() {
        return null;
    }
    public void a(long a0) {
    }
    public void b(long a0) {
    }
    public void c(long a0) {
    }
}
