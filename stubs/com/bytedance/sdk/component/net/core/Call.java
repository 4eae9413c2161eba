// Stand-in for the Pangle SDK's network call (network layer): there is no network, so every call fails.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public class Call {
    public void enqueue(Callback callback) {
        callback.onFailure(this, new IOException("no network"));
    }

    public Response execute() throws IOException {
        throw new IOException("no network");
    }
}
