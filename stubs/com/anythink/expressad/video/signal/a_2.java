// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.signal;

public interface a_2 {
    void a();
    void a(android.content.res.Configuration a0);
    void a(int a0);
    void b();
    void c();
    void d();
    void e();
    void f();
    void g();
    int h();
}
