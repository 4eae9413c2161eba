// Stand-in for the Pangle SDK's request (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public class Request {

    public static class RequestBuilder {
        public void onResponse(Call p0, Response p1) {
        }

        public void onFailure(Call p0, IOException p1) {
        }
    }

    public static class Builder {
    }
}
