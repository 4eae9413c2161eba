// Stand-in for the Pangle SDK's request (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

public class Request {

    public static class Builder {
    }
}
