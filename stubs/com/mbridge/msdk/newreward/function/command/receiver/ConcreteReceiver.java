// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver;

public class ConcreteReceiver {
    public <T> T handle(com.mbridge.msdk.newreward.function.command.CommandData a0, com.mbridge.msdk.newreward.request.RequestCallback a1) {
        return null;
    }
}
