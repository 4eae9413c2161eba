// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command;

public class CommandData {
    public <T> T getData() {
        return null;
    }
    public int getType() {
        return 0;
    }
    public void setParams(java.util.HashMap a0) {
    }
    public void setType(com.mbridge.msdk.newreward.function.command.CommandType a0) {
    }
}
