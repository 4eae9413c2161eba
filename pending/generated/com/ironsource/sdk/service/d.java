// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.service;

public interface d {
    <T> T a();
    void a(android.content.Context a0, java.lang.String a1, java.lang.String a2);
    void a(org.json.JSONObject a0);
    void b();
}
