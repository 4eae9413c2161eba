// Stand-in for the ad SDK's reward pipeline command (types from the callers): its type and data.
package com.mbridge.msdk.newreward.function.command;

public class CommandData {
    private CommandType type;

    public <T> T getData() {
        return null;
    }
    public CommandType getType() {
        return type;
    }
    public void setParams(java.util.HashMap a0) {
    }
    public void setType(CommandType type) {
        this.type = type;
    }
}
