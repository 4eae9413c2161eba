// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.loader2;

public class AdConstants {
    public enum EventType {
    }

    public enum EventType2 {
        START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, UNMUTE, MUTE, PAUSE, SKIP
    }
}
