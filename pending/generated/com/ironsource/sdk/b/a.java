// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.b;

public class a {
    public void a(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public void a(java.lang.String a0, org.json.JSONObject a1) {
    }
}
