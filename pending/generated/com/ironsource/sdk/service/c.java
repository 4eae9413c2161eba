// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.service;

public interface c {
    void a();
    void a(android.content.Context a0);
    void b();
    void b(android.content.Context a0);
    void c();
    void d();
}
