// Stand-in for the ad SDK's reward command router base (types from the callers): the routers override its members.
package com.mbridge.msdk.newreward.function.command;

import com.mbridge.msdk.newreward.request.RequestCallback;

public class CommandRouter {
    public void dispatchByName(CommandData commandData, String name) {
    }
    public void dispatchCallback(CommandData commandData, RequestCallback requestCallback) {
    }
    public <T extends CommandResult> T execute(CommandData commandData) {
        return null;
    }
}
