// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.t.a.b;

public interface e {
    void a(android.content.Context context, com.anythink.core.d.j setting, Runnable next);
}
