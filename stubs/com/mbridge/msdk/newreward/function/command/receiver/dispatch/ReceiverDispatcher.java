// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command.receiver.dispatch;

public class ReceiverDispatcher {
    public <T> T canDispatch(com.mbridge.msdk.newreward.function.command.receiver.dispatch.DispatchReceiver a0) {
        return null;
    }
    public void dispatch(com.mbridge.msdk.newreward.function.command.receiver.dispatch.DispatchReceiver a0, com.mbridge.msdk.newreward.request.RequestCallback a1) {
    }
}
