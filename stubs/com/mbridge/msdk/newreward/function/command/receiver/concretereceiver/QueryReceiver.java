// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.newreward.function.command.receiver.concretereceiver;

import com.mbridge.msdk.newreward.function.command.receiver.CommandReceiver;

public class QueryReceiver extends CommandReceiver {
    public Object query(Object data) {
        return null;
    }
}
