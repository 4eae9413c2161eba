// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.b.b;

public class e {
    public static e a() {
        return new e();
    }

    public void a(String url, int progress) {
    }

    public void a(String url, String error) {
    }
}
