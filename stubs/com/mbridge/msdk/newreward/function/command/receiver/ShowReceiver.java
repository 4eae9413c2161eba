// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver;

public class ShowReceiver {
    public <T> T receive(java.lang.Object a0) {
        return null;
    }
}
