// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class TimedEvent {
    public TimedEvent(long a0, long a1) {
    }
    public TimedEvent() {
    }
}
