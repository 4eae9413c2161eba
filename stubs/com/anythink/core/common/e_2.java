// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class e_2 {
    public static void a(java.util.Map<String, Object> extras, String event, String placementId, String scenario, String requestId) {
    }
}
