// Stand-in for the Pangle JS bridge's synchronous handler: the bridge base with a process step.
package com.bytedance.sdk.component.bridge;

public abstract class BridgeHandler<P, R> extends BridgeBase<P, R> {
    public abstract R process(P params, CallContext context) throws Exception;
}
