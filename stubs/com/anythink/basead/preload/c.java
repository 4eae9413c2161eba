// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class c {
    public interface b {
        void a();

        void a(com.anythink.basead.d.f failReason);
    }
}
