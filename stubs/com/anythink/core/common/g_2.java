// Stand-in for the ad SDK's waterfall load holder (obfuscated internal class, not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class g_2 {
    public String I;
    public java.util.Map<String, Object> h;
    public com.anythink.core.common.g.j i_3;

    public g_2(android.content.Context context) {
    }

    public void a(com.anythink.core.common.cache2.aj loadParams) {
    }

    public void a(com.anythink.core.common.c.b listener) {
    }

    public void a(com.anythink.core.common.t.h loadInfo) {
    }

    public void a(double price, com.anythink.core.common.g.bm source) {
    }

    public void a(java.util.List<com.anythink.core.common.g.bm> successSources, java.util.List<com.anythink.core.common.g.bm> failedSources, java.util.List<com.anythink.core.common.g.bm> markedSources) {
    }

    public void b() {
    }

    public boolean c() {
        return true;
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
