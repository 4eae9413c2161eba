// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.g.h;

public class a implements java.lang.Runnable {
    public void a() {
    }
    public void b() {
    }
    public void c() {
    }
    public void run() {
    }
}
