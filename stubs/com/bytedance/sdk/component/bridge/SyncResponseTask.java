// Stand-in for the Pangle JS bridge's synchronous task: a bridge handler whose process step is invoke.
package com.bytedance.sdk.component.bridge;

public abstract class SyncResponseTask<P, R> extends BridgeHandler<P, R> {
    public abstract R invoke(P params, CallContext context) throws Exception;

    @Override
    public R process(P params, CallContext context) throws Exception {
        return invoke(params, context);
    }
}
