// Stand-in for the Pangle network layer's interceptor and its chain.
package com.bytedance.sdk.component.net.http;

import java.io.IOException;

public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response2 proceed(Request request) throws IOException;
    }
}
