// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

public class SessionCallback extends com.mbridge.msdk.newreward.function.command.receiver.ShowReceiver {
}
