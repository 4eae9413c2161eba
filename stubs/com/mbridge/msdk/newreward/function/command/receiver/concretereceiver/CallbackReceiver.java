// Stand-in for the ad SDK's routed callback receiver (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver.concretereceiver;

import com.mbridge.msdk.newreward.function.command.CommandRouter;
import com.mbridge.msdk.newreward.function.command.receiver.ConcreteReceiver;

public class CallbackReceiver extends ConcreteReceiver {
    public void setRouter(CommandRouter router) {
    }
}
