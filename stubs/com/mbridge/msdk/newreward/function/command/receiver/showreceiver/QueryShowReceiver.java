// Stand-in for the ad SDK's reward show query receiver QueryShowReceiver (types from the callers): answers nothing.
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;

public class QueryShowReceiver extends CommandReceiver {
    public Object query(Object data) {
        return null;
    }
}
