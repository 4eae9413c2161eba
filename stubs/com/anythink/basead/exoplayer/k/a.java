// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.exoplayer.k;

public class a {
    public static <T> T a(android.content.Context a0) {
        return null;
    }
    public static <T> T a(com.anythink.basead.exoplayer.audio.CapabilitiesMonitor.Listener a0) {
        return null;
    }
}
