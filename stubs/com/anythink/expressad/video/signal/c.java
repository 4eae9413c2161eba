// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.signal;

public interface c {
    boolean a();
    void a(android.app.Activity a0);
    void a(android.content.Context a0);
    void a(boolean a0);
    void a(com.anythink.expressad.video.signal.c.a a0);
    void a(com.anythink.expressad.videocommon.e.d a0);
    void a(int a0);
    void a(int a0, java.lang.String a1);
    void a(java.lang.String a0);
    int b();
    void b(int a0);
    void b(java.lang.String a0);
    int c();
    void c(int a0);
    void click(int a0, java.lang.String a1);
    int d();
    void d(int a0);
    int e();
    void e(int a0);
    int f();
    void f(int a0);
    boolean g();
    void g(int a0);
    void h();
    java.lang.String h(int a0);
    void handlerH5Exception(int a0, java.lang.String a1);
    java.lang.String i();
    void i(int a0);
    void j();
    void k();
    void l();
    int m();
    int n();
    java.lang.String o();
    public static interface a {
        void a();
        void a(com.anythink.expressad.foundation.d.d a0, boolean a1);
        void a(com.anythink.expressad.foundation.d.d a0, java.lang.String a1);
        void a(com.anythink.expressad.out.k a0);
        void a(com.anythink.expressad.out.k a0, java.lang.String a1);
        void a(int a0, java.lang.String a1);
        boolean b();
        void b(com.anythink.expressad.out.k a0);
        void b(com.anythink.expressad.out.k a0, java.lang.String a1);
        void c();
        void c(com.anythink.expressad.out.k a0);
        void d();
        void d(com.anythink.expressad.out.k a0);
    }
}
