// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class q {
    public interface e {
        void a();
        void a(com.anythink.expressad.foundation.model.d clicked, String message);
        void a(k ad);
        void a(k ad, String message);
        void b(k ad);
        void b(k ad, String message);
        boolean b();
        void c();
        void c(k ad);
        void d(k ad);
    }
    public interface c {
    }
}
