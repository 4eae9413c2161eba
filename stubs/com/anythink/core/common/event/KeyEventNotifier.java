// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.event;

public class KeyEventNotifier {
    public static com.anythink.core.common.event.KeyEventNotifier getInstance() {
        return null;
    }
    public void register(java.lang.String a0, com.anythink.core.common.event.KeyEventNotifier.Listener a1) {
    }
    public static class Listener {
        public void onEvent(java.lang.String a0) {
        }
    }
}
