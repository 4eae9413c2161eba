// Stand-in for the ad SDK's base of placement settings (obfuscated internal class, not in this source; types from the callers).
package com.anythink.core.d;

public class c {
    public void b(org.json.JSONObject json) {
    }

    public void c(org.json.JSONObject json) {
    }

    public void d(org.json.JSONObject json) {
    }

    public boolean az() {
        return false;
    }
}
