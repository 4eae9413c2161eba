// Stand-in for the Pangle SDK's js method handler (JS bridge class): a bridge handler whose step is its invoke.
package com.bytedance.sdk.component.bridge;

public class JsMethodHandler<T, U> extends BridgeHandler<T, U> {
    public U invoke(T params, CallContext context) {
        return null;
    }

    @Override
    public U process(T params, CallContext context) {
        return invoke(params, context);
    }

    public Object getMethodName() {
        return null;
    }
}
