// Stand-in for the Pangle template engine's (UGen) event host: handles a chain request for a component.
package com.bytedance.adsdk.ugeno.core;

public interface Host {
    void handle(ChainRequest request, Host.Response response, Host.Callback callback);

    public interface Callback {
    }

    public interface Response {
    }
}
