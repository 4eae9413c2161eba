// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.dispatch;

public class DispatchReceiver {
    public <T> T getCommandExecutor() {
        return null;
    }
    public int getDispatchType() {
        return 0;
    }
    public <T> T getErrorInfo() {
        return null;
    }
    public <T> T getRewardContext() {
        return null;
    }
    public void setErrorInfo(com.mbridge.msdk.foundation.message.ErrorInfo a0) {
    }
}
