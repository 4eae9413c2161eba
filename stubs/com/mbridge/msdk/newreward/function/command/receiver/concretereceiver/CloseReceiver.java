// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.concretereceiver;

public class CloseReceiver {
    public <T> T process(com.mbridge.msdk.newreward.function.command.CommandData a0) {
        return null;
    }
}
