// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.concretereceiver;

public class ParamsReceiver {
    public void receive(java.util.Map a0) {
    }
}
