// Stand-in for the Pangle network layer's URL-connection call: no network, so it fails like the base call.
package com.bytedance.sdk.component.net.http.urlconnection;

import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Dispatcher;
import com.bytedance.sdk.component.net.http.Request;

public class HttpCall extends Call {
    public HttpCall(Request request, Dispatcher dispatcher) {
    }
}
