// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.request;

public class d {
    public static org.json.JSONObject a(java.lang.String a0) {
        return null;
    }
    public static void a(org.json.JSONObject a0) {
    }
}
