// Stand-in for the ad SDK's reward show query receiver ShowStatusReceiver (types from the callers): answers nothing.
package com.mbridge.msdk.newreward.function.command.receiver.showreceiver;

import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;

public class ShowStatusReceiver extends CommandReceiver {
    public Object query(Object data) {
        return null;
    }
}
