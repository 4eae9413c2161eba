// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.retention;

public class BridgeParameter {
    public <T> T key() {
        return null;
    }
}
