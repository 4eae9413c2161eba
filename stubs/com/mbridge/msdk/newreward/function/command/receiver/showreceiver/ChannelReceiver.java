// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

public class ChannelReceiver extends com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver {
    public ChannelReceiver(com.mbridge.msdk.newreward.function.command.CommandType a0) {
    }
    public ChannelReceiver() {
    }
}
