// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class i_2 {
    public interface a {
        void a(String message);

        void a(String message, java.util.List<com.anythink.core.common.g.bm> successSources, java.util.List<com.anythink.core.common.g.bm> failedSources, boolean finished);
    }

    public interface b {
        void a(boolean debug);

        void a(a listener);
    }
}
