// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.b;

public class a_2 {
    public a_2(android.content.Context a0, java.lang.String a1) {
    }
    public a_2() {
    }
    public static void a(android.content.Context a0, com.anythink.expressad.foundation.model.d a1, java.lang.String a2, java.lang.String a3, boolean a4) {
    }
    public static void a(android.content.Context a0, com.anythink.expressad.foundation.model.d a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5, int a6) {
    }
    public void a(com.anythink.expressad.out.q.e a0) {
    }
    public void a() {
    }
    public void a(com.anythink.expressad.out.q.c a0) {
    }
    public void b() {
    }
    public void a(com.anythink.expressad.video.signal.c.a a0) {
    }
}
