// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class ListenerRegistry {
    public static ListenerRegistry getInstance() {
        return new ListenerRegistry();
    }

    public void addListener(String key, com.anythink.core.common.entity.ActivityAction action) {
    }
}
