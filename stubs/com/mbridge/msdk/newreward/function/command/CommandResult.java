// Stand-in for the ad SDK's reward command result (types from the callers).
package com.mbridge.msdk.newreward.function.command;

import com.mbridge.msdk.newreward.function.common.MBridgeError;

public class CommandResult {
    public void setError(MBridgeError error) {
    }
    public void setResult(Object result) {
    }
    public void setSuccess(boolean success) {
    }
}
