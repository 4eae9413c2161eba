// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.d;

public class a {
    public void a(int a0, int a1) {
    }
}
