// Stand-in for the AnyThink SDK's error reporter (obfuscated internal class, not in this source): there is no report server, so nothing is sent.
package com.anythink.core.common.report2;

public class e {
    public static void a(com.anythink.core.common.cache2.j adInfo, int step, com.anythink.core.api.AdError error) {
    }
}
