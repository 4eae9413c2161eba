// Stand-in for the Pangle network layer's call: no network, so a run fails with an IOException.
package com.bytedance.sdk.component.net.http;

import java.io.IOException;

public class Call {
    public Response2 execute() throws IOException {
        throw new IOException("no network");
    }

    public void enqueue(Callback callback) {
        callback.onFailure(this, new IOException("no network"));
    }
}
