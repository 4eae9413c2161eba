// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.retry;

public class d {
    public boolean a() {
        return false;
    }

    public void a(android.content.Context context, int trigger) {
    }

    public void a(com.anythink.core.api.AdError error, int retryCount, boolean autoLoad) {
    }

    public boolean a(int trigger, java.util.List<String> triggers) {
        return false;
    }

    public void b() {
    }

    public void c() {
    }
}
