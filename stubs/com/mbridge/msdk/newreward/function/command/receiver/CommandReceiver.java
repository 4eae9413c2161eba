// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver;

public class CommandReceiver {
    public void receive(java.lang.Object a0) {
    }
}
