// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

public class FlowReceiver extends com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver {
    public FlowReceiver(com.mbridge.msdk.newreward.function.command.CommandType a0) {
    }
    public FlowReceiver() {
    }
}
